/*
 * Plays the same sweep on a plain View. startFlicker builds an endless, linear 1.5-second animator
 * from -width/3 to width and passes mode 1, the band width and this view to the listener. onDraw
 * fills the whole view with paint. A size change or an attach starts the sweep, and a detach
 * cancels it and clears the field so that the next attach starts afresh.
 */
package com.quadetor.business.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Light band that sweeps over the view behind it; the band is painted by [GradientAnimationListener].
 */
class FlickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startFlicker()
    }

    private fun startFlicker() {
        // Cancelling before creating keeps a single animator; with width 0 none is made, and
        // onSizeChanged starts it once the view is laid out.
        animator?.cancel()
        if (width == 0) return
        // For a width of 90 the band is 30 wide and the value runs from -30 to 90.
        val gradientWidth = width / 3f
        animator = ValueAnimator.ofFloat(-gradientWidth, width.toFloat()).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(GradientAnimationListener(1, gradientWidth, this@FlickerView))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before the first layout the width is 0 and this makes nothing; it matters after a
        // detach, which set the animator to null.
        if (animator == null) startFlicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
