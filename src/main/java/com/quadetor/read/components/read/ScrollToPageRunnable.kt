/*
 * Jumps the list to a page numbered from 1. For example, target page 3 lands on adapter position
 * 2.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动到指定页
 */
class ScrollToPageRunnable(private val recyclerView: RecyclerView, private val targetPage: Int) : Runnable {
    override fun run() {

        // 索引从0开始，所以页码需要减1
        recyclerView.scrollToPosition(targetPage - 1)
    }
}
