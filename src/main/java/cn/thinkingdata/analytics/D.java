/*
 * Turns on crash tracking for the SDK and calls a() on the shared g_2 object, creating it from the
 * SDK's context on first use. With no context and no existing instance, nothing is started.
 */
package cn.thinkingdata.analytics;

import android.content.Context;

import cn.thinkingdata.analytics.autotrack.f_2;
import cn.thinkingdata.analytics.autotrack.g_2;

public final class D implements Runnable {

    public final ThinkingAnalyticsSDK b;

    public D(ThinkingAnalyticsSDK sdk) {
        this.b = sdk;
    }

    @Override
    public final void run() {
        ThinkingAnalyticsSDK sdk = this.b;
        sdk.mTrackCrash = true;
        Context context = sdk.mConfig.mContext;
        // lazily create the shared instance
        g_2 instance;
        // Double-checked creation: the null test is repeated inside the lock on f_2.class, so two
        // threads racing here construct only one g_2.
        if (g_2.c == null) {
            if (context == null) {
                instance = null;
            } else {
                synchronized (f_2.class) {
                    if (g_2.c == null) {
                        g_2.c = new g_2(context);
                    }
                }
                instance = g_2.c;
            }
        } else {
            instance = g_2.c;
        }
        if (instance != null) {
            instance.a();
        }
    }
}
