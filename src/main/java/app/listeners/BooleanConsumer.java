package app.listeners;

/**
 * Passes the target and the flag, with each event, to one of four handlers chosen by index.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class BooleanConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        // 0 selects d, 1 selects b and 2 selects a; every other value selects c.
        switch (index) {
            case 0 -> {
                // Passing anything other than a b_2 event throws ClassCastException.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.d(target, enabled, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, enabled, event);
            }
            case 2 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, enabled, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.c(target, enabled, event);
            }
        }
    }

    /**
     * Constructs a new BooleanConsumer with the given target and boolean value.
     *
     * @param target  the target passed to the callback
     * @param enabled the boolean value passed to the callback
     */
    public BooleanConsumer(io.oblatec.internal.c.b_2.a_2 target, boolean enabled, int index) {
        this.index = index;
        this.target = target;
        this.enabled = enabled;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final boolean enabled;
}
