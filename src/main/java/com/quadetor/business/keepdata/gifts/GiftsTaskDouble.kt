/*
 * Parcelable wrapper around an optional TaskRewardBean plus two flags, both false by default.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftsTaskDouble(
    var dataTask: TaskRewardBean? = null,
    var isDouble: Boolean = false,
    var isMore: Boolean = false
) : Parcelable
