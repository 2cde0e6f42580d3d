package app.listeners;

/**
 * Serves two listener interfaces from one stored listener, and each method casts that listener to
 * the type it needs.
 */
@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class FloatProgressConsumer implements io.oblatec.internal.q0.o.a_2, com.dravivan.sdk.video.exo.util.q {

    /** {@inheritDoc} */
    @Override
    public final void invoke(Object obj) {
        io.oblatec.internal.c.b_2 event = (io.oblatec.internal.c.b_2) obj;
        // invoke works only with a b_2.a_2 listener and a works only with an analytics a_2
        // listener; the other method throws ClassCastException.
        io.oblatec.internal.c.a_2.a((io.oblatec.internal.c.b_2.a_2) listener, progress, event);
    }

    /** {@inheritDoc} */
    @Override
    public void a(Object obj) {
        com.dravivan.sdk.video.exo.analytics.c data = (com.dravivan.sdk.video.exo.analytics.c) obj;
        com.dravivan.sdk.video.exo.analytics.e.a((com.dravivan.sdk.video.exo.analytics.a_2) listener, progress, data);
    }

    /**
     * Constructs an event consumer with the specified listener and progress.
     *
     * @param listener the wrapped listener
     * @param progress the float value passed to the callback
     */
    public FloatProgressConsumer(Object listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    private final Object listener;
    private final float progress;
}
