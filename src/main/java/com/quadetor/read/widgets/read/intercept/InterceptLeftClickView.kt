/*
 * A frame that asks its ancestors not to intercept touches, claims a gesture only when it starts
 * in its left half, and then consumes leftward moves.
 */
package com.quadetor.read.widgets.read.intercept

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.quadetor.base.tool.logE

/**
 * Description: 阅读页左侧点击失效
 *
 **/
class InterceptLeftClickView (context: Context,attrs: AttributeSet?): FrameLayout(context,attrs) {

    var downX = 0f

    /**
     * Runs for every event passing to children, so a scrolling parent cannot take the gesture;
     * interception itself keeps the FrameLayout default.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 禁止父View拦截事件
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        logE("InterceptLeftClickView onTouchEvent , event = ${event.actionMasked}")
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 记录固定按压的坐标
                downX = event.x
                val y = event.y
                logE("InterceptLeftClickView ACTION_DOWN")
                // A gesture is kept only if it starts in the left half, for example width 1080: x
                // 400 returns true, while x 700 returns false and the rest of the gesture bypasses
                // this view.
                return downX < width / 2
            }
            MotionEvent.ACTION_MOVE -> {

                val moveX = event.x
                // Leftward drags are consumed, while rightward or zero movement goes to the
                // FrameLayout default.
                return if (moveX - downX < 0) {
                    logE("InterceptLeftClickView ACTION_MOVE")
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
        } // end when
        return super.onTouchEvent(event)
    }
}
