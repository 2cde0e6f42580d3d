/*
 * Builds app_activity tracking events for the attractive_bookpop popup that differ only in
 * activity_state: click, display or skip.
 */
package com.quadetor.business.component.dialog.read.new_buyer

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun uploadGuessReadClick(bookId: Long?) {
    val prop = JSONObject().put("activity_name", "attractive_bookpop").put("activity_state", "click")
    // org.json removes a key given a null value, so a missing book id leaves book_id out of the
    // event.
    prop.put("book_id", bookId)
    ThinkingManager.track("app_activity", prop)
}

fun uploadGuessReadDisplay(bookId: Long?) {
    val prop = JSONObject().put("activity_name", "attractive_bookpop").put("activity_state", "display")
    prop.put("book_id", bookId)
    ThinkingManager.track("app_activity", prop)
}

fun uploadGuessReadSkip(bookId: Long?) {
    val prop = JSONObject().put("activity_name", "attractive_bookpop").put("activity_state", "skip")
    prop.put("book_id", bookId)
    ThinkingManager.track("app_activity", prop)
}
