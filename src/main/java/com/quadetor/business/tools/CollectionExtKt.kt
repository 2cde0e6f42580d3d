/*
 * Null-tolerant list indexing and a collection clear that does nothing on empty input.
 */
package com.quadetor.business.tools

/**
 * Returns null for a null list, an empty list, or any index outside 0..size-1 (for example -1 or
 * size); a null element also gives null.
 */
fun <T> List<T>?.getSafe(index: Int): T? {
    if (isNullOrEmpty()) {
        return null
    }
    if (index in 0 until size) {
        return this[index]
    }
    return null
}

fun <T> MutableCollection<T>.requestEmpty() {
    if (isNotEmpty()) {
        clear()
    }
}
