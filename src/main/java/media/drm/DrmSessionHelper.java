/*
 * Static helpers around the h manager that do no work of their own. Acquiring a session returns
 * the shared constant h.b_2.a whatever the inputs, the attach and detach methods are empty, and
 * the default manager is the static h.a.
 */
package media.drm;

import android.os.Looper;

import io.oblatec.internal.b.t_2;

public abstract class DrmSessionHelper {

    static {
        io.oblatec.internal.f.h manager = io.oblatec.internal.f.h.a;
    }

    public static io.oblatec.internal.f.h.b_2 acquireSession(io.oblatec.internal.f.h manager, Looper looper,
            io.oblatec.internal.f.g_2.a_2 listener, t_2 format) {
        return io.oblatec.internal.f.h.b_2.a;
    }

    public static void attachHandler(io.oblatec.internal.f.h manager) {
    }

    public static void detachHandler(io.oblatec.internal.f.h manager) {
    }

    public static io.oblatec.internal.f.h getDefaultManager() {
        return io.oblatec.internal.f.h.a;
    }
}
