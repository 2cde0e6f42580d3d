/*
 * Parcelable record of the book to continue reading, holding its id, name, cover and current
 * chapter text. The id defaults to zero and the strings default to empty.
 */
package com.quadetor.business.widget.suspension

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContinueReadEntity(
    var bookId: Long = 0,
    var bookName: String = "",
    var bookCover: String = "",
    var currentReadChapterInfo: String = ""
) : Parcelable {

    /**
     * Caches a new entity with the given fields overridden, while this instance's own fields stay
     * unchanged.
     */
    fun updateInfo(
        bookId: Long = this.bookId,
        bookName: String = this.bookName,
        bookCover: String = this.bookCover,
        currentReadChapterInfo: String = this.currentReadChapterInfo
    ) {
        putCacheContinueReadInfo(
            ContinueReadEntity(bookId, bookName, bookCover, currentReadChapterInfo)
        )
    }

}
