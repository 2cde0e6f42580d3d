/*
 * Callbacks from the exit recommendation dialog: a chosen book to open, or a close.
 */
package com.quadetor.read.components.dialog

import com.quadetor.business.keepdata.BookDetail

interface OnExitRecommendationListener {
    fun onReadNowBook(bookDetail: BookDetail)

    fun onCloseDialog()
}
