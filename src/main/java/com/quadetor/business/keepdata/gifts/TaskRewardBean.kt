/*
 * Holds one reward task's data as a Parcelable value. Its state is read by comparing finishStatus
 * to the codes "01" through "05", and two setters move it to "03" or "04". Callers decide which
 * transitions happen, since nothing here enforces an order. Completion is judged separately, by
 * comparing the two counters.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties only.
 */
@Parcelize
data class TaskRewardBean(
    var adCount: Int? = 0,
    var checkInDay: Boolean = false,
    var checkInRewardType: String? = "",
    var continuousSign: Boolean = false,
    var describeInfo: String? = "", // 描述信息
    var extraRewardsNumber: Int = 0,
    var finishStatus: String? = "", // 完成状态:01-任务超时未完成 02-等待完成 03-待领取,04-已领取,05-未开始
    var finishedCount: Int = 0,
    var id: Long = 0,
    var multiple: Int = 0,
    var rewardsNumber: Long = 0,
    var rewardsType: String? = "",
    var sort: Int = 0,
    var target: String = "0",
    var taskCount: Int = 0,
    var taskPeriod: Long = 0,
    var taskPeriodType: String? = "",
    var taskType: String? = "",
    var checkInDate: String? = "",
    var ext1: String? = "",
    var makeupCheckIn: Boolean = false,
    var weekCheckInAll: Boolean = false,
    var expiredTime: Long = 0
) : Parcelable {
    // 任务超时未完成
    fun expiredGetReward() = "01" == finishStatus

    // 等待完成
    fun goingGetReward() = "02" == finishStatus

    // 待领取
    fun canGetReward() = "03" == finishStatus

    // 已领取
    fun isHasGetReward() = "04" == finishStatus

    // 任务未开始
    fun isHasNotStart() = "05" == finishStatus

    /**
     * Writing "03" makes canGetReward true and every other status check false.
     */
    fun setCanGetReward() {
        finishStatus = "03"
    }

    /**
     * Writes "04" whatever the previous status was.
     */
    fun setHasGetReward() {
        finishStatus = "04"
    }

    /**
     * Finishing 3 of 3 gives true, and so does the default taskCount of 0. This ignores
     * finishStatus.
     */
    fun isTaskCompleted(): Boolean {
        return finishedCount >= taskCount
    }

    /**
     * Same format as the generated data-class string, except that target is single-quoted.
     */
    override fun toString(): String {
        return "TaskRewardBean(adCount=$adCount, checkInDay=$checkInDay, checkInRewardType=$checkInRewardType, " +
            "continuousSign=$continuousSign, describeInfo=$describeInfo, extraRewardsNumber=$extraRewardsNumber, " +
            "finishStatus=$finishStatus, finishedCount=$finishedCount, id=$id, multiple=$multiple, " +
            "rewardsNumber=$rewardsNumber, rewardsType=$rewardsType, sort=$sort, target='$target', " +
            "taskCount=$taskCount, taskPeriod=$taskPeriod, taskPeriodType=$taskPeriodType, taskType=$taskType, " +
            "checkInDate=$checkInDate, ext1=$ext1, makeupCheckIn=$makeupCheckIn, " +
            "weekCheckInAll=$weekCheckInAll, expiredTime=$expiredTime)"
    }
}
