/*
 * Logs a more_ad_animation event whose animation_activity is the given stage, such as display, end
 * or check.
 */
package com.quadetor.business.component.dialog.read.ad

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun trackUnlockSuccess(from: String) {
    val json = JSONObject().apply { put("animation_activity", from) }
    ThinkingManager.track("more_ad_animation", json)
}
