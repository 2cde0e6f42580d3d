/*
 * Sends a read_set_bar event whose setting_bar field is "display".
 */
package com.quadetor.read.track

import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import org.json.JSONObject

fun trackSettingBarDisplay() {
    val json = JSONObject()
    json.putValid("setting_bar", "display")
    ThinkingManager.track("read_set_bar", json)
}
