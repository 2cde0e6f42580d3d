/*
 * Sends one "topup_enter" analytics event, filling a JSON payload with book details and the
 * chapter number when those objects are present, plus the caller's from string.
 */
package com.quadetor.business.track.events

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun topUpEnterTrack(bookDetail: BookDetail?, bookChapter: BookChapter?, from: String) {
    val jsonObject = JSONObject()
    bookDetail?.let {
        jsonObject.put("book_name", it.bookName)
        jsonObject.put("book_id", it.bookId)
        jsonObject.put("book_version", it.versionName)
        jsonObject.put("book_pub", it.bookSource)
        jsonObject.put("book_sub", it.bookSubSource)
    }
    // A null chapter just leaves book_chapter out, and the event still fires.
    bookChapter?.let {
        jsonObject.put("book_chapter", it.chapterNo)
    }
    jsonObject.put("from", from)
    ThinkingManager.instance.track("topup_enter", jsonObject)
}
