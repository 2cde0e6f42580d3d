/*
 * Forwards a tapped popular-book item to the builder's listener, then dismisses the builder.
 */
package com.quadetor.read.components.dialog

import com.quadetor.business.component.adapter.read.PopularBooksAdapter
import com.quadetor.business.keepdata.BookDetail

internal class BookDetailForwarder(
    private val builder: PullOffShelvesBooksTipDialogBuilder,
) : PopularBooksAdapter.OnPopularBooksListener {
    override fun onItemOnClick(bookDetail: BookDetail) {
        // With no listener set, this call is skipped and the tap only dismisses.
        builder.listener?.onBookSelected(bookDetail)
        builder.dismiss()
    }
}
