/*
 * Wraps a Kotlin one-argument function and, based on the variant fixed at construction, decides
 * what that function receives and what is returned. Variant 0 forwards the Boolean it gets and
 * returns Unit. Variant 1 forwards any value and returns it. Every other variant passes TRUE,
 * whatever arrived.
 */
package com.quadetor.business.component.adapter.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackFunction implements Function1 {
    public final int variant;
    public final Function1 function;

    public BooleanCallbackFunction(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.variant) {
            case 0: {
                Boolean value = (Boolean) result;
                // Unboxing fails with NullPointerException on a null result, and the cast above
                // fails on a non-Boolean, so the wrapped function never runs for such input.
                value.booleanValue();
                this.function.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                // Passes the value on and hands it back unchanged
                this.function.invoke(result);
                return result;
            }
            case 2: {
                ((Boolean) result).booleanValue();
                // The incoming Boolean is only checked, never passed on, so a false result still
                // reaches the wrapped function as TRUE.
                this.function.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Boolean) result).booleanValue();
                this.function.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) result).booleanValue();
                this.function.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
