package app.listeners;

/**
 * Passes the target, flag and count with each event. Index 0 selects handler b and any other value
 * handler a, the reverse of letter order.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class FlagConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                // An argument that is not an event throws ClassCastException here.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.b(target, enabled, count, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.a(target, enabled, count, event);
            }
        }
    }

    /**
     * Constructs a new instance with the specified target, flag and count.
     *
     * @param target    The target passed to the callback.
     * @param enabled   The flag passed to the callback.
     * @param count     The int value passed to the callback.
     */
    public FlagConsumer(io.oblatec.internal.c.b_2.a_2 target, boolean enabled, int count, int index) {
        this.index = index;
        this.target = target;
        this.enabled = enabled;
        this.count = count;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final boolean enabled;
    private final int count;
}
