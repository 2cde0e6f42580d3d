/*
 * One search suggestion; isBookType compares type with "book" exactly, case-sensitive.
 */
package com.quadetor.business.keepdata.search

data class SearchHintResult(
    val bookId: Long,
    val keyword: String,
    val type: String
) {
    fun isBookType(): Boolean = type == "book"
}
