/*
 * Packs the entry source, book id, attribution flags and an optional chapter id or index into a
 * Parcelable value. The two check methods report which chapter locator was set.
 */
package com.quadetor.read.viewmodel.read

import android.os.Parcelable
import com.quadetor.read.constant.AttributionEnter
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingEngine(
    val enterFrom: String,
    val bookId: Long = NULL_BOOK_ID,
    var attributionEnter: AttributionEnter = AttributionEnter.READING,
    var isIgnoreHistory: Boolean = false,
    var chapterId: Long? = null,
    val chapterIndex: Int? = null,
    var firstInEnterAttr: Boolean = false,
    var isFromDefaultAttr: Boolean = false,
    var isNotAttrBuyerBook: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Default bookId of 0 used when the caller gives no id.
         */
        const val NULL_BOOK_ID = 0L
    }

    fun isChapterIdValid():Boolean{
        return chapterId != null
    }

    /**
     * Checks presence only, so an index of 0 still returns true.
     */
    fun isChapterIndex():Boolean{
        return chapterIndex != null
    }
}
