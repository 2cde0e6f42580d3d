/*
 * Parcelable bean where isReceiveAward has no default, so every construction must pass it, unlike
 * the other two fields.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StraightBean(
    var target: String = "0",
    var extraRewardsNumber: Int = 0,
    var isReceiveAward: Boolean,
) : Parcelable
