/*
 * Flat record of attribution fields, all non-null strings, so every field must be supplied at
 * construction.
 */
package com.brinelin.novel.keep

data class Web2AppAttribute1(
    val actionSource: String,
    val book_version: String,
    val chapter_id: String,
    val email: String,
    val externalId: String,
    val fbId: String,
    val fbc: String,
    val fbclid: String,
    val fbp: String,
    val source: String,
    val utm_adset: String
)
