/*
 * Moves to item 0 at once by calling the activity's layout manager directly, with no smooth
 * scrolling.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

/**
 * 恢复布局,滚动到顶部
 */
class ScrollHistoryLayoutTopRunnable(private val recyclerView: RecyclerView, private val activity: ReaderActivity) : Runnable {
    override fun run() {
        activity.mLinearLayoutManagerImpl.scrollToPosition(0)
    }
}
