package app.listeners;

/**
 * Holds a target, config and queue and passes them, with each event, to one of three static
 * handlers.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class ForwardingConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {
        // 0 selects a and 1 selects c; any other value selects b.
        switch (index) {
            case 0 -> {
                // The argument must be a b_2 event; any other object throws ClassCastException
                // here.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.a(target, config, queue, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.c(target, config, queue, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.b(target, config, queue, event);
            }
        }
    }

    /**
     * Constructs a new ForwardingConsumer.
     *
     * @param target  the target passed to the callback
     * @param config  the first value passed to the callback
     * @param queue   the second value passed to the callback
     */
    public ForwardingConsumer(io.oblatec.internal.c.b_2.a_2 target, io.oblatec.internal.a0.n_2 config, io.oblatec.internal.a0.q queue, int index) {
        this.index = index;
        this.target = target;
        this.config = config;
        this.queue = queue;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final io.oblatec.internal.a0.n_2 config;
    private final io.oblatec.internal.a0.q queue;
}
