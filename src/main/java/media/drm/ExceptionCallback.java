/*
 * Holds one exception and hands it on through either interface. a passes it to drm.e.a with the
 * argument cast to u, and accept passes it to b_2.a with the argument cast to g_2.a_2.
 */
package media.drm;

import com.dravivan.sdk.video.exo.drm.u;

public final class ExceptionCallback implements io.oblatec.internal.q0.h, com.dravivan.sdk.video.exo.util.j_2 {
    public final Exception exception;

    public ExceptionCallback(Exception exc) {
        this.exception = exc;
    }

    @Override
    public void a(Object obj) {
        com.dravivan.sdk.video.exo.drm.e.a(this.exception, (u) obj);
    }

    @Override
    public void accept(Object obj) {
        io.oblatec.internal.f.b_2.a(this.exception, (io.oblatec.internal.f.g_2.a_2) obj);
    }
}
