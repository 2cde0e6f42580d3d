/*
 * Extension helpers that copy optional values into an org.json JSONObject, skipping nulls, and
 * fill the common book fields of a tracking payload from a BookDetail and an optional BookChapter.
 */
package com.quadetor.business.track

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import org.json.JSONObject

/**
 * Stores the value's toString() form, so numeric ids and chapter numbers arrive as strings; a null
 * value leaves the key out.
 */
fun JSONObject.putValid(key: String, value: Any?) {
    value?.let { put(key, it.toString()) }
}

/**
 * Same null skip, but the value keeps its own type.
 */
fun JSONObject.putIfNotNull(key: String, value: Any?) {
    value?.let { put(key, it) }
}

fun JSONObject.putBookInfoValid(
    bookDetail: BookDetail?,
    chapter: BookChapter? = null
) {
    bookDetail?.apply {
        putValid("book_name", bookName)
        putValid("book_id", bookId)
        putValid("book_version", versionName)
        putValid("book_pub", bookSource)
        putValid("book_sub", bookSubSource)
    }
    chapter?.run {
        putValid("book_chapter", chapterNo)
    }
}
