/*
 * Reads a chapter's stored row from the database by its book and chapter id.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter

/**
 * 获取解锁章节结果
 */
internal suspend fun fetchUnlockChapterResult(chapter : BookChapter) : BookChapter{
    val dao = AppDatabase.db.chapterDao()
    val chapterResult = dao.getEntity(chapter.bookId,chapter.chapterId)
    // A missing row throws NullPointerException instead of returning null.
    return chapterResult!!
}
