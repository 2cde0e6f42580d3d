package com.quadetor.business.component.ui;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument bridge to the comparison. Both arguments must be Integer, or the casts throw
 * ClassCastException.
 */
public final class DeleteSuccessCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return EditContentActivity$onDeleteSuccess$1.compare((Integer) obj, (Integer) obj2);
    }
}
