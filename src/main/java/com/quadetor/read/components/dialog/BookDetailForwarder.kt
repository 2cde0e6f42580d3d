package com.quadetor.read.components.dialog

import adapter.PopularBooksAdapter
import com.quadetor.business.keepdata.BookDetail

internal class BookDetailForwarder(
    private val builder: PullOffShelvesBooksTipDialogBuilder,
) : PopularBooksAdapter.OnItemClickListener {
    override fun onItemClick(bookDetail: BookDetail) {
        // The listener is notified before dismissal; a null listener still dismisses.
        builder.listener?.onBookSelected(bookDetail)
        builder.dismiss()
    }
}
