package com.quadetor.read.components.read

/**
 * 滑动状态
 */
sealed interface ReadScroll {
    //闲置
    object SCROLL_STATE_IDLE : ReadScroll
    //滚动中
    object SCROLL_STATE_DRAGGING : ReadScroll
    //收尾中
    object SCROLL_STATE_SETTLING : ReadScroll
}
