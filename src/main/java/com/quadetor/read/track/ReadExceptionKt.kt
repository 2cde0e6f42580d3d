/*
 * Sends a read_exception event that carries the given source and the exception message, which may
 * be null.
 */
package com.quadetor.read.track

import app.util.OutlinedHelpers
import com.quadetor.business.track.ThinkingManager

fun trackReadException(from: String, message: String?) {
    val json = OutlinedHelpers.createJsonObject(from, "from", "from", from)
    json.put("exception", message)
    ThinkingManager.track("read_exception", json)
}
