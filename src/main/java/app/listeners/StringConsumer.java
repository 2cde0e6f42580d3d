package app.listeners;

/**
 * Passes the target and label with each event. Index 0 selects handler a; every other value
 * selects handler b.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class StringConsumer implements io.oblatec.internal.q0.o.a_2 {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0 -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                // The label reaches the handler exactly as stored, null included.
                io.oblatec.internal.c.a_2.a(target, label, event);
            }
            default -> {
                io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
                io.oblatec.internal.c.a_2.b(target, label, event);
            }
        }
    }

    /**
     * Constructs a StringConsumer instance with the given target and label.
     *
     * @param target  the target passed to the callback
     * @param label   the string passed to the callback
     */
    public StringConsumer(io.oblatec.internal.c.b_2.a_2 target, String label, int index) {
        this.index = index;
        this.target = target;
        this.label = label;
    }

    private final int index;
    private final io.oblatec.internal.c.b_2.a_2 target;
    private final String label;
}
