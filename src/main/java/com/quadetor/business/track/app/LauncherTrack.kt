/*
 * Reports clicks and exposures of the splash-screen recommendation. It reads a stored
 * BookSplashHistory entry for the same fields that the other recommendation reporters take from
 * RecommendPlaceData. Null input sends nothing, and an exception is printed and the event dropped.
 */
package com.quadetor.business.track.app

import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.business.tools.business.schemeValue
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 开屏页 弹窗  点击数据上报
 */
fun uploadOpenRecClick(data: BookSplashHistory?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        // schemeValue here is the imported extension applied to BookSplashHistory; String.format
        // writes a null part as "null".
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        ThinkingManager.track("open_click", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 开屏页 弹窗  曝光数据上报
 */
fun uploadOpenRecShow(data: BookSplashHistory?) {
    data ?: return
    try {
        val infoData = JSONObject()
        infoData.put("book_id", data.bookId)
        infoData.put("book_name", data.bookName)
        infoData.put("jump_path", String.format("target：%s>>value：%s", data.jumpPage, data.schemeValue))
        infoData.put("open_url", data.imageUrl)
        infoData.put("sort", data.sort)
        infoData.put("style", data.contentType)
        // Same payload as open_click; only the event name differs.
        ThinkingManager.track("open_show", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
