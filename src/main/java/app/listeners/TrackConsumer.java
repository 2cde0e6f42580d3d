package app.listeners;

import io.oblatec.internal.b.t_2;

/**
 * Passes the target, provider and clock with each event. Index 0 selects handler a; every other
 * value selects handler b.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class TrackConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                // An argument that is not a b_2 event throws ClassCastException before the handler
                // runs.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, provider, clock, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, provider, clock, event);
            }
        }
    }

    /**
     * Constructs a new instance with the specified parameters.
     *
     * @param target The target passed to the callback.
     * @param provider The first value passed to the callback.
     * @param time The second value passed to the callback.
     */
    public TrackConsumer(io.oblatec.internal.c.b_2.a_2 target, t_2 provider, io.oblatec.internal.e.i time, int index) {
        this.index = index;
        this.target = target;
        this.provider = provider;
        this.clock = time;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final t_2 provider;
    private final io.oblatec.internal.e.i clock;
}
