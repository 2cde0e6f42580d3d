/*
 * Parcelable result holding a single Long point count, zero by default.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewComerGiftResult(
    var taskPoints: Long = 0
) : Parcelable
