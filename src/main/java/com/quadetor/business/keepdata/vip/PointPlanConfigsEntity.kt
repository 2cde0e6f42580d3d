/*
 * Holds one points plan configuration, with its name, point quantity and redeem-reward details, as
 * a parcelable data class. Every field has a default, so a no-argument instance can be built, and
 * all string fields are nullable.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointPlanConfigsEntity(
    var id: Long = 0,
    var createTime: String? = "",
    var description: String? = "",
    var packageName: String? = "",
    var planName: String? = "",
    var pointsQuantity: Int = 0,
    var redeemRewardDescription: String? = "",
    var redeemRewardId: String? = "",
    var redeemRewardName: String? = "",
    var redeemRewardQuantity: Int = 0,
    var redeemType: String? = "",
    var rewardExpiredTime: Long = 0,
    var rewardValidityTime: Int? = 0,
    var rewardValidityType: String? = "",
    var sort: Int? = 0,
    var stateus: Int? = 0,
    var updateTime: String? = ""
) : Parcelable {
    override fun toString(): String {
        // Prints id after description rather than in constructor order, and leaves out
        // rewardValidityTime, rewardValidityType, sort, stateus and updateTime.
        return "PointPlanConfigsEntity(createTime=$createTime, description=$description, id=$id, " +
                "packageName=$packageName, planName=$planName, pointsQuantity=$pointsQuantity, " +
                "redeemRewardDescription=$redeemRewardDescription, redeemRewardId=$redeemRewardId, " +
                "redeemRewardName=$redeemRewardName, redeemRewardQuantity=$redeemRewardQuantity, " +
                "redeemType=$redeemType, rewardExpiredTime=$rewardExpiredTime)"
    }
}
