/*
 * Callbacks for a book gift pack's free-read and close actions.
 */
package com.quadetor.business.component.dialog.read

interface IBookGiftPackListener {
    /**
     * 去免费阅读
     */
    fun toFreeRead(bookId: Long?,from:String)

    /**
     * 关闭
     */
    fun onClose()
}
