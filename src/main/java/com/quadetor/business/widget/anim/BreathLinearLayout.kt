/*
 * Gives a linear layout a looping breathing pulse that scales it between full and 90% size.
 * startAnim and stopAnim control the pulse, and attaching to or detaching from a window pauses and
 * resumes a set that still exists. stopAnim drops the set, so reattaching does not start it again.
 */
package com.quadetor.business.widget.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

class BreathLinearLayout(context: Context, attr: AttributeSet?): LinearLayout(context, attr) {

    private var animatorSet: AnimatorSet? = null

    @SuppressLint("Recycle")
    fun startAnim(){
        // Cancelling the old set first stops two animators from driving scaleX and scaleY at the
        // same time.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        // A new animator is built and played in a fresh set on each call.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f)
        )
        with(objectAnimator) {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            // With REVERSE each 600 ms pass shrinks or grows, so one full breath takes 1200 ms and
            // never ends by itself.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animatorSet?.play(objectAnimator)
        animatorSet?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach cancels the set, isStarted is false, so the pulse starts over when the
        // view is reattached.
        animatorSet?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    fun stopAnim(){
        animatorSet?.cancel()
        // Clearing the reference stops onAttachedToWindow from bringing the pulse back.
        animatorSet = null
        // Cancelling leaves the scale at its current mid-animation value, so it is set back by
        // hand.
        scaleX = 1f
        scaleY = 1f
    }
}
