/*
 * Scrolls past the first list item by its measured height, then saves that height as both chapter
 * height and chapter offset.
 */
package com.quadetor.read.components.read

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ScrollByFirstItemRunnable(private val recyclerView: RecyclerView, private val activity: ReaderActivity) : Runnable {
    override fun run() {
        val firstView: View? = activity.mLinearLayoutManagerImpl.findViewByPosition(0)
        // If position 0 has no laid-out view, this is 0, so nothing scrolls and zeros are saved.
        val height = firstView?.height ?: 0

        recyclerView.scrollBy(0, firstView?.height ?: 0) // 利用第一条记录的高度 滚动

        // 更新阅读历史记录
        activity.mReaderViewModel.updateHistory(
            chapterHeight = height,
            chapterOffset = height
        )
    }
}
