/*
 * Caches the last-read book id in memory, loaded from MMKV once, and writes every change back;
 * clearing stores 0.
 */
package com.quadetor.business.widget.gifts

import com.quadetor.base.storage.MMKVs

private var recentReadBookId: Long = MMKVs.getLong("LAST_READ_BOOK_ID", 0)

var userRecentReadBookId: Long
    get() = recentReadBookId
    set(value) {
        recentReadBookId = value
        MMKVs.putLong("LAST_READ_BOOK_ID", value)
    }

fun clearRecentReadBookId() {
    userRecentReadBookId = 0
}
