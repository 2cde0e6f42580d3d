/*
 * Reports a sign-in notification under notify_sign, with the caller's source string as the
 * app_activity property.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun trackSignInNotification(from: String) {
    ThinkingManager.track(
        "notify_sign", JSONObject().apply {
            put("app_activity", from)
        }
    )
}
