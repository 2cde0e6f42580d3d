/*
 * Rebuilds a chapter's pager items through the repository parser, using the reader context's page
 * size and text view plus its end, recommendation, ad and attribution flags.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem

fun ReadingViewModel.refreshWithPagingList(chapter: BookChapter): List<ReaderPagerItem> {
    // Any unset size or text view makes a !! throw here, so call this only once they are set.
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
