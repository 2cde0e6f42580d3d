/*
 * Shows a centered double-reward task dialog built the same way as MissionRewardsDialog, but with
 * its own layout and view ids, and it reports clicks through OnTaskFinishDListener.
 * setTaskDoubleData stores the reward and fills both texts. A tap on the video view passes the
 * dialog and that reward to onJumpTaskDoubleAd without closing it. The close button calls
 * closeDialog before dismissing.
 */
package com.quadetor.business.component.dialog.sign

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import com.quadetor.business.widget.AdWatchVideoView

/**
 * 任务双倍奖励弹框
 */
class MissionRewardsDoubleDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnClickListener {
        private var taskDoubleReward: TaskRewardBean? = null
        private var listener: OnTaskFinishDListener? = null
        private val closeView = lazy { findViewById<ImageView>(R.id.mrdDoubleIvClose) }
        private val rewardCountView = lazy { findViewById<TextView>(R.id.mrdDoubleTvRewardsCount) }
        private val rewardPointsView = lazy { findViewById<TextView>(R.id.mrdDoubleTvRewardsPoint) }
        private val watchVideoView = lazy { findViewById<AdWatchVideoView>(R.id.mrdDoubleLayVideo) }
        init {
            setContentView(R.layout.dialog_task_finish_d)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Reading closeView.value and watchVideoView.value here is their first lookup, so the
            // cached results come from the layout just set.
            setOnClickListener(closeView.value, watchVideoView.value)
        }
        @SingleClick
        override fun onClick(view: View) {
            when(view) {
                closeView.value -> {
                    // The listener is told before dismiss runs; the sign-in dialogs use the
                    // opposite order.
                    listener?.closeDialog()
                    dismiss()
                }
                watchVideoView.value -> {
                    listener?.onJumpTaskDoubleAd(getDialog(), taskDoubleReward)
                }
            }
        }
        fun setListener(listener: OnTaskFinishDListener): Builder {
            this.listener = listener
            return this
        }
        fun setTaskDoubleData(taskDoubleBean: TaskRewardBean?): Builder {
            if(null != taskDoubleBean) {
                taskDoubleReward = taskDoubleBean
                rewardCountView.value?.let {
                    it.text = "X${taskDoubleBean.rewardsNumber}"
                }
                // For rewardsNumber 20 the count view shows "X20" and the points view shows "20 "
                // plus the localized points string.
                rewardPointsView.value?.let {
                    it.text = "${taskDoubleBean.rewardsNumber} ${appString(R.string.dialog_status_points_to_your_pocket)}"
                }
            }
            return this
        }
    }
}
