/*
 * Pages backward from the current chapter: it loads the previous chapter (or the book's last one
 * when the current chapter is the ending page) through chapterPrevious. At chapter 1 it instead
 * posts a single information or attribution item to bookItemsPreviousLiveData. Every other case
 * emits Error.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting
import com.quadetor.read.tools.setPreviousChapter

/** [loadPreviousChapter] */
internal suspend fun ReadingViewModel.loadPreviousChapterContent() {
    with(readerContext) {
        // With no current chapter there is nothing to page back from, so Error is emitted and the
        // function returns.
        val chapter =
            currentChapter ?: return readerStateFlow.emit(ReaderState.Error)
        val nextChapter: BookChapter? = if (chapter.isEndingPaging) {
            AppDatabase.db.chapterDao().getLastChapter(currentBook.bookId)
        } else {
            AppDatabase.db.chapterDao().getPreviousChapter(currentBook.bookId, chapter.chapterId)
        }
        if (nextChapter != null) {
            // Locked chapters call setPreviousChapter(true) before chapterPrevious loads them.
            if (nextChapter.needUnlock) {
                setPreviousChapter(true)
            }
            // 加载前一章
            chapterPrevious(nextChapter.chapterId, currentBook)
        } else if (chapter.chapterNo == 1 && !mOriginalReadingEngine.isFromAttribution()) {
            // 【正序】当前阅读的是首章，并且已经阅读至首章，书籍阅读 ended
            val theEndPagingItem = ReaderPagerItem.Information(currentBook)
            // The info update, the one-item list post and the SUCCESS emit run in this order, as
            // in the attribution branch below.
            onChapterInfoUpdate(theEndPagingItem)
            bookItemsPreviousLiveData.postValue(listOf(theEndPagingItem))
            readerStateFlow.emit(ReaderState.SUCCESS)
        } else if (mOriginalReadingEngine.isFromAttribution() && readingSetting
                .isScrollModel && chapter.chapterNo == 1
        ) {
            //【属性阅读 - 滚动模式】carouselBook
            val pagerItem = ReaderPagerItem.ReadingAttrContent
            onChapterInfoUpdate(pagerItem)
            bookItemsPreviousLiveData.postValue(listOf(pagerItem))
            readerStateFlow.emit(ReaderState.SUCCESS)
        } else {
            // Reached when no earlier chapter exists and either the chapter number is not 1, or it
            // is 1 under attribution outside scroll mode.
            readerStateFlow.emit(ReaderState.Error)
        }
    }
}
