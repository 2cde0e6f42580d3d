/*
 * Static helpers for licensing and sessions: acquireLicense ignores its three arguments, and the
 * two session calls do nothing.
 */
package app.drm.helpers;

import com.dravivan.sdk.video.exo.drm.u;
import com.dravivan.sdk.video.exo.drm.x;
import com.dravivan.sdk.video.exo.drm.y;
import com.dravivan.sdk.video.exo.m0_2;

// Default implementations: a fixed result and no-op lifecycle calls.
public abstract class DrmLicenseHelper {
    public static x acquireLicense(y owner, u drmEventCallback,
                                   m0_2 mediaTimelineInfo) {
        // Every caller receives the same static x.a, whatever owner, callback or timeline it
        // passes.
        return x.a;
    }

    public static void releaseSession(y owner) {
    }

    public static void closeSession(y owner) {
    }
}
