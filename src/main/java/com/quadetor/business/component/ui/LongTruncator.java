package com.quadetor.business.component.ui;

import kotlin.jvm.functions.Function1;

/**
 * Truncates a long value to its int range.
 */
public final class LongTruncator implements Function1 {
    @Override
    public final Object invoke(Object value) {
        long longValue = ((Long) value).longValue();
        // Keeps only the low 32 bits, sign-extended. For example, 4294967297 becomes 1 and
        // 2147483648 becomes -2147483648.
        return Long.valueOf((long) ((int) longValue));
    }
}
