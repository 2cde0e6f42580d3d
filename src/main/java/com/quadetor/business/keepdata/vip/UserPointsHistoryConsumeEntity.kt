/*
 * Parcelable page of PointsHistoryConsumeResultEntity items; list defaults to empty rather than
 * null, and its entries may be null.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPointsHistoryConsumeEntity(
    var list: List<PointsHistoryConsumeResultEntity?>? = listOf(),
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var total: Long = 0
) : Parcelable
