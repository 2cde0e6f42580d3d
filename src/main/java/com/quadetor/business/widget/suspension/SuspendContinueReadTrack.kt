package com.quadetor.business.widget.suspension

import app.util.AppUtils2
import com.quadetor.business.track.ThinkingManager

/**
 * Reports a floating continue-reading event, with from naming the action, such as display.
 */
fun trackSuspendContinueRead(from: String) {
    ThinkingManager.instance.track(
        "continue_reading_float",
        AppUtils2.createJsonObject(from,"from", "floating_activity", from)
    )
}
