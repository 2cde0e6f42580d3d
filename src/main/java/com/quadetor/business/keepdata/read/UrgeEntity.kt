/*
 * Parcelable wrapper carrying a single book id, which defaults to zero.
 */
package com.quadetor.business.keepdata.read

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UrgeEntity(
    var bookId: Long = 0,
): Parcelable
