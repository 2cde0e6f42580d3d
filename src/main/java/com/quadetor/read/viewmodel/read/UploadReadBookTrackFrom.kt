/*
 * Reports a book-read tracking event with the given source, taking the chapter index from the
 * book's reading history.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.events.readBookTrack

/**
 * readBook来源上报
 */
internal suspend fun uploadReadBookTrackFrom(targetBook: BookDetail, from: String) {
    val bookId = targetBook.bookId
    val history = AppDatabase.db.historyDao().getEntity(bookId)
    // With no history row the index defaults to 1, so a book never opened reports chapter 1.
    val chapterIndex = if(history != null){
        history.chapterIndex
    }else 1
    readBookTrack(
        from, targetBook, chapterIndex
    )
}
