/*
 * Builds the rating dialog: a FiveStars row plus close, remind-later and feedback buttons. Star
 * choices are forwarded through the callback registered in init. The buttons only dismiss, except
 * feedback, which also tries to open the feedback screen from the topmost activity.
 */
package com.quadetor.business.component.dialog.score

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.pageSource.Source
import com.quadetor.business.R
import com.quadetor.business.arouter.appService
import com.quadetor.business.tools.showCommonError

class EvaluateDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        val closeButton by lazy { findViewById<TextView>(R.id.tv_close) }
        val starsView by lazy { findViewById<FiveStars>(R.id.five_stars) }
        val remindLaterButton by lazy { findViewById<TextView>(R.id.tv_remind_later) }
        val feedbackButton by lazy { findViewById<TextView>(R.id.tv_feedback) }

        init {
            setContentView(R.layout.dialog_evaluate_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(this.closeButton, this.remindLaterButton, this.feedbackButton, this.starsView)
            // A chosen rating goes to androidx.room.support.MergedCapturingLambda kind 23.
            this.starsView?.registerStarsCallback { androidx.room.support.MergedCapturingLambda(this, 23)(it) }
        }

        fun setType(type: String): Builder {
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                // Close and remind-later behave the same here, since both just dismiss. A tap on
                // the stars view itself matches no branch.
                this.closeButton, this.remindLaterButton -> dismiss()
                this.feedbackButton -> {
                    // Dismiss happens first, so the dialog is gone whether feedback opens or the
                    // error shows.
                    dismiss()
                    val activity = ActivityUtils.getTopActivity()
                    if (null != activity) {
                        val service = appService
                        if (null != service) {
                            service.launchFeedback(activity, Source.ep.from)
                            return
                        }
                    }
                    // Reached when there is no top activity or appService is null; the return
                    // above skips it once feedback launches.
                    showCommonError()
                }
            }
        }
    }
}
