/*
 * Records a collect or uncollect action on a book as a collect_book event carrying book, language,
 * source and caller fields, then writes the current time into two user properties.
 */
package com.quadetor.business.track.read

import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.timestampToFormattedDate
import org.json.JSONObject

fun uploadCollectBook(targetFrom: String, isCollect: Boolean, book: BookDetail?, type:String, chapterNo: Int? = 0){
    book?:return
    val props = JSONObject()
    // isCollect is sent as a boolean, so collecting and uncollecting share one event name.
    props.put("add_ture", isCollect)
    props.put("book_chapter", chapterNo.toString())
    props.put("book_id",book.bookId)
    props.put("book_lang", getCurrentLocalLanguageOrSystem())
    props.put("book_name",book.bookName)
    props.put("book_pub",book.bookSource)
    props.put("book_sub",book.bookSubSource)
    props.put("book_version", book.versionName)
    props.put("type", type)
    props.put("from", targetFrom)
    ThinkingManager.instance.track("collect_book",props)

    // Runs on every call with a non-null book, whether isCollect is true or false. The time is
    // read once, so both user properties describe the same instant, as raw milliseconds and as a
    // formatted date.
    val current = System.currentTimeMillis()
    ThinkingManager.instance.updateUserSetOnce("first_add_time",current)
    ThinkingManager.instance.updateUserSetOnce("first_add_time_new",current.timestampToFormattedDate())
}
