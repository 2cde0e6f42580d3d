/*
 * Walks every entry in mTrackTimer, including ta_app_end, adding the time since each timer's mark
 * a to its c field and resetting a to now. Exceptions are logged, not thrown.
 */
package cn.thinkingdata.analytics;

import android.os.SystemClock;

import cn.thinkingdata.analytics.data.k;
import cn.thinkingdata.core.utils.TDLog;

import java.util.Map;

/**
 * Timer task when application comes to foreground.
 */
public final class B implements Runnable {

    public final ThinkingAnalyticsSDK b;

    public B(ThinkingAnalyticsSDK sdk) {
        this.b = sdk;
    }

    @Override
    public final void run() {
        try {
            for (Map.Entry<String, k> entry : b.mTrackTimer.entrySet()) {
                k timer;
                if (entry != null && (timer = entry.getValue()) != null) {
                    // This accumulates into c rather than b, so the background and foreground
                    // passes keep separate totals measured from the same mark a.
                    timer.c = timer.c + SystemClock.elapsedRealtime() - timer.a;
                    timer.a = SystemClock.elapsedRealtime();
                }
            }
        } catch (Exception e) {
            TDLog.i("ThinkingAnalyticsSDK", "appBecomeActive error:" + e.getMessage());
        }
    }
}
