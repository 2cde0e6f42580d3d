/*
 * Parcelable pairing of a required currency string with an integer icon value.
 */
package com.quadetor.business.keepdata.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyBean(
    val currency: String,
    val iconRes: Int,
) : Parcelable
