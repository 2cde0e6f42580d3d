/*
 * Static session helpers: shouldReleaseSession returns false for any input, and replaceSession
 * swaps one f_2 session for another.
 */
package media.drm;

public abstract class ResourceSwapper {

    public static boolean shouldReleaseSession(io.oblatec.internal.f.f_2 session) {
        return false;
    }

    /** Acquires the new session before releasing the previous one. */
    public static void replaceSession(io.oblatec.internal.f.f_2 previousSession, io.oblatec.internal.f.f_2 newSession) {
        // The same session on both sides, including both null, returns early so that it is neither
        // acquired nor released.
        if (previousSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
    }
}
