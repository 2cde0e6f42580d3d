/*
 * Carries an unlock success flag and a revenue amount as a mutable Parcelable.
 */
package com.quadetor.read.viewmodel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChapterUnlockRevenueEntity(
    var unlockSuccess:Boolean = false,
    var unlockRevenue:Double = 0.0
):Parcelable
