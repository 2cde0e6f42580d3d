/*
 * A static holder for a key release call that ignores all of its arguments, including nulls, and
 * returns nothing.
 */
package app.drm.helpers;

import com.dravivan.sdk.video.exo.analytics.l;
import com.dravivan.sdk.video.exo.drm.h0;

public abstract class DrmKeyHelper {
    // Default no-op implementation.
    public static void releaseKey(h0 drmKeyRequest, byte[] keySetId, l playbackAnalytics) {
    }
}
