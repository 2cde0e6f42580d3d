/*
 * Reports two new-user gift pack events, a click and a popup display. Each builds a JSON property
 * object from one recommended-book record and sends it to ThinkingManager.instance.track under its
 * own event name.
 */
package com.quadetor.business.track.read

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 新人礼包点击
 */
fun uploadNewGiftClick(book: RecommendPlaceData?){
    // A null book sends nothing, and the popup function below guards the same way.
    book?:return
    val props = JSONObject()
    props.put("book_id",book.bookId)
    props.put("book_name",book.bookName)
    props.put("book_pub",book.bookSource)
    ThinkingManager.instance.track("new_gift_click",props)
}

/**
 * 查看新人礼包弹窗展示
 * @param book 书籍详情
 * @param chapterNo 章节
 */
fun uploadNewGiftPop(book: RecommendPlaceData?, chapterNo: Int? = 0){
    book?:return
    val props = JSONObject()
    // chapterNo is nullable, so toString gives "null" for null and "0" for the default.
    props.put("book_chapter", chapterNo.toString())
    props.put("book_id",book.bookId)
    props.put("book_name",book.bookName)
    props.put("book_pub",book.bookSource)
    ThinkingManager.instance.track("new_gift_pop",props)
}
