/*
 * Defines the closed set of states a gift task flow can report, so a when over them can be
 * exhaustive; most are data-free singletons, while DOUBLE_TASK_REWARD and FINISH_TASK carry
 * results.
 */
package com.quadetor.business.widget.gifts

import com.quadetor.business.keepdata.gifts.GiftsTaskDouble
import com.quadetor.business.keepdata.gifts.TaskRewardResult

sealed class GiftsTaskState {
     object START : GiftsTaskState()                               //任务开始
    class DOUBLE_TASK_REWARD(val data: GiftsTaskDouble?) : GiftsTaskState()                           //双倍奖励完成
    /**
     * Every field defaults to false or null, so a bare FINISH_TASK() reports an ordinary task with
     * no check-in data.
     */
    class FINISH_TASK(                                   //任务完成
        val isTrackDouble : Boolean = false,             //是否是双倍签到任务
        val isFinishDoubleTask : Boolean = false,        //是否完成双倍签到任务
        val isWeekCheckInAll : Boolean = false,          //连续签到任务是否完成
        val weekCheckInAllData : TaskRewardResult? = null //连续签到任务数据
    ) : GiftsTaskState()
    object REFRESH_CHECK_IN_MORE : GiftsTaskState()                //刷新多签一天任务
     object FINISH_LOADING : GiftsTaskState()                    //dialog加载完成
    object ERROR : GiftsTaskState()                                //错误
    object SUCCESS : GiftsTaskState()                                //全部任务完成
}
