/*
 * Re-paginates an unlocked chapter into reader pages by passing the reader's current content size
 * and its end-of-book, recommendation, ad and attribution flags to the repository's content
 * parser, returning that page list unchanged.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem

/**
 * 解锁后构建内容页信息集合
 */
internal suspend fun ReadingViewModel.buildUnlockChapterList(chapterResult : BookChapter) : List<ReaderPagerItem> {
    val totalChapter = readerContext.totalChapterSize
    // Content width, height and the measuring text view must already be set, since a null value
    // here throws NullPointerException.
    val validWidth = readerContext.validContentWidth!!
    val validHeight = readerContext.validContentHeight!!
    val dataList = repository.parseContent(
        chapterResult,
        totalChapter,
        validWidth,
        validHeight,
        readerContext.validContentTextView!!.get()!!,
        chapterResult.chapterNo ==readerContext.totalChapterSize,
        null,
        readerContext.currentChapterEndRecommend != null,
        readerContext.couldShowAd(),
        mOriginalReadingEngine.isFromAttribution()
    )
    return dataList
}
