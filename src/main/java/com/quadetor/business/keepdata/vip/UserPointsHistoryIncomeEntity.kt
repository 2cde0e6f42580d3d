/*
 * One parcelable page of points income history records with page number, page size and a total;
 * the list and its entries are nullable.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPointsHistoryIncomeEntity(
    var list: List<PointsHistoryIncomeResultEntity?>? = emptyList(),
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var total: Long = 0L
) : Parcelable
