/*
 * Builds a centered dialog for a good-review reward with one confirm button. The confirm tap is
 * the only wired action, and it just dismisses the dialog.
 */
package com.quadetor.business.component.dialog.score

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class GoodReviewRewardDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val confirmButton by lazy { findViewById<TextView>(R.id.tv_confirm) }
        private val rewardView by lazy { findViewById<TextView>(R.id.tv_card_amount) }

        init {
            setContentView(R.layout.dialog_good_review_reward_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Only the confirm button gets the click listener, so the reward amount view takes no
            // taps here.
            setOnClickListener(this.confirmButton)
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view === confirmButton) {
                dismiss()
            }
        }
    }
}
