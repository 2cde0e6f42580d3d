package com.quadetor.business.pay.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 支付结果
 */
@Parcelize
data class PayResult(
    val amount: Number = 0,
    val bonusQuantity: Long = 0,
    val coinQuantity: Long = 0,
    val effectiveTime: Long = 0,
    val isSubOrder: Boolean = false,
    val orderStatus: String = "",
    val orderTime: Long = 0,
    val remainBonusQuantity: Long = 0,
    val remainCoinQuantity: Long = 0,
    val remainingTime: Long = 0,
    val skuId: String = "",
    val tradeNo: String = "",
    val uuid: String = "",
    val validityType: String = ""
) : Parcelable
