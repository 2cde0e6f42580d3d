/*
 * For every timer in the SDK's mTrackTimer map except ta_app_end, adds the time since its mark a
 * to its total b and moves a to now. Any exception while iterating is caught and logged at info
 * level rather than rethrown.
 */
package cn.thinkingdata.analytics;

import android.os.SystemClock;

import cn.thinkingdata.analytics.data.k;
import cn.thinkingdata.core.utils.TDLog;

import java.util.Map;

/**
 * Timer task when application runs in background.
 */
public final class A implements Runnable {

    public final ThinkingAnalyticsSDK b;

    public A(ThinkingAnalyticsSDK sdk) {
        this.b = sdk;
    }

    @Override
    public final void run() {
        try {
            for (Map.Entry<String, k> entry : b.mTrackTimer.entrySet()) {
                // The ta_app_end timer is skipped here, so its b total does not grow during this
                // pass.
                if (entry != null && !"ta_app_end".equals(entry.getKey().toString())) {
                    k trackTimer = entry.getValue();
                    if (trackTimer != null) {
                        // For example, with a at 1000 ms and now at 4000 ms, b grows by 3000 and a
                        // is reset, so the next pass counts only from here.
                        trackTimer.b += SystemClock.elapsedRealtime() - trackTimer.a;
                        trackTimer.a = SystemClock.elapsedRealtime();
                    }
                }
            }
        } catch (Exception e) {
            TDLog.i("ThinkingAnalyticsSDK", "appEnterBackground error:" + e.getMessage());
        }
    }
}
