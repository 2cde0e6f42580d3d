/*
 * LiveData observer for the task centre, where mode picks the reaction. Mode 0 and any mode not
 * listed refresh the five-star task in the adapter. Mode 1 finishes an ad task with taskAdUnit
 * using the emitted TaskRewardBean. Mode 2 opens the login screen. Mode 3 reloads points or tasks
 * depending on a command string. Each value is cast to the type its mode expects, and only modes 1
 * and 3 read it.
 */
package com.quadetor.novel.component.fragment

import androidx.lifecycle.Observer
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.unitIds.taskAdUnit
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.keepdata.gifts.TaskRewardBean

/**
 * Task中心 [GiftFragment] liveData監聽觸發對應任務重新刷新
 */
class GiftTaskObserver(
    private val fragment: GiftFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(mode){
            0 -> {
                (it as Boolean?).also {
                    // When taskListAdapter is null the five-star update is skipped.
                    fragment.taskListAdapter?.updateFiveStarTask()
                }
            }
            1 -> {
                (it as TaskRewardBean?).also {
                    GiftFragment.apply {
                        fragment.adsViewModel.finishAdsTask(fragment.requireActivity(), taskAdUnit, it)
                    }
                }
            }
            2 -> {
                (it as Boolean?).also {
                    GiftFragment.apply {
                        logD("[208任务中心] 触发登陆", "客户端业务日志")
                        // The login intent goes through the fragment's activityLauncher, so its
                        // result comes back to the callback registered with that launcher rather
                        // than to this observer.
                        fragment.activityLauncher.launch(
                            LoginActivity.buildLoginIntent(
                                fragment.requireActivity(),
                                "mission"
                            )
                        )
                    }
                }
            }
            3 -> {
                (it as String?).also {
                    GiftFragment.apply {
                        try {
                            // Strings other than these two do nothing. Exceptions from either
                            // reload are caught and only printed, so one bad reload does not break
                            // later emissions.
                            when (it) {
                                "MAIN_GIFTS_REFRESH_USER_POINTS" -> { //refresh user points
                                    fragment.giftsViewModel.parseUserInfoPoints()
                                }
                                "MAIN_GIFTS_REFRESH_TASKS" -> { //refresh current tasks
                                    fragment.giftsViewModel.getTaskCenterListData()
                                }
                            }
                        } catch (throwable: Exception) {
                            throwable.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                (it as Boolean?).also {
                    fragment.taskListAdapter?.updateFiveStarTask()
                }
            }
        }
    }

}
