/*
 * Immutable holder of four strings and a Long bookId, all required, passed to
 * startNumberSearchAttribution.
 */
package com.brinelin.novel

data class NumberSearchData(
    val from: String,
    val mediaSource: String,
    val campaign: String,
    val adName: String,
    val bookId: Long
)
