/*
 * Runs launch-time analytics and housekeeping. On a first launch, enterLauncher records the
 * first-enter time, then works out whether the app is still within its first 24 hours (3 minutes
 * in debug builds). It then fires the entry, channel, version, push and hot-start events, and runs
 * resets and permission-state tracking. Each of the other functions builds one event or user
 * property and hands it to ThinkingManager.
 */
package com.quadetor.business.track.events

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.component.dialog.currency.needUpdatePoint
import com.quadetor.business.component.dialog.vips.ad.resetWatchAdTime
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.notification.trackFullScreenNotificationState
import com.quadetor.business.notification.trackNotificationState
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager
import com.quadetor.business.state.hasFirstEnterApp
import com.quadetor.business.tools.checkNaturalDailyUpdate
import com.quadetor.business.tools.app.firstEnterTime
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import com.quadetor.business.utils.full.XXPermissionsUtils
import org.json.JSONObject

fun enterLauncher(intent: Intent, fistLauncher: Boolean, liveStart: Boolean) {
    if (fistLauncher) {
        // This is stamped before the window check below, and it gives later launches their
        // reference time.
        firstEnterTime = System.currentTimeMillis()
        needUpdatePoint = false
        hasFirstEnterApp = true
    }
    // This reduces to true unless all three hold: this is not a first launch, a first-enter time
    // is stored, and at least the threshold has passed. For example, a first entry 2 h ago gives
    // true and one 25 h ago gives false; a stored time of zero also gives true.
    val enterAppBefore24h = !(!fistLauncher && firstEnterTime != 0L && ((fistLauncher || firstEnterTime == 0L) || (System.currentTimeMillis() - firstEnterTime >= if (isDebugModel()) 1000 * 60 * 3 else 1000 * 60 * 60 * 24)))
    trackEnterApp(intent, enterAppBefore24h)
    trackAppChannel()
    trackUserVersion()
    trackFireBasePush(intent, liveStart)
    trackCheckHasHotStart(liveStart)

    //广告重置逻辑
    resetWatchAdTime()
    checkNaturalDailyUpdate()

    trackNotificationState()
    XXPermissionsUtils.trackCalendarState()
    trackFullScreenNotificationState()

    //重置紧急节点
    UrgeManager.cleanUrgeData()

    ABReadNativeStayManager.instance.updateAppLaunchStatus(fistLauncher, enterAppBefore24h)
}

fun trackUserVersion() {
    // An empty version name sends nothing.
    AppUtils.getAppVersionName().takeIf { it.isNotEmpty() }?.let {
        ThinkingManager.instance.updateUserSetOnce("first_install_version", it)
    }
}

/**
 * 埋点 跳转原因
 */
fun trackEnterApp(intent: Intent, first: Boolean) {
    // A null dataString becomes the text "null" here, which yields normal.
    val enterWay = when {
        "${intent.dataString}".contains("af_deeplink") -> "AF"
        else -> "normal"
    }

    val jsonObject = JSONObject()
    jsonObject.put("first_enter", isFirstEnterApp)
    jsonObject.put("enter_way", enterWay)
    // is_24h carries the window flag from enterLauncher, not the first-launch flag.
    jsonObject.put("is_24h", first)

    ThinkingManager.instance.track("enter_app", jsonObject)
}

fun homePress(activity: String?) {
    ThinkingManager.instance.track("home_press", JSONObject().apply {
        this.putValid("activity", activity)
    })
}

fun trackAppChannel() {
    val channel = "google_play"
    ThinkingManager.instance.setSuperProperties("app_channel", channel)
    ThinkingManager.instance.updateUserSet("app_channel", channel)
}

/**
 * 检查是否常驻内存
 */
fun trackCheckHasHotStart(liveStart: Boolean = false) {
    ThinkingManager.instance.track("hot_start", JSONObject().apply {
        this.putValid("hot_start", liveStart)
    })
}
