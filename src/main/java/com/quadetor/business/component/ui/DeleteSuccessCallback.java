package com.quadetor.business.component.ui;

import kotlin.jvm.functions.Function2;

/**
 * Orders positions from last to first. Both arguments must be Integer, or the casts throw
 * ClassCastException.
 */
public final class DeleteSuccessCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.compare((Integer) obj2, (Integer) obj);
    }
}
