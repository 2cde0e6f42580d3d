/*
 * RecyclerView for the reading page that splits its width into thirds and turns gestures into
 * EmptyReadingOperation calls. In page mode (isScrollModel false), a rightward, mostly horizontal
 * drag is intercepted and reported with a stored copy of its down event. Also in page mode, raw
 * events from drags or from the side thirds are forwarded for page turning, and unmoved taps in
 * the middle third become MIDDLE. In scroll mode only taps are reported, as LEFT, MIDDLE or RIGHT
 * by position. RecyclerView's own handling runs in every case, and vertical fling speed is
 * multiplied by velocityYScale, so 4000 becomes 2000 at the default 0.5.
 */
package com.quadetor.read.widgets.read

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.tool.logE
import com.quadetor.read.constant.MiddleTouch
import com.quadetor.read.constant.ReadingTouchOP
import com.quadetor.read.records.readingSetting
import kotlin.math.abs

class ReadingTouchContainer(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    companion object {}

    //region # 属性

    //region # 滑动 相关

    //缩放倍率
    var velocityYScale = 0.5f

    //fling时的Y轴速度
    override fun fling(velocityX: Int, velocityY: Int): Boolean =

        super.fling(velocityX, (velocityY * velocityYScale).toInt())
    //endregion

    //region # 滑动拦截方法
    private var downX = 0f
    /**
     * Start point and copy of the down event recorded while intercepting. These are kept apart
     * from touchDownX and touchDownY, which onTouchEvent uses for its own slop test.
     */
    private var downY = 0f
    private var downEvent: MotionEvent? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // RecyclerView decides first; if it already claims the gesture, nothing below runs and its
        // answer is returned.
        val intercept = super.onInterceptTouchEvent(ev)
        // 滚动模式不拦截
        if (!readingSetting.isScrollModel && !intercept) {
            val x = ev.x
            val y = ev.y
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                    // The previous copy is recycled before a new one is obtained, because
                    // MotionEvent.obtain hands out a pooled event that has to be given back.
                    downEvent?.recycle()
                    downEvent = MotionEvent.obtain(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = x - downX
                    // Example: a down at (100, 200) followed by a move to (130, 210) gives dx 30
                    // against a vertical change of 10, so the drag is taken. A leftward or mostly
                    // vertical drag is left to the children and RecyclerView.
                    if (dx > 0 && abs(dx) > abs(y - downY)) {
                        logE("onFakeTouchEvent", "阅读页 - 翻页")
                        // Passes the original down point to the operation first. Returning true
                        // then sends the rest of the gesture to onTouchEvent.
                        emptyReadingOperation?.onFakeTouchEvent(downEvent!!)
                        return true
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }


        return intercept
    }
    //endregion

    //region # 其他方法

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
    }

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var moved = false
    var emptyReadingOperation: EmptyReadingOperation? = null
    private var leftBoundary = 0
    private var rightBoundary = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 1080 gives boundaries 360 and 720. Both ends count as part of the
        // middle band in the range checks in onTouchEvent.
        leftBoundary = w / 3
        rightBoundary = w * 2 / 3
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Recomputed on every move, so a finger that drifts back inside the slop counts as
                // unmoved again.
                moved = (abs(touchDownX - event.x) > scaledTouchSlop
                        || abs(touchDownY - event.y) > scaledTouchSlop)
            }

            //点击，非滑动。
            MotionEvent.ACTION_UP -> if (!moved) {
                //滚动模式或点击中部时才分发点击
                if (readingSetting.isScrollModel
                    || event.x.toInt() in leftBoundary..rightBoundary
                ) {
                    logE("checkSettingMiddle", "阅读页 - 翻页")
                    val direction = MiddleTouch.DEFAULT
                    // In page mode only x in 360..720 (for width 1080) reaches here. An x of
                    // exactly 360 still matches this first range and reports LEFT. In scroll mode,
                    // a tap at 900 reports RIGHT.
                    if (event.x.toInt() in 0..leftBoundary) {
                        logE("onTouch(ReadingTouchOP.LEFT)", "阅读页 - 翻页")
                        emptyReadingOperation?.onTouch(ReadingTouchOP.LEFT)
                    } else if (event.x.toInt() > leftBoundary && event.x.toInt() <= rightBoundary) {
                        logE("MIDDLE", "阅读页 - 翻页")
                        emptyReadingOperation?.onTouch(ReadingTouchOP.MIDDLE(direction))
                    } else {
                        logE("onTouch(ReadingTouchOP.RIGHT)", "阅读页 - 翻页")
                        emptyReadingOperation?.onTouch(ReadingTouchOP.RIGHT)
                    }
                }
            }
        }
        // In page mode this forwards every event of a drag and every event whose x is outside the
        // middle band, including the down. A touch that starts in a side third is therefore seen
        // from its first event.
        if (!readingSetting.isScrollModel
            && (moved || event.x.toInt() !in leftBoundary..rightBoundary)
        ) {
            logE("onTouchEvent", "阅读页 - 翻页")
            emptyReadingOperation?.onTouchEvent(event)
        }
        // Always called, so RecyclerView still scrolls and keeps its own state whatever was
        // forwarded above.
        return super.onTouchEvent(event)
    }
    //endregion

    //region # 外部交互

    interface EmptyReadingOperation {

        /**
         * Receives the saved down event when a rightward drag is intercepted.
         */
        fun onFakeTouchEvent(event: MotionEvent)

        /**
         * Receives the tap result worked out in onTouchEvent.
         */
        fun onTouch(type: ReadingTouchOP)

        /**
         * Receives the raw events forwarded in page mode.
         */
        fun onTouchEvent(event: MotionEvent)
    }

    //endregion
}
