/*
 * Reacts to the daily check-in dialog. Closing it advances the home dialog queue, while claiming
 * plays a rewarded ad. A successful close of that ad may open the double-reward video dialog for
 * the same day, taken from doubleRewardListRef at indexRef, both of which
 * HomeDialogTask.handleCheckIn computes.
 */
package com.quadetor.business.component.task.dialog

import adentity.AdEntityProvider
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.tool.launchCoroutine
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.dialog.sign_in.CheckInListener
import com.quadetor.business.component.dialog.sign_in.CheckInVideoDialog
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import tracker.CheckInRewardTracker

/**
 * 签到弹窗回调，在奖励领取后决定是否展示双倍签到（视频）弹窗。
 *
 * 用户点击领取奖励后展示广告，
 * 广告奖励领取后若有对应的双倍奖励则展示视频双倍签到弹窗。
 *
 * @param task 首页弹窗任务调度器，用于操作弹窗和发送下一任务
 * @param activity 当前页面 Activity，用于创建弹窗和展示广告
 * @param rewardBean 当天签到奖励数据
 * @param doubleRewardListRef 双倍奖励列表引用，若不为空则展示视频双倍签到弹窗
 * @param indexRef 双倍奖励在签到列表中对应的日索引
 */
internal class CheckInCallback(
    private val task: HomeDialogTask,
    private val activity: FragmentActivity,
    private val rewardBean: TaskRewardBean,
    private val doubleRewardListRef: List<TaskRewardBean?>?,
    private val indexRef: Int?
) : CheckInListener {

    /**
     * 签到弹窗取消/关闭回调。
     *
     * 用户直接关闭签到弹窗时触发，推进到队列中的下一个任务。
     */
    override fun onCancel() {
        task.sendPriorityTask()
    }

    /**
     * 签到领取回调。
     *
     * 用户点击领取按钮后触发，记录奖励领取事件，然后请求广告。
     * 若存在双倍奖励数据，则在广告奖励领取后展示视频双倍签到弹窗。
     *
     * @param bean 被领取的奖励数据
     */
    override fun onRewardGranted(bean: TaskRewardBean?) {
        CheckInRewardTracker.recordCheckInReward(bean, false)
        val entity = AdEntityProvider.rewardEntity()
        // AdRewardListener runs this only after a successful ad close; if there is no double list,
        // or its entry at that index is null, nothing more is shown here.
        val onAdClose: () -> Unit = {
            doubleRewardListRef?.let { list ->
                val doubleRewardBean = list[indexRef!!]
                doubleRewardBean?.let { double ->
                    task.checkInVideoDialog = CheckInVideoDialog(activity).apply {
                        setData(double)
                        setListener(CheckInVideoCallback(task, activity, double))
                    }
                    task.checkInVideoDialog?.show()
                }
            }
        }
        launchCoroutine {
            // The claim uses the constructor's rewardBean rather than the bean passed to this
            // callback, and isDouble false, so the plain check-in dialog is the one dismissed.
            Ad.showAd(
                activity, entity, AdRewardListener(
                    rewardBean, false, task, onAdClose, entity
                )
            )
        }
    }
}
