/*
 * Runs when attribution times out: marks the launcher activity's splash as finished, then either
 * only logs, when the stored update info asks for a forced update or attribution has already
 * returned, or logs and continues startup through proceedAfterAttribution(true).
 */
package com.quadetor.novel.component.launcher;

import com.quadetor.base.tool.LoggerKt;
import com.quadetor.business.keepdata.AppUpdateInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * AppsFlyer 归因超时后的处理
 */
public final class AttributionTimeoutCallback implements Function0<Unit> {
    public final LauncherActivity launcherActivity;

    @Override
    public final Unit invoke() {
        launcherActivity.splashFinished = true;
        AppUpdateInfoResult appUpdateInfoResult = launcherActivity.appUpdateInfoResult;
        // A null appUpdateInfoResult counts as no forced update, so only the attribution flag can
        // stop startup then.
        if ((appUpdateInfoResult != null && appUpdateInfoResult.getShouldShowForce()) || launcherActivity.getAttributionReturned()) {
            LoggerKt.logE("[AppsFlyer归因] - 归因超时拦截(强更/GDPR弹窗)❌", "启动页流程");
        } else {
            LoggerKt.logE("[AppsFlyer归因] - 归因超时，进入应用", "启动页流程");
            launcherActivity.proceedAfterAttribution(true);
        }
        return Unit.INSTANCE;
    }

    public AttributionTimeoutCallback(LauncherActivity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }
}
