/*
 * Lets horizontal drags inside this container stay with its children, while vertical drags go back
 * to the scrolling ancestors. On each down it asks the parent chain not to intercept. It measures
 * moves against the down point and the system touch slop, and lifts the request on up or cancel.
 * Every event still goes through FrameLayout's normal dispatch.
 */
package com.quadetor.read.widgets.read.intercept

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Description: 横向滑动的容器（Banner、标签列表），横向拖动时不让阅读页的父 View 拦截事件
 **/
class InterceptHorFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Pixels a finger may move before a motion counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // 先禁止父View拦截，等方向明确后再决定
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // A mostly vertical drag is handed back to the parent, so the reader still scrolls.
                if (dy > touchSlop && dy > dx) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
