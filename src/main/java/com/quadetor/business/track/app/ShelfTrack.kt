/*
 * Reports clicks and exposures of recommended items on the bookshelf page as library_rec events.
 * Both functions send the same properties from a RecommendPlaceData, skip null input, and print
 * and discard any exception.
 */
package com.quadetor.business.track.app

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.schemeValue
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 书架页  推荐数据 点击数据上报
 */
fun uploadShelfRecClick(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        // Joins jumpPage and schemeValue with full-width colons, e.g. "book" and "9" give
        // "target：book>>value：9"; a null part prints as "null".
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        ThinkingManager.track("library_rec_click", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 书架页  推荐数据 曝光数据上报
 */
fun uploadShelfRecShow(data: RecommendPlaceData?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        // The payload mirrors library_rec_click; change both together.
        ThinkingManager.track("library_rec_show", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
