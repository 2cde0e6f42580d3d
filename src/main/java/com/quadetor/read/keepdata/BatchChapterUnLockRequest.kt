/*
 * Request body for unlocking several chapters of one book at once, mixing org.json and fastjson
 * types.
 */
package com.quadetor.read.keepdata

import com.alibaba.fastjson.JSONObject
import org.json.JSONArray

data class BatchChapterUnLockRequest(
    val bookId: Long,
    val chapterids: JSONArray,
    val supportImg: Boolean = true,
    val eventDto: JSONObject
)
