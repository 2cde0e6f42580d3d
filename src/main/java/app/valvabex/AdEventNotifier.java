/*
 * Static listener hooks that ignore all of their arguments. shouldRetry returns false for any
 * position, media source or list.
 */
package app.valvabex;

import io.oblatec.internal.c0.a_2;
import io.oblatec.internal.n0.d;

import java.util.List;

// Default no-op implementations.
public abstract class AdEventNotifier {
    public static void notifyStarted(d listener) {
    }

    public static void notifyProgress(d listener, boolean isFinished) {
    }

    public static void notifyCompleted(d listener) {
    }

    public static boolean shouldRetry(d listener, long loadPosition, a_2 adMediaSource, List list) {
        return false;
    }
}
