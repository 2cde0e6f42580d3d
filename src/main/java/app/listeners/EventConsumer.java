/*
 * Forwards an incoming object to one of four static methods on a_2, chosen by the index fixed at
 * construction. invoke() casts the object to b_2 and passes it last, after the stored target and
 * session. A value of any other type throws ClassCastException before any call is made.
 */
package app.listeners;

@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class EventConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {
        // Index 0 calls c, 1 calls b, 2 calls d, and any other value, such as 3 or -1, calls a.
        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.c(target, session, event);
            }
            case 1 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.b(target, session, event);
            }
            case 2 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.d(target, session, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;

                io.oblatec.internal.c.a_2.a(target, session, event);
            }
        }
    }

    /**
     * Constructs a new instance of the EventConsumer.
     *
     * @param target    the target passed to the callback
     * @param session   the value passed to the callback
     */
    public EventConsumer(io.oblatec.internal.c.b_2.a_2 target, int index, io.oblatec.internal.e.e session) {
        // Unlike the other consumers, this constructor takes the index second, before session.
        this.index = index;
        this.target = target;
        this.session = session;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final io.oblatec.internal.e.e session;
}
