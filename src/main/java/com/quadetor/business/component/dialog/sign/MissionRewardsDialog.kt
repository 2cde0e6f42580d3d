/*
 * Shows a centered task-reward dialog and reports its two buttons to the caller. Callers chain
 * setTaskFinishData and setListener on Builder before showing it. When the video view is tapped,
 * the stored reward is handed to OnTaskListener.onJumpTaskAd. The close button notifies the
 * listener and then dismisses.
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
 * 任务奖励弹框
 */
class MissionRewardsDialog {

    /**
     * closeDialog has an empty default, so implementers need only supply onJumpTaskAd.
     */
    interface OnTaskListener {
        fun closeDialog() {}
        fun onJumpTaskAd(dialog: BaseDialog?, taskBean: TaskRewardBean?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnClickListener {
        private var listener: OnTaskListener? = null
        private var taskReward: TaskRewardBean? = null
        /**
         * Each lazy lookup caches its first result, so it must first be read after setContentView,
         * as init does.
         */
        private val closeView = lazy { findViewById<ImageView>(R.id.mrdIvClose) }
        private val rewardCountView = lazy { findViewById<TextView>(R.id.mrdTvRewardsCount) }
        private val rewardPointsView = lazy { findViewById<TextView>(R.id.mrdTvRewardsPoint) }
        private val watchVideoView = lazy { findViewById<AdWatchVideoView>(R.id.mrdLayVideo) }
        init {
            setContentView(R.layout.dialog_task_finish)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(closeView.value, watchVideoView.value)
        }
        @SingleClick
        override fun onClick(view: View) {
            when(view) {
                closeView.value -> {
                    listener?.closeDialog()
                    dismiss()
                }
                // The dialog is not dismissed here; the listener receives it through getDialog()
                // together with the stored reward, which is null if no data was set.
                watchVideoView.value -> {
                    listener?.onJumpTaskAd(getDialog(), taskReward)
                }
            }
        }
        fun setListener(listener: OnTaskListener): Builder {
            this.listener = listener
            return this
        }
        fun setTaskFinishData(taskRewardBean: TaskRewardBean?): Builder {
            // A null bean is ignored, keeping any earlier reward and texts.
            if(null != taskRewardBean) {
                taskReward = taskRewardBean
                rewardCountView.value?.let {
                    it.text = "X${taskRewardBean.rewardsNumber}"
                }
                rewardPointsView.value?.let {
                    it.text = "${taskRewardBean.rewardsNumber} ${appString(R.string.dialog_status_points_to_your_pocket)}"
                }
            }
            return this
        }
    }
}
