/*
 * Parcelable page of PointPlanConfigsEntity items with page number, page size and total count;
 * list defaults to null.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointsPlanConfigsDtoEntity(
    var list: List<PointPlanConfigsEntity>? = null,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var total: Long = 0
) : Parcelable
