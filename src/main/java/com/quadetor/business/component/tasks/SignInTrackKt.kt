@file:JvmName("SignInTrackKt")

package com.quadetor.business.component.tasks

import app.util.AppUtils2
import com.quadetor.business.track.ThinkingManager

/**
 * Sends a sign_in_retry event built from the given from value.
 */
fun trackSignInRetry(from: String) {
    ThinkingManager.instance.track(
        "sign_in_retry", AppUtils2.createJsonObject(
            from,
            "from",
            "from",
            from
        )
    )
}
