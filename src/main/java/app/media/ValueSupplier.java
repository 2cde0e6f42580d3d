/*
 * Computes a value from the stored int on each get(): kind 0 uses b_2.a, and any other kind uses
 * b_2.b.
 */
package app.media;

import io.oblatec.internal.t0.b0;

public final class ValueSupplier implements b0 {
    public final int kind;
    public final int value;

    /**
     * Arguments come as value then kind, the reverse of the field order.
     */
    public ValueSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return io.oblatec.internal.r.a_2.b_2.a(this.value);
            }
            default: {
                return io.oblatec.internal.r.a_2.b_2.b(this.value);
            }
        }
    }
}
