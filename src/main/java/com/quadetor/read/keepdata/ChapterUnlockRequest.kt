/*
 * Unlock request for one chapter; supportImg defaults to true, and eventDto holds fastjson event
 * data.
 */
package com.quadetor.read.keepdata

import com.alibaba.fastjson.JSONObject

data class ChapterUnlockRequest(
    val bookId: Long,
    val chapterId: Long,
    val supportImg: Boolean = true,
    val eventDto: JSONObject
)
