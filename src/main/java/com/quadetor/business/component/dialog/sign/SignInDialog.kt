/*
 * Shows a centered sign-in reward dialog whose video view runs a looping scale animation from
 * creation. parseSignInData stores the reward and fills the count and points texts, and
 * setListener attaches an ISignInListener. A tap on the video view calls checkInVideo with the
 * stored reward, false and null, and leaves the dialog open. The close button dismisses first and
 * then calls closeDialog.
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
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.animateScaleLoop
import com.quadetor.business.widget.AdWatchVideoView

/**
 * 签到奖励弹框
 */
class SignInDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnClickListener {
        private var taskReward: TaskRewardBean? = null
        private var listener: ISignInListener? = null
        private val closeView = lazy { findViewById<ImageView>(R.id.diaSiIvClose) }
        private val rewardCountView = lazy { findViewById<TextView>(R.id.diaSiTvRewardsCount) }
        private val rewardPointsView = lazy { findViewById<TextView>(R.id.diaSiTvRewardsPoint) }
        /**
         * Like the other views, this one is looked up once on first read and then cached; init
         * does that read right after setContentView.
         */
        private val watchVideoView = lazy { findViewById<AdWatchVideoView>(R.id.diaSiLayRewards) }
        init {
            setContentView(R.layout.dialog_sign_in)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(closeView.value, watchVideoView.value)

            // Skipped when the lookup returned null.
            watchVideoView.value?.let { it.animateScaleLoop() }
        }
        @SingleClick
        override fun onClick(view: View) {
            when(view) {
                closeView.value -> {
                    dismiss()
                    listener?.closeDialog()
                }
                watchVideoView.value -> {
                    // The false flag is what separates this call from SignInDoubleDialog, which
                    // passes true.
                    listener?.checkInVideo(taskReward, false, null)
                }
            }
        }
        fun parseSignInData(signInReward: TaskRewardBean?):Builder {
            if(null != signInReward) {
                taskReward = signInReward
                rewardCountView.value?.let {
                    it.text = "X${signInReward.rewardsNumber}"
                }
                rewardPointsView.value?.let {
                    // Unlike the double dialog, this text uses
                    // dialog_sign_tip_points_wait_for_you; for rewardsNumber 10 it reads "10 "
                    // followed by that string.
                    it.text = "${signInReward.rewardsNumber} ${appString(R.string.dialog_sign_tip_points_wait_for_you)}"
                }
            }
            return this
        }

        fun setListener(listener: ISignInListener):Builder {
            this.listener = listener
            return this
        }
    }
}
