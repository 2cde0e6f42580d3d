/*
 * Forwards an incoming object to one of six static methods on a_2, chosen by the index fixed at
 * construction. invoke() casts the object to b_2 and passes it last, after the stored target and
 * int value. A value of any other type throws ClassCastException before any method runs.
 */
package app.listeners;

@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class IndexedConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {
        // The index maps as follows: 0 calls e, 1 calls a, 2 calls f, 3 calls b, 4 calls d.
        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.e(target, value, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.a(target, value, event);
            }
            case 2 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.f(target, value, event);
            }
            case 3 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.b(target, value, event);
            }
            case 4 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.d(target, value, event);
            }
            // Index 5 and any value outside 0 to 5, such as -1, call c.
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.c(target, value, event);
            }
        }
    }

    /**
     * Constructs an IndexedConsumer with the specified target and value.
     *
     * @param target The target passed to the callback.
     * @param value  The int value passed to the callback.
     */
    public IndexedConsumer(io.oblatec.internal.c.b_2.a_2 target, int value, int index) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    // This value is passed unchanged as the second argument to whichever method is chosen.
    private final int value;
}
