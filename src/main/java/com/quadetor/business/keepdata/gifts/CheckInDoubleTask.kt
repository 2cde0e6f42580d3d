/*
 * Parcelable check-in record with mutable fields; every property has a default, so it can be
 * created empty, with both TaskRewardBean references null.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInDoubleTask(
    var day1: String = "+x",
    var day4: String = "+x",
    var day7: String = "+x",
    var progress: Int = 0,
    var doubleBean: TaskRewardBean? = null,
    var todayCheckIn: Long = 0,
    var todayCheckInBean: TaskRewardBean? = null,
) : Parcelable
