/*
 * Sends app_activity events for the 5mins_ad_pop popup through ThinkingManager, with
 * activity_state set to display when it is shown and click when it is tapped.
 */
package com.quadetor.business.component.dialog.vips.ad

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

//取消更多广告弹窗展示埋点
fun uploadMoreAdShow() {
    val map = JSONObject()
        .put("activity_name", "5mins_ad_pop")
        .put("activity_state", "display")
    ThinkingManager.instance.track("app_activity", map)
}

//取消更多广告点击埋点
fun uploadMoreClick() {
    val map = JSONObject()
        .put("activity_name", "5mins_ad_pop")
        .put("activity_state", "click")
    ThinkingManager.instance.track("app_activity", map)
}
