/*
 * Parcelable record of the last app start time and a book id, with checks for a five-day gap and a
 * set id.
 */
package com.quadetor.business.keepdata.read

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AttrReadingEngine(
    var lastStartedAppTime: Long = 0,
    var bookId: Long = 0,
) : Parcelable {

    companion object {
        const val NULL_BOOK_ID = 0L
    }

    fun checkAttrReading5D(): Boolean {
        // The window is 432,000,000 ms, which fits in Int, and a default start time of 0 passes.
        return System.currentTimeMillis() - lastStartedAppTime > 5 * 24 * 60 * 60 * 1000
    }

    fun checkBookIDBuyer(): Boolean {
        return bookId != NULL_BOOK_ID
    }

}
