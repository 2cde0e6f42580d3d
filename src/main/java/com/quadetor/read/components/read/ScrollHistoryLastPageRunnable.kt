/*
 * Jumps to the last adapter item and saves it as the current page, counted from 1, with the item
 * count as total.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

class ScrollHistoryLastPageRunnable(private val recyclerView: RecyclerView, private val activity: ReaderActivity) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(activity.mReaderAdapter.data.lastIndex)
        // 更新阅读历史记录
        activity.mReaderViewModel.updateHistory(
            page = activity.mReaderAdapter.data.lastIndex + 1,
            totalPage = activity.mReaderAdapter.itemCount
        )
    }
}
