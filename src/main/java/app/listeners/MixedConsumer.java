package app.listeners;

/**
 * There is no index parameter; the order of the int and long constructor arguments decides which a
 * overload receives them.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class MixedConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                // Both branches call the same handler name, and the argument order selects the
                // (int, long) or the (long, int) overload.
                io.oblatec.internal.c.a_2.a(target, count, timestamp, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, timestamp, count, event);
            }
        }
    }

    /**
     * Constructs an instance that passes the int value before the long value.
     *
     * @param target The target passed to the callback.
     * @param count The int value.
     * @param timestamp The long value.
     */
    public MixedConsumer(io.oblatec.internal.c.b_2.a_2 target, int count, long timestamp) {
        // Calling with two int literals, such as (t, 5, 10), is ambiguous and does not compile;
        // write (t, 5, 10L) to pick this constructor.
        this.index = 0;
        this.target = target;
        this.count = count;
        this.timestamp = timestamp;
    }

    /**
     * Constructs an instance that passes the long value before the int value.
     *
     * @param target The target passed to the callback.
     * @param timestamp The long value.
     * @param count The int value.
     */
    public MixedConsumer(io.oblatec.internal.c.b_2.a_2 target, long timestamp, int count) {
        this.index = 1;
        this.target = target;
        this.timestamp = timestamp;
        this.count = count;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final int count;
    private final long timestamp;
}
