/*
 * Jumps the held list straight to its first item, without animation or smooth scrolling.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

/**
 * 恢复布局,滚动到顶部
 */
class ScrollHistoryRecyclerTopRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(0)
    }
}
