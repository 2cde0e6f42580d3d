/*
 * Shows a centered double sign-in reward dialog that shares ISignInListener with SignInDialog.
 * parseSignInDoubleData keeps the last non-null reward and writes its count and points texts. The
 * video view forwards that reward to checkInVideo with true as the second argument. Close
 * dismisses before notifying the listener.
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
import com.quadetor.business.widget.AdWatchVideoView

/**
 * 签到双倍奖励弹框
 */
class SignInDoubleDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnClickListener {
        private var taskReward: TaskRewardBean? = null
        private var listener: ISignInListener? = null
        private val closeView = lazy { findViewById<ImageView>(R.id.diaSiDoubleIvClose) }
        private val rewardCountView = lazy { findViewById<TextView>(R.id.diaSiDoubleTvRewardsCount) }
        private val rewardPointsView = lazy { findViewById<TextView>(R.id.diaSiDoubleTvRewardsPoint) }
        private val watchVideoView = lazy { findViewById<AdWatchVideoView>(R.id.diaSiDoubleLayRewards) }
        init {
            setContentView(R.layout.dialog_sign_in_double)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Reading both lazies here makes their first lookup run after setContentView, so the
            // cached views come from this layout.
            setOnClickListener(closeView.value, watchVideoView.value)
        }
        @SingleClick
        override fun onClick(view: View) {
            when(view) {
                closeView.value -> {
                    dismiss()
                    listener?.closeDialog()
                }
                watchVideoView.value -> {
                    // The dialog stays open; taskReward is null if parseSignInDoubleData was never
                    // given a bean.
                    listener?.checkInVideo(taskReward, true, null)
                }
            }
        }
        fun parseSignInDoubleData(signInDoubleReward: TaskRewardBean?): Builder {
            // A null argument changes nothing, so an earlier reward and its texts are kept.
            if(null != signInDoubleReward) {
                taskReward = signInDoubleReward
                rewardCountView.value?.let {
                    it.text = "X${signInDoubleReward.rewardsNumber}"
                }
                rewardPointsView.value?.let {
                    // For rewardsNumber 40 the texts read "X40" and "40 " plus the localized
                    // pocket string.
                    it.text = "${signInDoubleReward.rewardsNumber} ${appString(R.string.dialog_status_points_to_your_pocket)}"
                }
            }
            return this
        }

        fun setListener(listener: ISignInListener): Builder {
            this.listener = listener
            return this
        }
    }
}
