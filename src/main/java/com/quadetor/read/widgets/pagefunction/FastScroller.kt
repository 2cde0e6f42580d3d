/*
 * Draws a draggable thumb bitmap beside a RecyclerView and keeps the two in step both ways.
 * Dragging maps the touch y to an adapter position and scrolls the list there. List scrolls
 * recompute the thumb offset from the list's scroll offset and range in updateThumb. A main-thread
 * handler and hideCounter hide the view after idle time, and touch down, a new user drag and loss
 * of visibility each cancel that countdown. Neither direction works until setRecyclerView has been
 * called.
 */
package com.quadetor.read.widgets.pagefunction

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ImageUtils
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import kotlin.math.abs

class FastScroller(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        val initialState = 0
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Its width sets the view's width and its height limits how far the thumb can travel.
     */
    private var thumbBitmap: Bitmap? =
        ImageUtils.getBitmap(R.drawable.read_ic_chapter_scroll_bar_thumb)
    /**
     * Top edge of the thumb in view pixels, kept between 0 and the view height minus the thumb
     * height while dragging.
     */
    private var thumbOffset = 0f
    /**
     * True from touch down until up or cancel; while it is set, list scroll callbacks leave the
     * thumb where the finger put it.
     */
    private var isDragging = false
    /**
     * Set when the list enters a user drag, so the idle callback schedules the hide once per drag.
     */
    private var isScrolling = false
    private var recyclerView: RecyclerView? = null
    /**
     * Every place that cancels the hide message also resets this to 0, so the next countdown
     * starts from the beginning.
     */
    private var hideCounter = 0

    // Hides the scroller with a transition after two idle ticks of 2 s each.
    private val hideHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (1 == msg.what) {
                hideCounter++
                if (hideCounter == 2) {
                    hideCounter = 0
                    TransitionManager.beginDelayedTransition(parent as ViewGroup)
                    this@FastScroller.gone()
                } else {
                    sendEmptyMessageDelayed(1, 2000)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(thumbBitmap!!, 0f, thumbOffset, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Width is the bitmap width plus end padding; height takes whatever size the parent
        // offers, in any measure mode.
        val thumbWidth: Int = thumbBitmap!!.width + paddingEnd
        setMeasuredDimension(thumbWidth, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touch down cancels a pending hide so the scroller stays shown while it is held.
                hideHandler.removeMessages(1)
                hideCounter = 0
                isDragging = true
            }

            MotionEvent.ACTION_MOVE -> {
                var offset = event.y
                if (recyclerView == null) {
                    return true
                }
                recyclerView?.adapter?.let { adapter ->

                    val targetPos: Float = offset / height * adapter.itemCount
                    recyclerView?.post {
                        recyclerView?.scrollToPosition(targetPos.toInt())
                    }

                    // Keeps the whole thumb inside the view, e.g. a height of 1200 and a 100 px
                    // thumb give offsets 0 to 1100.
                    if (offset < 0) {
                        offset = 0f
                    } else if (offset > height - thumbBitmap!!.height.toFloat()) {
                        offset = height - thumbBitmap!!.height.toFloat()
                    }
                    thumbOffset = offset
                    invalidate()
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                hideHandler.sendEmptyMessageDelayed(1, 2_000)
            }

            else -> {
                return true
            }
        }
        return true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Dropping pending ticks when hidden means the next show starts with a fresh count.
        if (visibility != VISIBLE) {
            hideHandler.removeCallbacksAndMessages(null)
            hideCounter = 0
        }
    }

    /**
     * Each call registers one more scroll listener; none is removed here.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView

        recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a scroll that passed through DRAGGING schedules the hide on IDLE; a
                    // scroll that never enters DRAGGING leaves isScrolling false.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isScrolling) {
                            isScrolling = false
                            hideHandler.sendEmptyMessageDelayed(1, 2_000)
                        }
                    } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                        if (!isScrolling) {
                            isScrolling = true
                            hideHandler.removeMessages(1)
                            hideCounter = 0
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Skipped while the thumb is being dragged, because the scroll that the drag
                    // triggers would otherwise pull the thumb back to the list-derived position.
                    if (abs(dy) > 0 && !isDragging) {
                        this@FastScroller.visible()
                        updateThumb()
                    }
                }
            })
        }
    }

    fun setThumbBitmap(@DrawableRes resId: Int) {
        // The new bitmap's size takes effect at the next measure and draw.
        thumbBitmap = ImageUtils.getBitmap(resId)
    }

    fun updateThumb() {
        recyclerView?.let { recyclerView ->
            if (recyclerView.adapter == null) {
                return@let
            }
            // Example: view height 1000, thumb 100, scroll offset 450, range 2000, list height
            // 1100 give 450 / 900 = 0.5, and 900 * 0.5 puts the thumb at 450.
            val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
            val verticalScrollRange = recyclerView.computeVerticalScrollRange()
            val proportion =
                (height - thumbBitmap!!.height) * (verticalScrollOffset / (verticalScrollRange - recyclerView.height)
                    .toFloat())
            thumbOffset = proportion
        }
        // Redraws even without a list or adapter, keeping the previous offset.
        invalidate()
    }
}
