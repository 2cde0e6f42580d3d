package app.listeners;

/**
 * Passes the target and queue with each event. Index 0 selects handler b; every other value
 * selects handler a.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class QueueConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                // The cast throws ClassCastException for an argument that is not a b_2 event.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, queue, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, queue, event);
            }
        }
    }

    /**
     * Constructs a new instance with target and queue.
     *
     * @param target the target passed to the callback
     * @param queue  the value passed to the callback
     */
    public QueueConsumer(io.oblatec.internal.c.b_2.a_2 target, io.oblatec.internal.a0.q queue, int index) {
        this.index = index;
        this.target = target;
        this.queue = queue;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final io.oblatec.internal.a0.q queue;
}
