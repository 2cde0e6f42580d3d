/*
 * Reads a book's local chapter list, with the source chosen by attribution, and returns an empty
 * list for null.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.constant.isFromAttribution

/** [refreshChapterList] */
internal suspend fun ReadingViewModel.readLocalChapterList(bookId: Long): List<BookChapter> {
    return repository.readLocalDataChapterLists(
        mOriginalReadingEngine.isFromAttribution(), bookId
    ) ?: emptyList()
}
