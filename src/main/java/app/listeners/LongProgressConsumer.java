/*
 * Passes a stored long to a callback through either of two interfaces. invoke() casts the listener
 * to c.b_2.a_2 and picks one of four a_2 methods by index. a() casts the same listener to
 * analytics.a_2 and always calls e.a, whatever the index. The listener must match the type of the
 * entry point that is used, or the cast throws ClassCastException.
 */
package app.listeners;

@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class LongProgressConsumer implements io.oblatec.internal.q0.o.a_2, com.dravivan.sdk.video.exo.util.q {

    /** {@inheritDoc} */
    @Override
    public void invoke(Object obj) {
        // Index 0 calls b, 1 calls c, 2 calls a, and any other value calls d; each gets the
        // listener, position and the event cast to b_2.
        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b((io.oblatec.internal.c.b_2.a_2) listener, position, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.c((io.oblatec.internal.c.b_2.a_2) listener, position, event);
            }
            case 2 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.a((io.oblatec.internal.c.b_2.a_2) listener, position, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.d((io.oblatec.internal.c.b_2.a_2) listener, position, event);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void a(Object obj) {
        // This path ignores the index; every instance forwards to e.a with the listener and
        // position.
        com.dravivan.sdk.video.exo.analytics.c data = (com.dravivan.sdk.video.exo.analytics.c) obj;
        com.dravivan.sdk.video.exo.analytics.e.a((com.dravivan.sdk.video.exo.analytics.a_2) listener, position, data);
    }

    /**
     * Constructs an instance with the specified listener and position.
     *
     * @param listener the wrapped listener
     * @param position the long value passed to the callback
     */
    public LongProgressConsumer(Object listener, long position, int index) {
        this.index = index;
        this.listener = listener;
        this.position = position;
    }

    private final int index;
    // The field is declared as Object so that one instance can serve both interfaces; each entry
    // point casts it to the type it needs.
    private final Object listener;
    private final long position;
}
