/*
 * Parcelable record of how a reading session ended; the companion constants are the known values
 * for readFinishFrom.
 */
package com.quadetor.business.tools.read

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReadExitEntity(
    var readFinishFrom: String = FROM_EXIT_READ,
    var bookId: Long? = 0,
    var from: String = "unknown"
) : Parcelable {
    companion object {
        const val FROM_EXIT_READ = "exit_read"
        const val FROM_CHAPTER_END = "chapter_end"
        const val FROM_BOOK_GIFT_CLOSE = "book_gift_pack_close"
        const val FROM_BOOK_GIFT_FREE_READ = "book_gift_pack_free_read"
    }
}
