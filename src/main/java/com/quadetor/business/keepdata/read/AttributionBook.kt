/*
 * Parcelable record linking a book id and optional book details to an actor name, with default and
 * selection flags.
 */
package com.quadetor.business.keepdata.read

import android.os.Parcelable
import com.quadetor.business.keepdata.BookDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttributionBook(
    var actorName: String? = "",
    var bookId: Long = 0,
    var id: Long = 0,
    var isDefault: Int = 0,
    val isSelected: Boolean = false,
    var bookDetail: BookDetail? = null
) : Parcelable
