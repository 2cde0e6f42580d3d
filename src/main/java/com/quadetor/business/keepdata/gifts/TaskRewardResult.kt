/*
 * Parcelable result of a task reward, carrying points and bonus amounts, an optional coupon with
 * its quantity and details, and the weekly check-in outcome. isCoupon looks only at whether
 * couponId is non-null, not at the quantity or coupon details.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskRewardResult(
    var taskPoints: Long = 0,
    var bonus: Long? = 0,
    var coins: Long? = 0,
    var couponId: Long? = 0,
    var couponQuantity: BigDecimal? = null,
    var taskBonus: Long = 0,
    var couponInfo: UserCoupon? = null,
    var weekCheckInAll: Boolean = false,
    var extraReward: Int = 0, // 额外奖励
    var expiredTime: Long = 0, // 过期时间
    var weekCheckInAllReward: Long = 0, // 周签到奖励
) : Parcelable {
    fun isCoupon(): Boolean {
        return couponId != null
    }
}
