package com.quadetor.read.widgets.read.intercept

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import com.quadetor.base.tool.logE
import com.quadetor.read.constant.ReadingTouchOP
import com.quadetor.read.widgets.read.ReadingTouchContainer
import kotlin.math.abs

class ReaderInterceptNestedScrollView (context: Context,attrs: AttributeSet?): NestedScrollView(context,attrs) {

    /**
     * Right edge of the left third of the view width, in pixels.
     * Touches from 0 up to this value count as the left area.
     */
    private var leftThird = 0

    /**
     * Right edge of the middle third of the view width, in pixels.
     * Touches from leftThird up to this value count as the middle area.
     */
    private var rightThird = 0

    private var downX = 0f
    private var downY = 0f

    private var isMoved = false

    /**
     * When this is null, taps in all three areas do nothing.
     */
    var readerTouchOperationListener: ReadingTouchContainer.EmptyReadingOperation? =
        null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        leftThird = w / 3
        // For example, w = 900 gives leftThird 300 and rightThird 600. Then x 0..300 is left,
        // 301..600 is middle and above 600 is right. Both stay 0 until the first layout.
        rightThird = w * 2 / 3
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isMoved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val tmpX = event.x
                val tmpY = event.y
                val deltaX = abs(tmpX - downX)
                val deltaY = abs(tmpY - downY)
                // 移动了一段距离才认定
                isMoved =
                    deltaX > ViewConfiguration.get(context).scaledTouchSlop
                            || deltaY > ViewConfiguration.get(context).scaledTouchSlop
                logE("NestedScrollView / ACTION_MOVE : isMoved = $isMoved ")

                // A mostly horizontal move returns false and skips NestedScrollView handling for
                // that event. A tie between deltaX and deltaY counts as vertical.
                if (deltaX > deltaY) {
                    // 横向滑动
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {

                // 当没有移动时
                if (!isMoved) {
                    logE("NestedScrollView / ACTION_UP")

                    val imagePosX = event.x.toInt()
                    // 上一页
                    if (imagePosX in 0..leftThird) {
                        readerTouchOperationListener?.onTouch(ReadingTouchOP.LEFT)
                    } else if (imagePosX in (leftThird + 1)..rightThird) {
                        // 呼出操作
                        readerTouchOperationListener?.onTouch(ReadingTouchOP.MIDDLE())
                    } else {
                        // 下一页
                        readerTouchOperationListener?.onTouch(ReadingTouchOP.RIGHT)
                    }
                }
            }
        } // end when
        // UP is still passed on so NestedScrollView ends its own drag or fling state.
        return super.onTouchEvent(event)
    }
}
