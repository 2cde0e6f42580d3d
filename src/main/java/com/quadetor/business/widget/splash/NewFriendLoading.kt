/*
 * Loading view whose seek bar sits at 30 after inflation and, on startProgress, animates to 100
 * over three seconds, then reports TAGS_LOADING_END to the listener. Only one animator is kept: a
 * restart cancels the old one and detaching cancels and drops it. Animator.cancel also calls
 * onAnimationEnd, so a cancelled run still notifies its own listener.
 */
package com.quadetor.business.widget.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutNewFriendLoadingBinding

class NewFriendLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding = LayoutNewFriendLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    private var progressAnimator: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Matches the animator's start value, so the bar does not jump when the animation begins.
        binding.seekBarProgress.setProgress(30)
    }

    fun startProgress(listener: INewFriendSexListener?) {
        uploadNewFriendLoadingDisplay()
        progressAnimator?.cancel()
        // Uses the default accelerate-decelerate interpolator, so the value at 1500 ms is not
        // exactly 65.
        progressAnimator = ValueAnimator.ofInt(30, 100).apply {
            duration = 3000
            addUpdateListener { animation ->
                binding.seekBarProgress.setProgress(animation.animatedValue as Int)
            }
        }
        progressAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // With a null listener, completion is silent.
                listener?.wantIntent(NewFriendIntent.TAGS_LOADING_END)
            }
        })
        progressAnimator?.start()
    }

}
