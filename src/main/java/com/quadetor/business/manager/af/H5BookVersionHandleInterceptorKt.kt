/*
 * Process-wide store that maps book ids to versions. addCurrentWebBookId writes it, and the form
 * interceptor reads it through getCurrentWebBookVersion.
 */
@file:JvmName("H5BookVersionHandleInterceptorKt")

package com.quadetor.business.manager.af

import android.util.ArrayMap

val currentWebBookIds = ArrayMap<Long, String>()
var currentWebBookIdWithVersion: String? = null

fun addCurrentWebBookId(bookId: Long?, bookVersion: String?) {
    if (bookId == null || bookVersion == null) return
    currentWebBookIds[bookId] = bookVersion
    // Overwrites the last pair, for example "42-v3".
    currentWebBookIdWithVersion = "$bookId-$bookVersion"
}

/**
 * 如果有，就返回，没有，就返回null
 */
fun getCurrentWebBookVersion(bookId: String): String? {
    return runCatching {
        // An id that is not a number, such as "12a", makes toLong throw, and runCatching turns
        // that into null.
        currentWebBookIds[bookId.toLong()]
    }.getOrNull()
}
