/*
 * Reports clicks and exposures of recommended items in the middle recommendation popup. Both
 * functions build the same property map from a RecommendPlaceData and differ only in the event
 * name. A null item sends nothing, and an exception is printed and swallowed.
 */
package com.quadetor.business.track.app

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.schemeValue
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 推荐弹窗 中间弹窗  点击数据上报
 */
fun uploadInterRecClick(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        // Joins target page and scheme value with full-width colons, e.g. jumpPage "detail" and
        // schemeValue "42" give "target：detail>>value：42"; a null part prints as "null".
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        ThinkingManager.track("inters_click", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 推荐弹窗 中间弹窗  曝光数据上报
 */
fun uploadInterRecShow(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        // The payload is the same as the click event's, so a field change here should be made in
        // both.
        ThinkingManager.track("inters_show", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
