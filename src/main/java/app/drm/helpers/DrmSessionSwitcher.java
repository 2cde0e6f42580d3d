/*
 * Swaps one session for another by calling b(null) on the new session first, then a(null) on the
 * old one.
 */
package app.drm.helpers;

import com.dravivan.sdk.video.exo.drm.s_2;
import com.dravivan.sdk.video.exo.drm.u;

public abstract class DrmSessionSwitcher {
    public static void replaceSession(s_2 oldSession, s_2 newSession) {
        // If both references are the same object, or both are null, nothing is called.
        if (oldSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.b(null);
        }
        if (oldSession != null) {
            oldSession.a((u) null);
        }
    }
}
