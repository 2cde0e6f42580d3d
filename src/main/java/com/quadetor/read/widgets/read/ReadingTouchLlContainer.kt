/*
 * LinearLayout version of the reading touch area; it uses the same split into thirds but reports
 * less. In page mode it consumes and forwards the down, forwards moves once they pass the touch
 * slop, and forwards any up that is not an unmoved tap in the middle band. An unmoved tap in the
 * middle band reports MIDDLE() instead. In scroll mode nothing is forwarded and only middle-band
 * taps are reported.
 */
package com.quadetor.read.widgets.read

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import com.quadetor.read.constant.ReadingTouchOP
import com.quadetor.read.records.readingSetting
import kotlin.math.abs

internal class ReadingTouchLlContainer(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    //region # 属性

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var moved = false
    /**
     * Set by the owner; every call on it is null-safe.
     */
    var emptyReadingOperation: EmptyReadingOperation? = null
    private var leftBoundary = 0
    private var rightBoundary = 0

    //endregion

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 900 gives boundaries 300 and 600.
        leftBoundary = w / 3
        rightBoundary = w * 2 / 3
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                moved = false
                if (!readingSetting.isScrollModel) {
                    emptyReadingOperation?.onTouchEvent(event)
                    // Returning true without calling super keeps this view as the target for the
                    // rest of the gesture in page mode.
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                moved = (abs(touchDownX - event.x) > scaledTouchSlop
                        || abs(touchDownY - event.y) > scaledTouchSlop)
                // Jitter below the slop is not forwarded. Each move that ends beyond the slop from
                // the down point is forwarded.
                if (moved && !readingSetting.isScrollModel) {
                    emptyReadingOperation?.onTouchEvent(event)
                }
            }

            MotionEvent.ACTION_UP -> {
                //点击，非滑动。并且在中部
                if (!moved) {
                    // Inside this band the MIDDLE() check is the one that matches. For example, an
                    // unmoved tap at 450 with width 900 reports MIDDLE() and returns without
                    // forwarding the up.
                    if (event.x.toInt() in leftBoundary..rightBoundary) {
                        if (event.x.toInt() in 0 until leftBoundary) {
                            emptyReadingOperation?.onTouch(ReadingTouchOP.LEFT)
                        }
                        if (event.x.toInt() in leftBoundary..rightBoundary) {
                            emptyReadingOperation?.onTouch(ReadingTouchOP.MIDDLE())
                        }
                        if (event.x.toInt() > rightBoundary) {
                            emptyReadingOperation?.onTouch(ReadingTouchOP.RIGHT)
                        }
                        return super.onTouchEvent(event)
                    }
                }
                // Reached for drags and for unmoved taps in a side third. In page mode, forwarding
                // the up ends the gesture that was forwarded from its down.
                if (!readingSetting.isScrollModel) {
                    emptyReadingOperation?.onTouchEvent(event)
                }
            }
        }
        // Scroll-mode downs and moves end up here.
        return super.onTouchEvent(event)
    }

    //region # 内部类

    interface EmptyReadingOperation {

        fun onTouchEvent(event: MotionEvent)

        fun onTouch(type: ReadingTouchOP)
    }

    //endregion
}
