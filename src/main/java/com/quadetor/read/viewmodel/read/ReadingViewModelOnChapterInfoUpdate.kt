/*
 * Follows the current book automatically once reading reaches chapter 4, with the check and the
 * request made under the mutex.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.records.ReaderContext
import kotlinx.coroutines.sync.withLock

/**  [onChapterInfoUpdate] */
internal suspend fun ReadingViewModel.requestFollowForLongRead(context: ReaderContext) {
    // A null chapter counts as 0; chapter 3 returns here, chapter 4 goes on.
    if ((context.currentChapter?.chapterNo ?: 0) < 4) return

    // 自动加入书架
    mutex.withLock {
        if (!context.currentBook.isFollowed()) {
            requestUploadFollowBooks(
                context.currentBook.bookId, true, ReaderCollectedFrom.AUTO
            )
        }
    }
}
