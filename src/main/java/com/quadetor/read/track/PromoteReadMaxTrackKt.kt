/*
 * Tracks how far app-buyer users have read in the book they are attributed to. The furthest
 * chapter is kept in MMKV so it outlasts the process. It is sent as the promote_read_max user
 * property only the first time it is recorded and whenever a later chapter exceeds it.
 */
package com.quadetor.read.track

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.track.ThinkingManager

/**
 * A value of -1 means no chapter has been stored yet.
 */
var buyerReadMaxChapter: Int
    get() = MMKVs.getInt("BUYER_READ_MAX_CHAPTER", -1)
    set(value) {
        MMKVs.putInt("BUYER_READ_MAX_CHAPTER", value)
    }

fun submitMaxReadTrack(book: BookChapter?) {
    book ?: return
    // Chapter 0 counts as 1, so chapterNo 0 reports 1 and chapterNo 7 reports 7.
    val readMaxChapter = if (book.chapterNo == 0) 1 else book.chapterNo
    if (userAttributionInfo?.isAppBuyer() == true) {
        val buyerBookId = userAttributionInfo?.bookId ?: return
        // Only a positive attributed book id that matches this chapter's book counts.
        if (buyerBookId > 0 && book.bookId == buyerBookId) {
            val thinkManager = ThinkingManager
            if (buyerReadMaxChapter == -1) {
                buyerReadMaxChapter = readMaxChapter
                thinkManager.updateUserSet("promote_read_max", readMaxChapter)
            } else if (readMaxChapter > buyerReadMaxChapter) {
                buyerReadMaxChapter = readMaxChapter
                thinkManager.updateUserSet("promote_read_max", readMaxChapter)
            }
        }
    }
}
