/*
 * Parcelable series grouping where only seriesName is required, while books and seriesId default
 * to null.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BookDetailSeries(
    val books: List<BookDetail>? = null,
    val seriesId: Long? = null,
    val seriesName: String,
) : Parcelable
