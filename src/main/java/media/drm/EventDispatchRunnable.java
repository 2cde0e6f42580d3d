/*
 * Runnable that delivers one event about source g_2 to a g_2.a_2 listener. When run, it calls one
 * of four static a_2 methods, chosen by the event type fixed at construction.
 */
package media.drm;

import io.oblatec.internal.f.g_2;

public final class EventDispatchRunnable implements Runnable {
    public final int eventType;
    public final g_2.a_2 listener;
    public final g_2 source;

    public EventDispatchRunnable(g_2.a_2 listener, g_2 source, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                g_2.a_2.b(this.listener, this.source);
                break;
            case 1:
                g_2.a_2.f(this.listener, this.source);
                break;
            case 2:
                g_2.a_2.e(this.listener, this.source);
                break;
            // Types 0 to 2 map to b, f and e; 3 and any other value, negatives included, go to d.
            default:
                g_2.a_2.d(this.listener, this.source);
                break;
        }
    }
}
