/*
 * Search results: a nullable book list plus a lastId and end flag.
 */
package com.quadetor.business.keepdata.search

import com.quadetor.business.keepdata.BookDetail

data class SearchResult(
    val list: List<BookDetail>?,
    val lastId: Long,
    val end: Boolean
)
