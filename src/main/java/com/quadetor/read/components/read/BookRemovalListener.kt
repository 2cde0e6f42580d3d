/*
 * Listener for the book pull-off-shelves dialog that closes the reader on either choice; picking a
 * book to read also opens that book's reader page.
 */
package com.quadetor.read.components.read

import com.quadetor.business.arouter.readerService
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.dialog.IBookPullOffShelvesListener

class BookRemovalListener(private val activity: ReaderActivity) : IBookPullOffShelvesListener {

    override fun onClose() {
        activity.finish()
    }

    override fun onReadNowBook(bookDetail: BookDetail) {
        activity.finish()
        // The safe call skips the launch when readerService is null.
        readerService?.startReadPage(bookDetail.bookId, "Book removal detection")
    }
}
