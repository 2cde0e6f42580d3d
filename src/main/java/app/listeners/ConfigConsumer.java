package app.listeners;

import io.oblatec.internal.b.a0_2;

/**
 * Passes the target and request with each event. Index 0 selects handler b; every other value
 * selects handler a.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class ConfigConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                // The cast throws ClassCastException when the argument is not a b_2 event.
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, request, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a(target, request, event);
            }
        }
    }

    /**
     * Constructs a new instance with the target and request.
     *
     * @param target The target passed to the callback.
     * @param request The value passed to the callback.
     */
    public ConfigConsumer(io.oblatec.internal.c.b_2.a_2 target, a0_2 request, int index) {
        this.index = index;
        this.target = target;
        this.request = request;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final a0_2 request;
}
