/*
 * Reports the extra-ad popup exposure as a more_ad_pop event, tagged with where it came from and
 * the current test group name.
 */
package com.quadetor.business.component.dialog.read.ad

import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/***
 * 曝光上报
 */
fun trackOneMore(from: String) {
    val json = JSONObject().apply { put("pop_activity", from) }
    // org.json's put with a null value removes the key, so the name field is left out when there
    // is no config.
    json.put("name", moreAdvertUnlockConfig?.abName)
    ThinkingManager.track("more_ad_pop", json)
}
