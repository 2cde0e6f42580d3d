/*
 * Carries one page of income records, plus the page number, page size and overall total.
 */
package com.quadetor.business.keepdata.wallet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WallIncomeListResult(
    var list: List<WallIncomeResult?>? = listOf(),
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var total: Long = 0L
) : Parcelable
