/*
 * Callback contract: close, auto-read and read-now, the last two with optional book id.
 */
package com.quadetor.business.component.dialog.read.new_buyer

interface IBuyerGuessReadingListener {
    fun onClose()
    fun onAutoRead(bookId: Long?)
    fun onReadNow(bookId: Long?)
}
