/*
 * Kinds of item a reader pager can show; some variants carry a chapter or book detail, while the
 * object variants are data-free singletons.
 */
package com.quadetor.read.pagingSource

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail

sealed class ReaderPagerItem {
    class Information(val bookDetail: BookDetail) : ReaderPagerItem()
    class SubInformation(var bookChapter: BookChapter) : ReaderPagerItem()
    object AttrLoading : ReaderPagerItem()
    class ReadingContent(var bookChapter: BookChapter) : ReaderPagerItem()

    class NativeInformation(var bookChapter: BookChapter) : ReaderPagerItem()
    object ReadingBookEnding : ReaderPagerItem()

    object ReadingAttrContent : ReaderPagerItem()

    object Measure : ReaderPagerItem()

    /**
     * Only ReadingContent yields its chapter id as a Long; every other variant, even those holding
     * a chapter, gives 0.
     */
    val bookChapterID
        get() = if (this is ReadingContent) {
            this.bookChapter.chapterId.toLong()
        } else {
            0L
        }

    /**
     * True only for ReadingContent whose needUnlock is exactly true; any other value counts as not
     * locked.
     */
    val isLockedPager: Boolean
        get() = this is ReadingContent && this.bookChapter.needUnlock == true
}
