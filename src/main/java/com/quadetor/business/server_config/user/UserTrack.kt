/*
 * Sends a get_ab_user event carrying the whole config list text and the chosen lowercased type.
 */
package com.quadetor.business.server_config.user

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 上报用户后台配置方案
 */
fun trackUserConfig(adTypeList: String, realStyleLower: String) {
    // Errors are printed and not rethrown, so callers continue.
    try {
        JSONObject().apply {
            put("ab_type", adTypeList)
            put("ab_user", realStyleLower)
        }.run {
            ThinkingManager.instance.track("get_ab_user", this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
