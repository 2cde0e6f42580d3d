/*
 * Sends a sign_in_retry analytics event that records the caller's source in a from field.
 */
@file:JvmName("SignInTrackKt")

package com.quadetor.business.component.tasks

import org.json.JSONObject
import com.quadetor.business.track.ThinkingManager

fun trackSignInRetry(from: String) {
    ThinkingManager.instance.track(
        "sign_in_retry", JSONObject().put("from", from)
    )
}
