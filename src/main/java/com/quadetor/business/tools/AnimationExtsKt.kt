/*
 * View animation helpers for Android. scaleAndAlphaGone runs a property-animator set that grows
 * and fades the view and then calls gone(). slideFromBottom and slideFromTop load a slide-in or
 * slide-out XML animation and change visibility around it: a view is made visible before it slides
 * in, and only set to GONE after it has slid out.
 */
package com.quadetor.business.tools

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.quadetor.business.R

/**
 * 带伸缩效果的渐隐动画
 * 放大 + 透明度变化 -> gone
 */
fun View.scaleAndAlphaGone() {
    // Each scale axis goes from 1.0 to 1.5 while alpha goes from 1.0 to 0.0, so the view ends at
    // 150% size and fully transparent.
    val scaleXAnim = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 1.5f)
    val scaleYAnim = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 1.5f)
    val alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)

    val animatorSet = AnimatorSet()
    // playTogether runs all three animators in parallel, and the set duration of 1000 ms applies
    // to each of them.
    animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim)
    animatorSet.duration = 1000
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The view is left transparent and scaled, and gone() is only called once the set has
            // finished.
            gone()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    animatorSet.start()
}

fun View.slideFromBottom(visible: Boolean, animationStart: (() -> Unit)? = null, animationEnd: (() -> Unit)? = null) {
    // Any view animation still running is cancelled first, so a new slide replaces it instead of
    // stacking on it.
    clearAnimation()
    val animation =
        AnimationUtils.loadAnimation(context, if (visible) R.anim.slide_bottom_in else R.anim.slide_bottom_out)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // When hiding, GONE is set only after the slide-out ends; setting it earlier would
            // hide the view before the animation could be seen.
            if (!visible) {
                this@slideFromBottom.visibility = View.GONE
            }
            animationEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })

    // When showing, the view must be VISIBLE before the animation starts, or the slide-in would
    // not be drawn.
    if (visible) {
        visibility = View.VISIBLE
    }
    // animationStart runs synchronously here, just before the animation is started, and not from
    // the listener's onAnimationStart.
    animationStart?.invoke()
    startAnimation(animation)
}

/**
 * Same flow as slideFromBottom, using the top slide resources.
 */
fun View.slideFromTop(visible: Boolean, animationStart: (() -> Unit)? = null, animationEnd: (() -> Unit)? = null) {
    clearAnimation()
    val animation =
        AnimationUtils.loadAnimation(context, if (visible) R.anim.slide_top_in else R.anim.slide_top_out)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            if (!visible) {
                this@slideFromTop.visibility = View.GONE
            }
            animationEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })

    if (visible) {
        visibility = View.VISIBLE
    }
    animationStart?.invoke()
    startAnimation(animation)
}
