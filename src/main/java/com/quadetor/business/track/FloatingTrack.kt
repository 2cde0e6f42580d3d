/*
 * Builds floating recommendation show and click events from a RecommendPlaceData and the tab it
 * appears on. Both functions return silently on null data, fill identical properties and map the
 * tab name to its reporting alias. They differ only in the event name, so a property change must
 * be made in both.
 */
package com.quadetor.business.track

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.schemeValue
import org.json.JSONObject

/**
 * Unknown names pass through unchanged and matching is case-sensitive, e.g. "Shelf" becomes
 * floating_lib but "shelf" is sent as is.
 */
fun String.aliasConversion(): String = when (this) {
    "featured" -> "floating_dis"
    "explore" -> "floating_genres"
    "me" -> "floating_me"
    "Shelf" -> "floating_lib"
    "gifts" -> "floating_rewards"
    else -> this
}

fun uploadFloatingRecClick(data: RecommendPlaceData?, positionTab: String) {
    data ?: return
    try {
        val json = JSONObject().apply {
            put("book_id", data.bookId)
            put("book_name", data.bookName)
            // Joins target page and scheme value into one string, e.g. target：A>>value：B, keeping
            // the full-width colons as written.
            put("jump_path", "target：${data.jumpPage}>>value：${data.schemeValue}")
            put("open_url", data.imageUrl)
            put("sort", data.sort)
            put("position", positionTab.aliasConversion())
            put("style", data.contentType)
        }
        ThinkingManager.track("floating_rec_click", json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun uploadFloatingRecShow(data: RecommendPlaceData?, positionTab: String) {
    data ?: return
    try {
        val json = JSONObject().apply {
            put("book_id", data.bookId)
            put("book_name", data.bookName)
            put("jump_path", "target：${data.jumpPage}>>value：${data.schemeValue}")
            put("open_url", data.imageUrl)
            put("sort", data.sort)
            put("position", positionTab.aliasConversion())
            put("style", data.contentType)
        }
        ThinkingManager.track("floating_rec_show", json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
