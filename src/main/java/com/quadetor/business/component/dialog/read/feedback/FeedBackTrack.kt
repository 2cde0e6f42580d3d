/*
 * Builds analytics payloads as JSONObject and passes each one to ThinkingManager.track under a
 * fixed event name. trackErrorCorrection and trackUrged send the same book and chapter fields as
 * "error_correction" and "urged". Both trackFeedbackDialog overloads send "feedback" with the
 * entered text, and Kotlin picks between them by argument count.
 */
package com.quadetor.business.component.dialog.read.feedback

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun trackErrorCorrection(
    from: String,
    baseDetails: BookDetail,
    chapter: BookChapter?
) {
    JSONObject().apply {
        put("app_activity", from)
        put("book_name", baseDetails.bookName)
        put("book_id", baseDetails.bookId)
        put("book_lang", getCurrentLocalLanguageOrSystem())
        // org.json drops a key that is put with a null value, so book_chapter is missing when
        // chapter is null.
        put("book_chapter", chapter?.chapterNo)
        ThinkingManager.track("error_correction", this)
    }
}

fun trackFeedbackDialog(from: String = "read_book_end_urge", content: String, bookId: Long?) {
    JSONObject().apply {
        put("feedback_from", from)
        put("feedback_text", content)
        // A null id leaves the key out instead of sending it.
        bookId?.let { this.put("feedback_book_id", it) }
        ThinkingManager.track("feedback", this)
    }
}

fun trackUrged(from: String, baseDetails: BookDetail, chapter: BookChapter?) {
    JSONObject().apply {
        put("app_activity", from)
        put("book_name", baseDetails.bookName)
        put("book_id", baseDetails.bookId)
        put("book_lang", getCurrentLocalLanguageOrSystem())
        put("book_chapter", chapter?.chapterNo)
        ThinkingManager.track("urged", this)
    }
}

/**
 * Three positional arguments select the overload above, and a fourth argument selects this one.
 */
fun trackFeedbackDialog(from: String = "read_chapter_error", content: String, bookId: Long?, chapterId: Long?) {
    JSONObject().apply {
        put("feedback_from", from)
        put("feedback_text", content)
        bookId?.let { this.put("feedback_book_id", it) }
        chapterId?.let { this.put("feedback_chapter_id", it) }
        ThinkingManager.track("feedback", this)
    }
}
