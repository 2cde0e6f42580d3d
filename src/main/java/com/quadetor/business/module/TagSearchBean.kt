package com.quadetor.business.module

import com.quadetor.business.keepdata.BookDetail

/**
 * One page of books found by tags; total counts all matches.
 */
data class TagSearchBean(
    val list: List<BookDetail>? = null,
    val total: Long = 0
)
