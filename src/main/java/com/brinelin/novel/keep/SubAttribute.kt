/*
 * Two subscription attributes that default to empty strings, so callers may omit either.
 */
package com.brinelin.novel.keep

data class SubAttribute(
    val contentType: String = "",
    val originTransactionId: String = ""
)
