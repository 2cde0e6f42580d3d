/*
 * Extends IBaseListener's no-op hooks with a required read-now callback that carries the
 * BookDetail.
 */
package com.quadetor.business.listener.dialog

import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.IBaseListener

interface IBookPullOffShelvesListener : IBaseListener {
    fun onReadNowBook(bookDetail: BookDetail)
}
