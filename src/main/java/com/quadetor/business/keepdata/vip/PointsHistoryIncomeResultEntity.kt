/*
 * Describes one points-income record with its source, quantity, remaining amount and status,
 * parcelable through @Parcelize.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PointsHistoryIncomeResultEntity(
    var entryTime: Long = 0,
    var id: Long? = 0,
    var pastTime: Long? = 0,
    var pointsSource: String? = "",
    var quantity: Long? = 0,
    var remain: Long? = 0,
    var status: Int? = 0,
    val uuid: String? = ""
) : Parcelable
