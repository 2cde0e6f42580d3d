/*
 * Both functions build identical JSON payloads with activity_name and activity_state and send them
 * to ThinkingManager as an "app_activity" event; only their names differ.
 */
package com.quadetor.business.component.dialog.sign

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/*
 * 208活动的弹窗显示埋点
 */
fun track208Activity(name: String, state: String) {
    val thinkingData = JSONObject().apply {
        put("activity_name", name)
        put("activity_state", state)
    }
    ThinkingManager.track("app_activity", thinkingData)
}

fun trackDailyCheckIn(name: String, state: String) {
    val thinkingData = JSONObject().apply {
        put("activity_name", name)
        put("activity_state", state)
    }
    ThinkingManager.track("app_activity", thinkingData)
}
