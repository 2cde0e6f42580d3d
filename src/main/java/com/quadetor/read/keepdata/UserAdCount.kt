/*
 * Parcelable per-book counts and flag; @Keep stops code shrinking from removing or renaming it.
 */
package com.quadetor.read.keepdata

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserAdCount(
    val bookId: Int,
    val count: Int,
    val dayFreeFlag: Boolean,
    val freeCount: Int
) : Parcelable
