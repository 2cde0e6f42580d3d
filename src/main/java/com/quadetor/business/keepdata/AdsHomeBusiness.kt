/*
 * Mutable holder for an ad request: a type code, an origin string, a double flag and task points.
 * Its defaults come from the companion constants, check-in double rewards from home.
 */
package com.quadetor.business.keepdata

data class AdsHomeBusiness(
    var adsType: Int = MAIN_ADS_CHECK_IN_DOUBLE_REWARDS,
    var from: String = MAIN_ADS_FROM_HOME,
    var isDouble: Boolean = false,
    var taskPoints: Int = 0
) {

    companion object {
        const val MAIN_ADS_VIDEO_GIFTS = 2          //礼物
        const val MAIN_ADS_VIDEO_GIFTS_DOUBLE = 3

        //类型
        const val MAIN_ADS_CHECK_IN_DOUBLE_REWARDS = 1
        const val MAIN_ADS_FROM_GIFTS = "GIFTS"
        const val MAIN_ADS_FROM_HOME = "HOME"
        const val MAIN_ADS_FROM_SHELF = "SHELF"
    }
}
