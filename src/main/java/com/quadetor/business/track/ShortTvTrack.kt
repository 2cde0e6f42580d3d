/*
 * Sends short TV display and click under the shared app_activity event, so activity_name short_tv
 * is what identifies this entry.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun uploadShortTvClick() {
    val json = JSONObject().apply {
        put("activity_name", "short_tv")
        put("activity_state", "click")
    }
    ThinkingManager.track("app_activity", json)
}

fun uploadShortTvShow() {
    val json = JSONObject().apply {
        put("activity_name", "short_tv")
        put("activity_state", "display")
    }
    ThinkingManager.track("app_activity", json)
}
