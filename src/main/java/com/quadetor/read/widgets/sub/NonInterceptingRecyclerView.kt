/*
 * A RecyclerView that blocks its own scrolling: its touch handler always returns false, and
 * position-based scroll requests do nothing.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NonInterceptingRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 重写 onTouchEvent 方法
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 不拦截滑动事件，返回 false
        return false
    }
    /**
     * Every scroll state change is followed by stopScroll, so any drag or fling motion is halted
     * at once.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // 停止任何自动滚动
        stopScroll()
    }
    override fun scrollToPosition(position: Int) {
        // 防止滚动到指定位置
    }

    override fun smoothScrollToPosition(position: Int) {
        // 防止平滑滚动
    }
}
