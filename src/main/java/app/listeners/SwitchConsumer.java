/*
 * Forwards an incoming object to one of seven static methods on a_2, chosen by the index fixed at
 * construction. invoke() casts the object to b_2 and passes only the stored target and that event.
 * A value of any other type throws ClassCastException before a call is made.
 */
package app.listeners;

@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class SwitchConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        // Index 0 calls e, 1 calls b, 2 calls c, 3 calls a, 4 calls d and 5 calls f.
        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.e(target, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, event);
            }
            case 2 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.c(target, event);
            }
            case 3 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, event);
            }
            case 4 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.d(target, event);
            }
            case 5 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.f(target, event);
            }
            // Any index outside 0 to 5, such as 6 or -1, falls through to g, so a wrong index
            // still calls a method rather than failing.
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.g(target, event);
            }
        }
    }

    /**
     * Constructs a new SwitchConsumer with the specified target.
     *
     * @param target the target passed to the callback
     */
    public SwitchConsumer(io.oblatec.internal.c.b_2.a_2 target, int index) {
        // The index is not checked here; whether it is valid only matters when invoke picks a
        // branch.
        this.index = index;
        this.target = target;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
}
