/*
 * Runnable that switches the reader to a new book detail: it marks the settings panel as loading a
 * chapter, stores the detail as the current book, turns off load-more, then asks the adapter and
 * view model to update.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.keepdata.BookDetail

class BookDetailRunnable(
    private val view: RecyclerView,
    private val activity: ReaderActivity,
    private val detail: BookDetail
) : Runnable {

    override fun run() {
        activity.binding.settingPanel.isChapterLoadingState = true

        activity.readerContext.currentBook = detail
        activity.binding.readerSmartRefresh.setEnableLoadMore(false)
        activity.mReaderAdapter.requestAttrChange()

        activity.mReaderViewModel.requestDefaultChangeDetail()
    }
}
