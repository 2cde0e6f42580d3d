/*
 * Reports clicks and exposures for two recommendation slots in the task popup, the banner and the
 * short-drama slot, as rewards_rec and rewards_short_rec events. All four functions build the same
 * property map from a RecommendPlaceData and differ only in the event name. Null input sends
 * nothing, and any exception while building or tracking is printed and swallowed.
 */
package com.quadetor.business.track.app

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.schemeValue
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 任务弹窗 Banner  点击数据上报
 */
fun uploadTaskRecClick(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        // For example, jumpPage "detail" and schemeValue "5" give "target：detail>>value：5"; a null
        // part prints as "null".
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType) //内容形式
        ThinkingManager.track("rewards_rec_click", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 任务弹窗 Banner  曝光数据上报
 */
fun uploadTaskRecShow(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        // The payload is identical to the banner click event; only the event name differs.
        ThinkingManager.track("rewards_rec_show", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 任务弹窗 短剧  点击数据上报
 */
fun uploadTaskShortRecClick(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        // Uses the same jump path format as the banner events.
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType) //内容形式
        // The event name is the only thing that separates short-slot clicks from banner clicks.
        ThinkingManager.track("rewards_short_rec_click", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 任务弹窗 短剧  曝光数据上报
 */
fun uploadTaskShortRecShow(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        // Exposure counterpart of rewards_short_rec_click, with the same properties.
        ThinkingManager.track("rewards_short_rec_show", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
