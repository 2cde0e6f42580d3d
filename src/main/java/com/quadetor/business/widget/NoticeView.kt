/*
 * Holds a list of strings and draws one of them at a time on a single baseline. An endless
 * 3-second animator keeps the baseline still for the first 80% of each cycle and then lifts it by
 * the view height. On each repeat the index moves to the next notice and wraps, the baseline
 * resets and the listener's onNoticeEnd is called. setData starts again from the first notice,
 * attaching starts the animation and detaching stops it.
 */
package com.quadetor.business.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * One-line notice ticker: shows the notices one after another, each scrolling up out of the view.
 */
class NoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Read only when the lazy paint is first built, so a change after the first draw does not
     * reach the paint.
     */
    var textColor: Int = Color.parseColor("#242424")
    var textSize: Float = 12 * resources.displayMetrics.scaledDensity
    /**
     * baselineY moves during the scroll; initialBaselineY is the resting position, set in
     * onSizeChanged.
     */
    var baselineY = 0f
    var initialBaselineY = 0f

    private val data = ArrayList<String>()
    private var index = 0
    private var listener: OnNoticeItemClickListener? = null
    private var animator: ValueAnimator? = null

    // Text paint in the Poppins font; the baseline is centred vertically in the view
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = textColor
            textSize = this@NoticeView.textSize
            textAlign = Paint.Align.LEFT
            val poppinsRegular = resources.getString(com.quadetor.base.R.string.poppins_regular)
            runCatching { Typeface.createFromAsset(context.assets, poppinsRegular) }.getOrNull()?.let { typeface = it }
        }
    }

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        index = 0
        invalidate()
        // If an animator is already running, startAnim returns early, so new data keeps the
        // current cycle timing while the index starts at 0.
        startAnim()
    }

    fun setOnItemClickListener(listener: OnNoticeItemClickListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Roughly centres the text: for h = 40 and a text size of 36 px the baseline is 20 + 12 =
        // 32.
        baselineY = h / 2.0f + (textSize / 3.0f)
        initialBaselineY = baselineY
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimInternal()
    }

    private fun startAnim() {
        // No animation runs with empty data or while detached, and a second call made while one
        // runs does nothing.
        if (animator != null || data.size == 0 || !isAttachedToWindow) return
        // Each cycle holds the notice for most of the time, then scrolls it up by one line height.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val fraction = it.animatedFraction
                // At fraction 0.9 the baseline is initial minus half the height, so the text is
                // halfway out; at 1.0 it is a full height up.
                baselineY = if (fraction < 0.8f) initialBaselineY
                else initialBaselineY - (fraction - 0.8f) / 0.2f * height
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    // The modulo wraps the index: with 3 notices it goes 0, 1, 2, 0.
                    index = (index + 1) % data.size
                    baselineY = initialBaselineY
                    listener?.onNoticeEnd()
                }
            })
            start()
        }
    }

    fun stopAnimInternal() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        // Clearing the field lets the next attach or setData build a fresh animator.
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        // The modulo keeps the index in range even if the list got shorter.
        canvas.drawText(data[index % data.size], paddingLeft.toFloat(), baselineY, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && data.isNotEmpty()) {
            listener?.onNoticeItemClick(index % data.size)
            performClick()
        }
        // Every event is consumed so that the ACTION_UP after a down arrives here; the click is
        // reported only on ACTION_UP.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    interface OnNoticeItemClickListener {
        fun onNoticeItemClick(index: Int)
        fun onNoticeEnd()
    }
}
