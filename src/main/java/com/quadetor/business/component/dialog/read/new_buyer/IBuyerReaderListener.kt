/*
 * Callback contract: a close event and a read-now event with optional book id.
 */
package com.quadetor.business.component.dialog.read.new_buyer

interface IBuyerReaderListener {
    fun onClose()
    fun onReadNow(bookId: Long?)
}
