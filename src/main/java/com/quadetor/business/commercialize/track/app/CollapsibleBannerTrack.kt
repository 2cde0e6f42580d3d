/*
 * Builds a payload from the caller's source string and reports it to ThinkingManager as a
 * "banner_folding" event.
 */
package com.quadetor.business.commercialize.track.app

import com.quadetor.business.track.ThinkingManager
import app.util.OutlinedHelpers

fun trackCollapsibleBanner(from: String) {
    val params = OutlinedHelpers.createJsonObject(from, "from", "banner_folding", from)
    ThinkingManager.track("banner_folding", params)
}
