/*
 * Gives null for null, non-numeric or overflowing text.
 */
package com.brinelin.novel.tool

val String?.toSafeLong: Long?
    get() {
        return runCatching { this?.toLong() }.getOrNull()
    }
