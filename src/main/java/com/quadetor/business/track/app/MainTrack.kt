/*
 * Tracks home page clicks, home page display and view-more taps, and keeps a first-visit flag
 * stored in MMKV. uploadViewFirstPage reads the flag into its event before clearing it, so only
 * the first display while the flag is true reports first_enter true. These reporters have no
 * exception handling.
 */
package com.quadetor.business.track.app

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun isFirstEnterHome(): Boolean {
    // Defaults to true until setFirstEnterHome stores a value.
    return MMKVs.getBoolean("FIRST_ENTER_HOME", true)
}

fun setFirstEnterHome(value: Boolean) {
    MMKVs.putBoolean("FIRST_ENTER_HOME", value)
}

fun uploadFirstPageClick(bookDetail: BookDetail, columnStr: String? = "", tabStr: String? = "", page: String) {
    val infoData = JSONObject()
    infoData.put("book_id", bookDetail.bookId)
    infoData.put("book_lang", getCurrentLocalLanguageOrSystem())
    infoData.put("book_name", bookDetail.bookName)
    infoData.put("book_pub", bookDetail.bookSource)
    infoData.put("book_sub", bookDetail.bookSubSource)
    infoData.put("book_version", bookDetail.versionName)
    // With org.json, a null column or tab removes the key instead of storing null.
    infoData.put("column", columnStr)
    infoData.put("column_sort", bookDetail.sort)
    infoData.put("tab", tabStr)
    infoData.put("page", page)
    ThinkingManager.track("firstpage_click", infoData)
}

fun uploadViewFirstPage(timeConsuming: Long) {
    val infoData = JSONObject()
    infoData.put("first_enter", isFirstEnterHome())
    infoData.put("get_source_time", timeConsuming)
    if (isFirstEnterHome()) {
        setFirstEnterHome(!isFirstEnterHome())
    }
    ThinkingManager.track("firstpage_show", infoData)
}

fun uploadViewMore(columnStr: String? = "", tabStr: String? = "") {
    val infoData = JSONObject()
    infoData.put("column", columnStr)
    infoData.put("tab", tabStr)
    ThinkingManager.track("view_more", infoData)
}
