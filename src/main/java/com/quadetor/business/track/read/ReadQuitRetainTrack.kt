/*
 * Tracks the retention screen shown when leaving the reader, with one event when it appears and
 * one when an option is clicked. Both carry chapter, book, source and version fields. A null book
 * sends nothing, and exceptions while building or sending are printed and swallowed.
 */
package com.quadetor.business.track.read

import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 阅读退出页展示
 * @param book 书籍详情
 * @param chapterNo 章节
 */
fun uploadReadQuitRetain(chapterNo: Int? = 0, book: BookDetail?){
    if (book!=null){
        try {
            val props = JSONObject()
            // Unlike the chapter-switch events, chapter 0 is sent here as "0", and a null
            // chapterNo becomes the string "null".
            props.put("book_chapter", chapterNo.toString())
            props.put("book_id",book.bookId)
            props.put("book_name",book.bookName)
            props.put("book_pub",book.bookSource)
            props.put("book_sub",book.bookSubSource)
            props.put("book_version", book.versionName)
            ThinkingManager.instance.track("read_quit_retain",props)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

/**
 * 阅读退出页点击
 * @param book 书籍详情
 * @param option 选项
 * @param chapterNo 章节
 */
fun uploadReadQuitRetainClick(chapterNo: Int? = 0, book: BookDetail?, option: String?){
    if (book!=null){
        try {
            val props = JSONObject()
            props.put("book_chapter", chapterNo.toString())
            props.put("book_id",book.bookId)
            props.put("book_name",book.bookName)
            props.put("book_pub",book.bookSource)
            props.put("book_sub",book.bookSubSource)
            props.put("book_version", book.versionName)
            // The click event adds only the chosen option to the display event's fields, so the
            // two events can be matched by book and chapter.
            props.put("click_option",option)
            ThinkingManager.instance.track("read_quit_retain_click",props)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
