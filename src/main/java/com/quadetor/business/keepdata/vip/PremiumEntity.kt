/*
 * Parcelable premium record whose nullable fields default to zero or empty strings, so an omitted
 * value differs from an explicit null.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumEntity(
    var order: Int? = 0,
    var name: String? = "",
    var type: String? = "",
    var description: String? = "",
    var points: Int? = 0,
    var vipEffectiveStartTime: Long? = 0,
    var vipEffectiveEndTime: Long? = 0,
) :Parcelable
