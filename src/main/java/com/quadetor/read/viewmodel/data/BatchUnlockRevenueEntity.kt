package com.quadetor.read.viewmodel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 批量解锁后的收益
 */
@Parcelize
class BatchUnlockRevenueEntity(
    var unlockSuccess: Boolean = false,
    var unlockRevenue: Double = 0.0
) : Parcelable
