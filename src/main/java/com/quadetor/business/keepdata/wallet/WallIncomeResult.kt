/*
 * Holds one wallet income entry with its sources, times, quantity, remaining amount and status.
 */
package com.quadetor.business.keepdata.wallet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only uuid may be null; the other strings default to empty.
 */
@Parcelize
data class WallIncomeResult(
    var coinsSource: String = "",
    var bonusSource: String = "",
    var entryTime: Long = 0L,
    var pastTime: Long = 0L,
    var id: Long = 0L,
    var remain: Long = 0L,
    var quantity: Long = 0L,
    var status: Int = 0,
    var uuid: String? = ""
) : Parcelable
