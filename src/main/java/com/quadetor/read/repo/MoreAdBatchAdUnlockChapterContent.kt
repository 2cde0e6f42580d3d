/*
 * Same steps as batchAdUnlockChapterContent, used for the repeated-ad batch unlock: saves the
 * chapter text with a true flag through updateContent, then returns the given content as is.
 */
package com.quadetor.read.repo

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.UpdateAdUnlockContent
import com.quadetor.read.keepdata.BookChapterContent

/**
 * 多次广告批量解锁章节的保存
 */
suspend fun moreAdBatchAdUnlockChapterContent(
    bookId: Long,
    chapterId: Long,
    content: BookChapterContent
): BookChapterContent {
    val update = UpdateAdUnlockContent(bookId, chapterId, content.chapterContent, true)
    AppDatabase.db.chapterDao().updateContent(update)
    return content
}
