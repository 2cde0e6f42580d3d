package com.quadetor.read.components.read.flip

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller

/**
 * 翻页动画基类：记录触摸位置，由 [scrollAnim] 推进松手后的动画，动画结束时通知 [listener]。
 */
abstract class PageAnimation(
    @JvmField protected val screenWidth: Int,
    @JvmField protected val screenHeight: Int,
    @JvmField protected val view: View,
    @JvmField protected val listener: OnPageChangeListener,
) {
    /** 翻页宿主需要实现的回调 **/
    interface OnPageChangeListener {
        /** 没有发生翻页，隐藏动画层 **/
        fun viewCancel()

        /** 能否翻到下一页；execute 为 true 时宿主同时完成翻页 **/
        fun hasNext(execute: Boolean): Boolean

        /** 能否翻到上一页；execute 为 true 时宿主同时完成翻页 **/
        fun hasPrev(execute: Boolean): Boolean

        /** 动画结束，isCancel 为 true 表示翻页被取消 **/
        fun onPageAnimationEnd(isNext: Boolean, isCancel: Boolean)

        fun pageCancel()

        fun turnPage()
    }

    protected val scroller = Scroller(view.context)
    protected var startX = 0f
    protected var touchX = 0f
    protected var isRunning = false

    init {
        // The animation is painted from the host's onDraw, which a FrameLayout skips by default.
        view.setWillNotDraw(false)
    }

    abstract fun draw(canvas: Canvas)

    abstract fun onTouchEvent(event: MotionEvent): Boolean

    /** 由宿主的 computeScroll 调用，推进松手后的动画 **/
    abstract fun scrollAnim()
}
