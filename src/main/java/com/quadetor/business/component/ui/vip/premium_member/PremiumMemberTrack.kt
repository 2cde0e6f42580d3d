/*
 * Reports a "sub_show" tracking event with the source tag and the current book and chapter
 * details.
 */
package com.quadetor.business.component.ui.vip.premium_member

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager

import org.json.JSONObject

 internal fun uploadTransferShow(from: String, baseDetails: BookDetail?, chapter: BookChapter?) {
     // org.json drops a key whose value is null, so a missing book or chapter omits its fields.
     // book_lang comes from the current language lookup, not from the book.
     val params = JSONObject().apply {
         put("from", from)
         put("book_id", baseDetails?.bookId)
         put("book_lang", getCurrentLocalLanguageOrSystem())
         put("book_name", baseDetails?.bookName)
         put("book_chapter", chapter?.chapterNo)
     }
     ThinkingManager.track("sub_show", params)
}
