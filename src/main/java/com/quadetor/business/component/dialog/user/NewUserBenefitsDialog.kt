/*
 * Builds a top-anchored new-user benefits dialog that blocks back presses and outside touches, and
 * it calls uploadLimitedBenefit when the builder is constructed. The close view becomes visible
 * only after closeDelayMillis, through a main-thread coroutine. Meanwhile a rotating image, a
 * looping scale on the claim button and a finger Lottie animation play. Claiming hands the dialog
 * to the listener without dismissing it. Closing calls the overridden dismiss, which also stops
 * the rotation, and then calls onClose.
 */
package com.quadetor.business.component.dialog.user

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.tool.launchMain
import com.quadetor.business.R
import com.quadetor.business.manager.read.NewUserWealManager
import com.quadetor.business.tools.animateScaleLoop
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.startRotating
import com.quadetor.business.tools.stopRotating
import com.quadetor.business.tools.visible
import com.quadetor.business.track.read.uploadLimitedBenefit
import kotlinx.coroutines.delay

class NewUserBenefitsDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder?>(context) {

        private var listener: OnNewUserBenefitsListener? = null
        /**
         * With 3000 ms the close view appears three seconds after the builder is constructed,
         * which gives the claim button time before the user can leave.
         */
        internal val closeDelayMillis = 3000L
        internal val closeView: ImageView? by lazy { findViewById(R.id.close_view) }
        private val rotatingView: ImageView? by lazy { findViewById(R.id.rotating_view) }
        private val claimButton: TextView? by lazy { findViewById(R.id.claim_button) }
        private val signInCountView: TextView? by lazy { findViewById(R.id.sign_in_count_view) }
        private val fingerAnimView: LottieAnimationView? by lazy { findViewById(R.id.finger_anim_view) }

        init {
            setContentView(R.layout.dialog_new_user_benefits_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.TOP)
            uploadLimitedBenefit()
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            this.rotatingView?.let {
                it.startRotating(12000L)
            }
            this.claimButton?.let {
                it.animateScaleLoop()
            }
            // Show the close button only after a delay
            launchMain {
                // The delay starts at construction rather than at show, so time spent before the
                // dialog is shown counts toward the three seconds.
                delay(closeDelayMillis)
                closeView?.let {
                    it.visible(true)
                }
            }
            // Prefixes the value with "x", so a value of 3 renders as "x3".
            signInCountView?.text = "x${NewUserWealManager.todaySignInData}"
            setOnClickListener(this.closeView, this.claimButton)
            this.fingerAnimView?.let {
                // A repeat count of 2 plays the animation three times in total before
                // onAnimationEnd hides the view.
                it.repeatCount = 2
                it.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        fingerAnimView?.gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                it.playAnimation()
            }
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    // Consuming every back-key event keeps the dialog open until the close view or
                    // the listener dismisses it.
                    return event?.keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }

        override fun dismiss() {
            // The rotation is stopped right after the base dismissal so that it does not keep
            // running on a view that is no longer shown; a dismissal through this builder,
            // including the close click, passes through here.
            super.dismiss()
            this.rotatingView?.let {
                it.stopRotating()
            }
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view === closeView) {
                dismiss()
                // onClose runs after dismiss, so the listener sees the dialog already closed.
                listener?.onClose()
            } else
                if (view === claimButton) {
                    // The dialog stays open; the listener receives it and can dismiss it when it
                    // is ready.
                    listener?.claimReadAdShow(getDialog())
                }
        }

        fun setListener(listener: OnNewUserBenefitsListener): Builder {
            this.listener = listener
            return this
        }
    }
}
