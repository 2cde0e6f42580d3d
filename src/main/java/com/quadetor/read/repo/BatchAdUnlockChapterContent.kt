/*
 * Stores a batch ad-unlocked chapter: its text, with a true flag, goes to the chapter DAO's
 * updateContent, and the given content object is returned unchanged.
 */
package com.quadetor.read.repo

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.UpdateAdUnlockContent
import com.quadetor.read.keepdata.BookChapterContent

/**
 * 批量广告解锁章节的保存
 */
suspend fun batchAdUnlockChapterContent(
    bookId: Long,
    chapterId: Long,
    content: BookChapterContent
): BookChapterContent {
    val update = UpdateAdUnlockContent(bookId, chapterId, content.chapterContent, true)
    AppDatabase.db.chapterDao().updateContent(update)
    return content
}
