/*
 * Sends a "submit_user_email" tracking event whose JSON payload carries the submitted address
 * under "email" through putValid.
 */
package com.quadetor.business.component.dialog.task

import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import org.json.JSONObject

fun onEmailSubmitTrack(email: String) {
    val jsonObject = JSONObject()
    jsonObject.putValid("email", email)
    ThinkingManager.track("submit_user_email", jsonObject)
}
