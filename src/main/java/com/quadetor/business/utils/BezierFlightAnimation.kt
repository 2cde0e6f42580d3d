/*
 * Animates icons flying between two views. Both positions are turned into the root view's
 * coordinates, and a control point above both ends shapes a quadratic Bezier. Each of imageCount
 * ImageViews is added to the root and driven by its own 0-to-1 ValueAnimator, started i ×
 * delayBetweenImages later. That animator's FlightAnimationUpdateListener gets the ends, the
 * control point and the image, and the image is removed when its animator ends.
 */
package com.quadetor.business.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Flies imageCount copies of a drawable from the centre of startView to the centre of endView
 * along a quadratic Bezier curve, one after another, in the window of startView.
 */
object BezierFlightAnimation {

    fun startFlightAnimation(
        startView: View,
        endView: View,
        @DrawableRes drawableRes: Int,
        imageCount: Int,
        duration: Long,
        delayBetweenImages: Long
    ) {
        // A root that is not a ViewGroup has nowhere to add images, so nothing animates.
        val root = startView.rootView as? ViewGroup ?: return
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        // 起点、终点换算成相对根布局的坐标
        val startPos = IntArray(2).also { startView.getLocationInWindow(it) }
        val endPos = IntArray(2).also { endView.getLocationInWindow(it) }
        // Converts window positions to root positions. For example, a start at x 300 in the window
        // with the root at x 50 becomes 250.
        for (i in 0..1) {
            startPos[i] -= rootPos[i]
            endPos[i] -= rootPos[i]
        }
        // 控制点在两点水平中间、高于较高点
        val controlPoint = PointF(
            (startPos[0] + startView.width / 2 + endPos[0] + endView.width / 2) / 2f,
            minOf(startPos[1], endPos[1]) - root.height / 4f
        )
        // imageCount 0 or less adds nothing. For the control point, centres at x 100 and 500 give
        // x 300. Tops at 800 and 200 with a root height of 2000 give y = 200 − 500 = −300.
        for (i in 0 until imageCount) {
            val flyImage = ImageView(startView.context).apply {
                setImageResource(drawableRes)
                // No update runs during startDelay, so alpha 0 keeps the waiting image hidden at
                // its initial position.
                alpha = 0f
            }
            root.addView(flyImage, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                // For example, with 100 ms between images, the images start at 0, 100, 200 ms and
                // so on.
                startDelay = i * delayBetweenImages
                addUpdateListener(
                    FlightAnimationUpdateListener(startPos, startView, controlPoint, endPos, endView, flyImage)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // onAnimationEnd also runs after a cancel, so a cancelled image is removed
                        // too.
                        root.removeView(flyImage)
                    }
                })
                start()
            }
        }
    }
}
