/*
 * Holds gift task state in memory as a process-wide singleton. addData stores the double check-in
 * or daily video reward, getTaskName picks which stored reward still needs action, and
 * updateVideoGiftsData advances the video reward's progress. None of it is persisted, so it starts
 * empty after a process restart.
 */
package com.quadetor.business.widget.gifts

import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult

object DailyCheckInManager {
    var todayVideoGifts: TaskRewardBean? = null                                                        //每日视频礼包
    private var doubleCheckInReward: TaskRewardBean? = null                                            //双倍签到奖励
    var continuousCheckIn: TaskRewardResult? = null                                                    //连续签到奖励
    var isEnterGiftsActivity = false
    var isFinishCheckInDouble = false
    var hasUpdateLanguage = false

    fun addData(
        data: TaskRewardBean?,
        isCheckDouble: Boolean = false,
        isVideoGift: Boolean = false,
        isWeekCheckInAll: Boolean = false
    ) {
         // isCheckDouble wins when both flags are set, and with neither set nothing is stored;
         // passing null clears the chosen slot.
         if (isCheckDouble) {
            doubleCheckInReward = data
        } else if (isVideoGift) {
            todayVideoGifts = data
        }


    }
    fun getTaskName(): String {
            // The double check-in reward is checked first, so it wins when both rewards qualify;
            // when neither does, the result is the empty string.
            if (doubleCheckInReward != null && (doubleCheckInReward?.canGetReward() == true || doubleCheckInReward?.goingGetReward() == true)) {
                return "watch_video"
            } else if (todayVideoGifts != null && (todayVideoGifts?.canGetReward() == true || todayVideoGifts?.goingGetReward() == true)) {
                return "watch_video_daily"
            }
            return ""

    }
    /**
     * 视频每日礼包数据+1
     */
    fun updateVideoGiftsData() {
        // Does nothing when no video reward is stored or it is already complete; only the
        // increment that completes it sets finishStatus to 04.
        todayVideoGifts?.let {
            if (!it.isTaskCompleted()) {
                it.finishedCount += 1
                if (it.isTaskCompleted()) {
                    it.finishStatus = "04"
                }
            }
        }
    }
}
