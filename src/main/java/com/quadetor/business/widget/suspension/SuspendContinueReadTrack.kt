/*
 * Sends a continue_reading_float analytics event whose floating_activity property carries the
 * given from value.
 */
package com.quadetor.business.widget.suspension

import org.json.JSONObject
import com.quadetor.business.track.ThinkingManager

fun trackSuspendContinueRead(from: String) {
    ThinkingManager.instance.track(
        "continue_reading_float",
        JSONObject().put("floating_activity", from)
    )
}
