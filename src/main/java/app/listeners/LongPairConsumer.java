package app.listeners;

/**
 * Passes the target, key and both long values with each event. Index 0 selects handler a; any
 * other value selects handler b.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class LongPairConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {
        switch (index) {
            case 0 -> {
                // The argument must be a b_2 event; another type throws ClassCastException before
                // the handler runs.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.a(target, key, start, end, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.b(target, key, start, end, event);
            }
        }
    }

    /**
     * Constructs a new instance of LongPairConsumer.
     *
     * @param key The key associated with the consumer.
     * @param start The first long value associated with the consumer.
     * @param end The second long value associated with the consumer.
     */
    public LongPairConsumer(io.oblatec.internal.c.b_2.a_2 target, String key, long start, long end, int index) {
        this.index = index;
        this.target = target;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final String key;
    private final long start;
    private final long end;
}
