/*
 * Times four promote-pop stages with start/finish pairs: the request, rendering, the chapter-list
 * request and the chapter append. Each start function saves System.currentTimeMillis() in a
 * top-level variable shared with its finish function and sends a start event. The matching finish
 * sends an end event with the milliseconds elapsed since that saved stamp. Calls must go start
 * then finish: a second start before the finish overwrites the stamp, and a finish with no earlier
 * start measures from 0.
 */
package com.quadetor.read.track

import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import org.json.JSONObject

/**
 * Start stamp in epoch milliseconds, read by expendPopFinish; it stays 0 until expendPopRequest
 * first runs.
 */
var popRequestTime = 0L
fun expendPopRequest(more: Boolean = false) {
    popRequestTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("more", more)
    json.putValid("popRequestStartTime", popRequestTime)
    ThinkingManager.track("promote_pop_request", json)
}

fun expendPopFinish(more: Boolean = false) {
    val popRequestEndTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("more", more)
    json.putValid("popRequestEndTime", popRequestEndTime)
    // For example, a request at 1000 and a finish at 1350 report an interval of 350.
    json.putValid("popRequestEndTimeInterval", popRequestEndTime - popRequestTime)
    ThinkingManager.track("promote_pop_request_finish", json)
}

/**
 * Start stamp shared with expendPopRenderingFinish; each rendering start replaces it.
 */
var popRenderingStart = 0L
fun expendPopRenderingStart(uiStyle: String = "1", isAttrBook: Boolean = false) {
    popRenderingStart = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("uiStyle", uiStyle)
    json.putValid("isAttrBook", isAttrBook)
    json.putValid("popRenderingStartTime", popRenderingStart)
    ThinkingManager.track("promote_pop_Rendering_start", json)
}

/**
 * The default uiStyle here is "2", while the start function defaults to "1".
 */
fun expendPopRenderingFinish(uiStyle: String = "2") {
    val popRenderingStartEndTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("uiStyle", uiStyle)
    json.putValid("popRenderingStartEndTime", popRenderingStartEndTime)
    json.putValid(
        "popRenderingStartTimeInterval",
        popRenderingStartEndTime - popRenderingStart
    )
    ThinkingManager.track("promote_pop_Rendering_finish", json)
}

/**
 * Start stamp read by expendPopChapterListFinish; each list request replaces it.
 */
var popChapterListTime = 0L
fun expendPopChapterListRequest(isAttrBook: Boolean = false) {
    popChapterListTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("isAttrBook", isAttrBook)
    json.putValid("popChapterListTime", popChapterListTime)
    ThinkingManager.track("promote_pop_chapter_list_request", json)
}

fun expendPopChapterListFinish(isAttrBook: Boolean = false) {
    val popChapterListEndTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("isAttrBook", isAttrBook)
    json.putValid("popChapterListEndTime", popChapterListEndTime)
    json.putValid(
        "popChapterListTimeInterval",
        popChapterListEndTime - popChapterListTime
    )
    ThinkingManager.track("promote_pop_chapter_list_finish", json)
}

/**
 * Start stamp read by expendPopChapterAppendFinish; each append request replaces it.
 */
var popChapterAppendTime = 0L
fun expendPopChapterAppendRequest(isAttrBook: Boolean = false) {
    popChapterAppendTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("isAttrBook", isAttrBook)
    json.putValid("popChapterAppendTime", popChapterAppendTime)
    ThinkingManager.track("promote_pop_chapter_append_request", json)
}

fun expendPopChapterAppendFinish(isAttrBook: Boolean = false) {
    val popChapterAppendEndTime = System.currentTimeMillis()
    val json = JSONObject()
    json.putValid("isAttrBook", isAttrBook)
    json.putValid("popChapterAppendEndTime", popChapterAppendEndTime)
    json.putValid(
        "popChapterAppendTimeInterval",
        popChapterAppendEndTime - popChapterAppendTime
    )
    ThinkingManager.track("promote_pop_chapter_append_finish", json)
}
