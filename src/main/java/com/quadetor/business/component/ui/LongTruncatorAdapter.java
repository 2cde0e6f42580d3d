/*
 * Exposes LongTruncator as a ToLongFunction: applyAsLong passes the value to invoke, which needs a
 * Long and narrows it to int range, so 4294967297L gives 1.
 */
package com.quadetor.business.component.ui;

import java.util.function.ToLongFunction;

public final class LongTruncatorAdapter implements ToLongFunction {
    public final LongTruncator truncator;

    public LongTruncatorAdapter(LongTruncator longTruncator) {
        this.truncator = longTruncator;
    }

    @Override
    public final long applyAsLong(Object value) {
        return ((Number) this.truncator.invoke(value)).longValue();
    }
}
