/*
 * Runs an endless, linear 1.5-second animation whose value goes from minus a third of the width up
 * to the full width, and passes each frame to the listener together with this view. dispatchDraw
 * then fills the whole view with paint on top of the children. The animator is rebuilt on every
 * size change, started again on attach if it is missing, and cancelled and dropped on detach.
 */
package com.quadetor.business.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Call-to-action button with a light band sweeping over it; the band is painted by
 * [GradientAnimationListener] in mode MODE_CONFIG_LOADING_VIEW.
 */
class ConfigLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Left public, and this class never sets its colour or shader; it only fills the full bounds
     * with it in dispatchDraw.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old animator is cancelled first so that two never run at once; a width of 0 leaves
        // no animator at all.
        animator?.cancel()
        if (w == 0) return
        // The band is a third of the width. For w = 300 it is 100 wide and the value runs from
        // -100 to 300, so the band starts fully off the left edge.
        val gradientWidth = w / 3f
        animator = ValueAnimator.ofFloat(-gradientWidth, w.toFloat()).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(
                GradientAnimationListener(GradientAnimationListener.MODE_CONFIG_LOADING_VIEW, gradientWidth, this@ConfigLoadingView)
            )
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The band is drawn over the button's children and background.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the sweep after a detach has cleared the animator; before the first layout the
        // width is 0, so onSizeChanged starts it instead.
        if (animator == null && width > 0) onSizeChanged(width, height, width, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
