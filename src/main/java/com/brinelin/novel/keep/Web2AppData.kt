/*
 * Pairs a PHead with a product key string as one immutable value.
 */
package com.brinelin.novel.keep

data class Web2AppData(
    val phead: PHead,
    val prodKey: String
)
