/*
 * One parcelable page of WallConsumeResult entries with paging numbers and a total; the list and
 * its entries may be null.
 */
package com.quadetor.business.keepdata.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallConsumeListResult(
    var list: List<WallConsumeResult?>? = emptyList(),
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var total: Long = 0L
) : Parcelable
