/*
 * Splits a chapter into reader pager items by passing the reader context's page size, text view
 * and flags to the repository.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem

fun ReadingViewModel.refreshSubPagingList(chapter: BookChapter): List<ReaderPagerItem> {
    // Fails if the page size or text view is unset; chapter 120 of 120 counts as the end chapter.
    return repository.parseContent(
        chapter = chapter,
        totalChapters = readerContext.totalChapterSize,
        effectiveWidth = readerContext.validContentWidth!!,
        effectiveHeight = readerContext.validContentHeight!!,
        textView = readerContext.validContentTextView!!.get()!!,
        isEndChapter = chapter.chapterNo == readerContext.totalChapterSize,
        isEndingRec = readerContext.currentChapterEndRecommend != null,
        isShowNative = readerContext.couldShowAd(),
        isAttributionBook = mOriginalReadingEngine.isFromAttribution()
    )
}
