/*
 * Detects a first install and, when it holds, reports an install event once for this SDK instance.
 * It reads the pair returned by z.b, compares against the install time persisted in slot 4, and
 * sends ta_app_install, flushes, and triggers the preset template route.
 */
package cn.thinkingdata.analytics;

import android.util.Pair;

import cn.thinkingdata.analytics.persistence.d;
import cn.thinkingdata.analytics.utils.m;
import cn.thinkingdata.analytics.utils.z;
import cn.thinkingdata.core.router.TRouter;

public final class C implements Runnable {

    public final ThinkingAnalyticsSDK c;

    public final m b;

    public C(ThinkingAnalyticsSDK sdk, m tracker) {
        this.c = sdk;
        this.b = tracker;
    }

    @Override
    public final void run() {
        ThinkingAnalyticsSDK sdk = this.c;

        Pair<Long, Boolean> result = z.b(sdk.mConfig.mContext);

        // isFirstInstall is static, so once any instance sets it true, later runs skip the storage
        // lookup entirely.
        if (!ThinkingAnalyticsSDK.isFirstInstall) {
            final long firstInstallTime = result.first;

            d persistence = d.a(sdk.mConfig.mContext);
            Object storedTime = persistence.a.get(4);

            // A missing or non-Long stored value counts as 0, meaning nothing is recorded yet. In
            // that case the first value from z.b is saved, so the next launch reads a nonzero time
            // and is not treated as a first install.
            ThinkingAnalyticsSDK.isFirstInstall = (storedTime instanceof Long ? (Long) storedTime : 0L) == 0L;
            if (ThinkingAnalyticsSDK.isFirstInstall) {
                d.a(sdk.mConfig.mContext).a.save(4, firstInstallTime);
            }
        }

        // This needs the static flag, the pair's second value, and this instance not having
        // reported yet. The instance flag is set before tracking, so running this task again does
        // not track twice.
        if (ThinkingAnalyticsSDK.isFirstInstall && result.second && !sdk.isAppIdFirstInstall) {
            // add app installation event when app is first start.
            sdk.isAppIdFirstInstall = true;
            sdk.track("ta_app_install", null, this.b);
            sdk.flush();
            TRouter.getInstance().build("/thingkingdata/preset/template").withAction("triggerAppInstallEvent").withString("appId", sdk.getToken()).navigation();
        }
    }
}
