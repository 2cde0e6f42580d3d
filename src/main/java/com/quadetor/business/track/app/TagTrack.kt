/*
 * Reports tag selections as "tag_click" events. The chosen tags arrive either as a list, which is
 * joined into one string, or as a single prepared string.
 */
package com.quadetor.business.track.app

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 我的标签点击
 * @param tagFrom 标签来源
 * @param tagSearch 选中的tag
 */
fun uploadTagClick(tagFrom: String, tagSearch: List<String>) {
    val infoData = JSONObject()
    infoData.put("from", tagFrom)
    // An empty list leaves out tag_search. Otherwise tags are joined with a full-width comma and
    // no trailing comma, e.g. ["a","b"] gives "a，b".
    if (tagSearch.isNotEmpty()) {
        val reuslt = StringBuilder()
        tagSearch.forEachIndexed { i, element ->
            reuslt.append(element).append(if (i == tagSearch.size - 1) "" else "，")
        }
        infoData.put("tag_search", reuslt.toString())
    }
    ThinkingManager.track("tag_click", infoData)
}

/**
 * 我的标签点击
 * @param tagFrom 标签来源
 * @param tagSearch 选中的tag
 */
fun uploadTagClick(tagFrom: String, tagSearch: String) {
    val infoData = JSONObject()
    infoData.put("from", tagFrom)
    infoData.put("tag_search", tagSearch)
    ThinkingManager.track("tag_click", infoData)
}
