/*
 * Callbacks from ReadExitRecDialog for its two buttons and for a tapped recommended book.
 */
package com.quadetor.business.component.dialog.read.exit

import com.quadetor.business.keepdata.BookDetail

interface IReadExitRecListener {

    fun keepReading()

    fun quit()

    fun enterBook(book: BookDetail)

}
