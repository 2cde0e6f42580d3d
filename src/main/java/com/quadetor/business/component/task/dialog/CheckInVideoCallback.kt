/*
 * Reacts to the double-reward video dialog. Closing it advances the home dialog queue, while
 * claiming plays the double-reward ad. On a successful close, AdRewardListener dismisses
 * checkInVideoDialog, claims with isDouble true and then runs the close callback below.
 */
package com.quadetor.business.component.task.dialog

import adentity.AdEntityProvider
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quadetor.base.tool.launchCoroutine
import com.quadetor.business.R
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.dialog.sign_in.CheckInVideoListener
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.ColorUtils
import tracker.CheckInRewardTracker

/**
 * 签到视频弹窗回调，处理双倍签到奖励的广告展示与领取。
 *
 * 用户点击视频签到领取后展示激励广告，
 * 广告关闭后完成双倍奖励领取并推进下一个任务。
 *
 * @param task 首页弹窗任务调度器，用于操作弹窗和发送下一任务
 * @param activity 当前页面 Activity，用于展示广告
 * @param rewardBean 双倍签到奖励数据，用于领取奖励及埋点上报
 */
internal class CheckInVideoCallback(
    private val task: HomeDialogTask,
    private val activity: FragmentActivity,
    private val rewardBean: TaskRewardBean
) : CheckInVideoListener {

    /**
     * 签到视频弹窗取消/关闭回调。
     *
     * 用户直接关闭视频签到弹窗时触发，推进到队列中的下一个任务。
     */
    override fun onCancel() {
        task.sendPriorityTask()
    }

    /**
     * 视频签到领取回调。
     *
     * 用户点击视频签到领取后，弹出激励广告，
     * 广告关闭后完成双倍奖励领取、展示 Toast 提示并推进下一任务。
     *
     * @param bean 被领取的双倍奖励数据
     */
    override fun onRewardGranted(bean: TaskRewardBean?) {
        CheckInRewardTracker.recordCheckInReward(bean, true)
        val doubleEntity = AdEntityProvider.doubleRewardEntity()
        // Called only after a successful ad close: the next task is scheduled in a coroutine, then
        // the toast is shown.
        val onAdClose = {
            task.sendPriorityTask()
            ToastUtils.e(ColorUtils.getString(R.string.ad_timints_to_your_pocket))
        }
        // The claim uses the constructor's rewardBean, which is the double entry that
        // CheckInCallback passed in.
        launchCoroutine {
            Ad.showAd(
                activity, doubleEntity, AdRewardListener(
                    rewardBean, true, task, onAdClose, doubleEntity
                )
            )
        }
    }
}
