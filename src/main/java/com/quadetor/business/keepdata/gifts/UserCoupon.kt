/*
 * Parcelable coupon record whose status, expiry and reward-type checks are recomputed from its
 * fields on every read. Status codes 1 and 3 mean unused and expired, expiry timing is measured
 * against the device clock, and reward type is matched by exact string.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCoupon (
    var conditionsUse: Long = 0L,
    var couponStatus: Int = 0, // 1: unused 3: expired
    var expiredTime: Long = 0L,
    var expiredTimeDescribe: String? = "",
    var faceValue: Int = 0,
    var id: Long = 0L,
    var lotteryDescribe: String? = "",
    var lotteryDescribeEn: String? = "",
    var lotteryModuleId: String? = "",
    var lotteryModuleName: String? = "",
    var lotteryTime: Long = 0L,
    var lotteryTurntableId: Long = 0,
    var packageName: String? = "",
    var quantity: Number? = null,
    var rewardDescribe: String? = "",
    var rewardDescribeEn: String? = "",
    var rewardId: String? = "",
    var rewardName: String? = "",
    var rewardNameEn: String? = "",
    var rewardType: String? = "",
    var rewardTypeName: String? = "",
    var rewardTypeNameEn: String? = "",
    var sort: Int = 0,
    var uuid: String? = "",
): Parcelable {

    /**
     * Multiplies quantity by 100 and truncates to an integer before adding the percent sign, so
     * 0.125 gives "12%". A null quantity throws.
     */
    fun toPercent(): String? = "%s%%".format((quantity!!.toFloat() * 100).toInt())

    //coupon has not been used yet.
    val isUnUsed: Boolean get() = couponStatus == 1

    //this coupon is expired or not.
    val isExpired: Boolean get() = couponStatus == 3

    //The remaining time is at most 24 hours
    val isExpiring: Boolean get() {
        // Once expiredTime has passed, this value is negative, so the check below also holds.
        val remainingTime = expiredTime - System.currentTimeMillis()
        return remainingTime <= ONE_DAY_MILLI
    }

    /**
     * Putting the literal first makes a null rewardType simply give false.
     */
    val isBookCoupon: Boolean get() = "Book Coupon" == rewardType

    val isBonusCoupon: Boolean get() = "Bonus Coupon" == rewardType

    companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        const val ONE_DAY_MILLI = 86400000L
    }
}
