package com.quadetor.read.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

// View and Touch Event: This custom ViewGroup lays out its children side by side
// and reports horizontal swipes to its listener as page changes.
class PageContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Minimum travel in pixels, scaled for the device, before a move counts as a swipe.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var listener: IPageContainerListener? = null

    // Custom layout: This class overrides onMeasure and onLayout to customize the layout process.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the sum of visible children, height the tallest one, e.g. two 360 wide children
        // give 720.
        var width = 0
        var height = 0
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Gone children take no space
            if (child.visibility == View.GONE) continue
            // Custom layout: Measures each child view.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width += child.measuredWidth
            height = max(height, child.measuredHeight)
        }
        // Custom layout: Sets the measured dimensions of the layout.
        setMeasuredDimension(width, height)
    }

    /**
     * Visible children are placed left to right from x 0 in child order at their measured size;
     * the given bounds are not used.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = this.childCount
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val right = left + child.measuredWidth
                // Custom layout: Arranges the child views in a horizontal layout.
                child.layout(left, 0, right, child.measuredHeight)
                left = right
            }
        }
    }

    private var downX = 0f
    private var downY = 0f

    // Touch and Gesture Interaction: This method overrides onInterceptTouchEvent to handle touch events.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Touch Event Handling: Records the initial touch position.
                return false // do not intercept the down event
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val diffX = abs(downX - moveX)
                val diffY = abs(downY - moveY)
                // Touch Event Handling: Compares the touch displacement to the touch slop to determine if it is a swipe.
                if (diffX > touchSlop && diffX > diffY)
                    return true // intercept move event, just need move x at least touchSlop
            }
        }
        // Touch Event Handling: Continues the normal touch event handling.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touch Event Handling: Records the initial touch position.
                downX = event.x
                downY = event.y
                // Returning true on down keeps the rest of the gesture coming here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                val diffX = abs(downX - moveX)
                val diffY = abs(downY - moveY)
                // Touch Event Handling: When a swipe is detected, keeps the initial touch x position, so
                // the up delta is measured from the first touch.
                if (diffX > touchSlop && diffX > diffY) {
                    return true
                }
            }
            // Cancel is handled like up, so an interrupted swipe can still change page.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val upX = event.x
                // Positive deltaX means a right-to-left swipe, e.g. down at 300 and up at 100
                // gives 200.
                val deltaX = downX - upX
                // Touch and Gesture Interaction: This class handles horizontal swipe gestures to trigger page changes.
                // Touch Event Handling: Determines the direction of the swipe and triggers the appropriate action.
                if (deltaX > touchSlop) {
                    listener?.pageNext()
                } else if (upX - downX > touchSlop) {
                    listener?.pageLast()
                }
                ViewCompat.postInvalidateOnAnimation(this)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // Redraws when there is a next page to the right.
    fun pageNext() {
        // A next page exists when one more width still fits, e.g. scrollX 0, width 360, measured
        // 1080: 360 <= 720.
        val dx = scrollX + this.width
        val move = dx <= measuredWidth - this.width
        if (!move) return
        ViewCompat.postInvalidateOnAnimation(this)
    }

    // Redraws when there is a previous page to the left.
    fun pageLast() {
        val dx = scrollX - this.width
        // A previous page exists only when going back one width stays at or right of 0.
        val move = dx >= 0
        if (!move) return
        ViewCompat.postInvalidateOnAnimation(this)
    }

    fun setListener(listener: IPageContainerListener) {
        this.listener = listener
    }
}
