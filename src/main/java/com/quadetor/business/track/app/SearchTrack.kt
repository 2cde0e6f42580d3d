/*
 * Reports entry into search and submitted search queries, tagging each with the page that started
 * it.
 */
package com.quadetor.business.track.app

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * @param pageSource 上报来源
 * */
fun trackSearchInClick(pageSource: String) {
    val infoData = JSONObject()
    infoData.put("from", pageSource)
    ThinkingManager.track("search", infoData)
}

/**
 * 搜索按钮  点击上报
 * @param pageSource 上报来源
 * @param inputSearch
 */
fun uploadSearchGo(pageSource: String, inputSearch: String) {
    val infoData = JSONObject()
    infoData.put("from", pageSource)
    // The query text is sent as entered.
    infoData.put("search_content", inputSearch)
    ThinkingManager.track("search_go", infoData)
}
