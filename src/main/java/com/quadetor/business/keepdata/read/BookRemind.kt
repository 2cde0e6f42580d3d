/*
 * Parcelable reminder for a book, holding optional details, string creation and remind times, and
 * a type defaulting to read.
 */
package com.quadetor.business.keepdata.read

import android.os.Parcelable
import com.quadetor.business.keepdata.BookDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookRemind(
    var book: BookDetail? = null,
    var bookId: Long = 0,
    var createTime: String? = "",
    var id: Int = 0,
    var remindTime: String? = "",
    var remindType: String? = "read",
) : Parcelable
