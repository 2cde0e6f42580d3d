/*
 * Handles the result of a rewarded check-in ad. On a successful close it dismisses the matching
 * check-in dialog, claims the reward in a coroutine, then runs the caller's close callback and
 * marks the ad as shown. A failed close resets the ad state, and isDouble chooses both the dialog
 * and the tracker flag.
 */
package com.quadetor.business.component.task.dialog

import adlistener.AdLoadListener
import adlistener.AdResult
import adlistener.AdResult.AdEventReason
import adlistener.AdResult.AdResultClosed
import com.quadetor.base.tool.launchCoroutine
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.base.AdBaseUtil
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import org.json.JSONArray
import tracker.CheckInRewardTracker
import welfare.WelfareFlow

/**
 * 广告奖励监听器，处理签到广告关闭后的领取逻辑。
 *
 * 当广告播放完成后，领取奖励并关闭对应的签到弹窗。
 *
 * @param bean 任务奖励数据，用于领取奖励及埋点上报
 * @param isDouble 是否为双倍签到奖励
 * @param task 首页弹窗任务调度器，用于操作弹窗和领取奖励
 * @param onClose 奖励领取后需要执行的回调
 * @param entity 广告实体
 */
class AdRewardListener(
    private val bean: TaskRewardBean?,
    private val isDouble: Boolean,
    private val task: HomeDialogTask,
    private val onClose: () -> Unit,
    private val entity: AdEntity
) : AdLoadListener {

    override fun onAdResult(adUnit: String, result: AdResult) {
        // Result types other than these two are ignored.
        when (result) {
            is AdEventReason -> Ad.onLoading()
            is AdResultClosed -> {
                if (result.isSuccess()) {
                    CheckInRewardTracker.recordAdClosed(bean, isDouble)
                    // isDouble picks which dialog field of the shared task is dismissed, so a
                    // double-reward close only reaches a dialog already stored in
                    // checkInVideoDialog.
                    if (!isDouble) task.checkInDialog?.dismiss()
                    else task.checkInVideoDialog?.dismiss()

                    JSONArray().apply { put(bean?.id) }
                        .let { array ->
                            launchCoroutine {
                                // A null response skips finishing the welfare flow and the
                                // claimed-reward tracking.
                                task.taskRepo.finishTaskRewards(false, array)?.let {
                                    WelfareFlow.finishWelfareFlow()
                                    CheckInRewardTracker.recordRewardClaimed(bean, isDouble)
                                }
                            }
                        }
                    // This runs as soon as the coroutine is launched and does not wait for the
                    // claim request, so the follow-up dialog or next task can start before the
                    // reward is confirmed.
                    onClose()
                    Ad.markShown(entity)
                } else AdBaseUtil.reset()
            }
        }
    }
}
