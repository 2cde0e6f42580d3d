/*
 * Forwards super properties, user settings and events to Thinking, and for every event also writes
 * a framed, readable copy to the error log.
 */
package com.brinelin.novel.track

import com.brinelin.novel.thinking.Thinking
import com.brinelin.novel.tool.logE
import org.json.JSONException
import org.json.JSONObject

fun setSuperProperties(superName: String, value: Any) {
    Thinking.setSuperProperties(superName, value)
}

fun updateUserSet(userSet: String, value: Any) {
    Thinking.updateUserSet(userSet, value)
}

fun trackEvent(eventName: String, eventTrackParams: JSONObject?) {
    Thinking.track(eventName, eventTrackParams)
    val splitLine = "========================================\n"
    val trackLog = StringBuilder()
    trackLog.append(splitLine)
    trackLog.append(eventName).append(":")

    // Params are indented four spaces; if that formatting throws, the log keeps only the event
    // name between the frame lines.
    eventTrackParams?.let {
        try {
            trackLog.append(it.toString(4))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    trackLog.append("\n========================================")
    logE("TrackEvent\n$trackLog")
}
