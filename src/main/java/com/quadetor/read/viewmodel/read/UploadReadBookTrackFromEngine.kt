/*
 * Reports a book-read tracking event using the reading engine's entry source, but only once the
 * reader's book information is initialised.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.business.track.events.readBookTrack

internal suspend fun ReadingViewModel.uploadReadBookTrackFromEngine(original : ReadingEngine) {
    val bookId = original.bookId
    // The index falls back in order: the engine's own index, then history unless isIgnoreHistory
    // is set, then the stored chapter number for chapterId, then 1. For example, no index, ignored
    // history and a chapterId with no row give 1.
    val chapterIndex =
        original.chapterIndex ?: run {

            (if (original.isIgnoreHistory) null else AppDatabase.db.historyDao()
                .getEntity(bookId))?.chapterIndex ?: run {
                original.chapterId?.run {

                    AppDatabase.db.chapterDao().getEntity(bookId, this)?.chapterNo ?: 1
                } ?: 1
            }
        }

    if (readerContext.isBookInformationInit) {
        // The event reports readerContext.currentBook rather than a book taken from the engine.
        readBookTrack(
            original.enterFrom, readerContext.currentBook, chapterIndex
        )
    }
}
