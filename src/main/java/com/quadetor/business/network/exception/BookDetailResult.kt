/*
 * Outcome of loading book details: the loaded detail, a removed book, or no result.
 */
package com.quadetor.business.network.exception

import com.quadetor.business.keepdata.BookDetail

/**
 * 书籍详情的数据状态
 */
sealed class BookDetailResult {
    class SUCCESS(val bookDetail: BookDetail) : BookDetailResult()
    object REMOVED : BookDetailResult()
    object NULL : BookDetailResult()
}
