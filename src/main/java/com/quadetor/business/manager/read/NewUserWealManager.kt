/*
 * Holds the new-user welfare state: today's sign-in reward, kept in memory, and a set of flags
 * persisted in MMKV. setSignInData takes the reward list and picks today's entry. The MMKV flags
 * keep their values across restarts. The reward fields reset to their defaults in each new
 * process.
 */
package com.quadetor.business.manager.read

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.business.keepdata.gifts.TaskRewardBean

object NewUserWealManager {

    /** Callers reach the object as NewUserWealManager.instance. */
    val instance: NewUserWealManager get() = this
    /**
     * Holds "5" until setSignInData finds an entry marked as today.
     */
    var todaySignInData: String = "5"//今日签到奖励数量
        private set
    private var signInDataList: List<TaskRewardBean>? = null
    /**
     * Kept in memory only. changeTodaySignState sets it to true, and nothing here sets it back.
     */
    private var todayHasGetReward: Boolean = false//今日是否已领取
    var todaySignIn: TaskRewardBean? = null//今日签到任务数据
        private set
    var todaySignInTaskReport: Boolean = false//今日签到埋点上报


    fun changeTodaySignState(){
        todayHasGetReward = true
    }

    fun checkTodayHasGetReward() : Boolean{
        return todayHasGetReward
    }

    //非首次安装直接为true，否则读取mmkv
    var newUserReceiveAward: Boolean
        get() {
            // On anything but a first install this returns true whatever is stored, so writes
            // through the setter only matter for a first install.
            if (!isFirstInstall()){
                return true
            }else{
                return MMKVs.getBoolean("NEW_USER_RECEIVE_AWARD", false)
            }
        }
        set(value) {
            MMKVs.putBoolean("NEW_USER_RECEIVE_AWARD", value)
        }


    //非首次安装直接为true，否则读取mmkv
    var switchShowAd: Boolean
        get() {
            // Same rule as newUserReceiveAward: it is always true unless this is a first install.
            return if (!isFirstInstall()) {
                true
            } else {
                MMKVs.getBoolean("SWITCH_SHOW_AD", false)
            }
        }
        set(value) {
            MMKVs.putBoolean("SWITCH_SHOW_AD", value)
        }


    //是否进入福利流程 首次为开启--默认true
    var isEnterWelfareProcess: Boolean
        get() {
            // Defaults to true, so a fresh install starts inside the welfare flow.
            return MMKVs.getBoolean("ENTERED_THE_WELFARE_PROCESS", true)
        }
        set(value) {
            // Every write, whether true or false, first sets BuyerManager.showBuyerDialog to true.
            BuyerManager.showBuyerDialog = true
            MMKVs.putBoolean("ENTERED_THE_WELFARE_PROCESS", value)
        }

    //新用户限时任务流程是否结束
    var isShowSwitchAd: Boolean
        get() {
            return MMKVs.getBoolean("NEW_USER_LIMITED_TIME_TASK_PROCESS_END", false)
        }
        set(value) {
            MMKVs.putBoolean("NEW_USER_LIMITED_TIME_TASK_PROCESS_END", value)
        }
    //章节插页是否触发限时激励视频
    var isTriggerInter: Boolean
        get() {
            return MMKVs.getBoolean("CHAPTER_FILLING_SHOWS_LIMITED_TIME_INCENTIVE_VIDEO", false)
        }
        set(value) {
            MMKVs.putBoolean("CHAPTER_FILLING_SHOWS_LIMITED_TIME_INCENTIVE_VIDEO", value)
        }
    //新人流程是否触发激励视频
    var isTriggerReward: Boolean
        get() {
            return MMKVs.getBoolean("NEWCOMER_PROCESS_TRIGGERS_MOTIVATIONAL_VIDEO", false)
        }
        set(value) {
            MMKVs.putBoolean("NEWCOMER_PROCESS_TRIGGERS_MOTIVATIONAL_VIDEO", value)
        }

    fun setSignInData(data: List<TaskRewardBean>?) {
        // A null list leaves the earlier list and today's values unchanged.
        if (data == null) {
            return
        }
        signInDataList = data
        // Every entry with checkInDay set overwrites the previous one, so the last match wins. For
        // example, entries (false, 10) and (true, 20) give todaySignInData "20". With no match,
        // the earlier values stay.
        data.forEach {
            if (it != null && it.checkInDay){
                todaySignIn = it
                todaySignInData = it.rewardsNumber.toString()
            }
        }
    }
}
