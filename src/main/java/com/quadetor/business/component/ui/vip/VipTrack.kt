/*
 * Reports that a subscription product was shown by sending a sub_sku tracking event through
 * ThinkingManager. The event carries where it came from and the SKU id, plus optional book and
 * chapter details.
 */
package com.quadetor.business.component.ui.vip

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 上报埋点展示商品
 */
fun uploadShowSubSku(
    from: String,
    book: BookDetail? = null,
    chapter: BookChapter? = null,
    skuId: String,
) {

    val buildJsonObject = JSONObject().apply {
        put("from", from)
        // Book fields, including the current app language, are added only when a book is given,
        // and the chapter only when a chapter is given. With neither, the event holds just from
        // and charge_sku.
        if (book != null) {
            put("book_id", book.bookId)
            put("book_lang", getCurrentLocalLanguageOrSystem())
            put("book_name", book.bookName)
        }
        if (chapter != null) {
            // The chapter number is sent as a string.
            put("book_chapter", chapter.chapterNo.toString())
        }
        put("charge_sku", skuId)
    }

    ThinkingManager.track("sub_sku", buildJsonObject)
}
