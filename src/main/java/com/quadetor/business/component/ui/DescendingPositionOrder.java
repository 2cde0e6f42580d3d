package com.quadetor.business.component.ui;

import kotlin.jvm.functions.Function2;

/**
 * Orders positions from last to first. Both arguments must be Integer, or the casts throw
 * ClassCastException.
 */
public final class DescendingPositionOrder implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.compare((Integer) second, (Integer) first);
    }
}
