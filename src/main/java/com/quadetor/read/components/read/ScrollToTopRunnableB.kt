/*
 * Moves the held list straight to its first item, with no scroll animation.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动到顶部
 */
class ScrollToTopRunnableB(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {

        recyclerView.scrollToPosition(0)
    }
}
