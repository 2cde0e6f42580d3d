/*
 * Carries the parameters for opening a book as a Parcelable value that Parcelize can write to a
 * Parcel. It holds the entry source, the book id and an optional chapter id or index.
 */
package com.quadetor.read.viewmodel.read

import android.os.Parcelable
import com.quadetor.read.constant.AttributionEnter
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingDetailEngine(
    val enterFrom: String,
    val bookId: Long = NULL_BOOK_ID,
    var attributionEnter: AttributionEnter = AttributionEnter.READING,
    var isIgnoreHistory: Boolean = false,
    var chapterId: Long? = null,
    val chapterIndex: Int? = null,
    var firstInEnterAttr: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Default bookId when the caller supplies none.
         */
        const val NULL_BOOK_ID = 0L
    }

    /**
     * Checks only that chapterId is non-null, so an id of 0 still returns true.
     */
    fun isChapterIdValid():Boolean{
        return chapterId != null
    }

    fun isChapterIndex():Boolean{
        return chapterIndex != null
    }
}
