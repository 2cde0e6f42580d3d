/*
 * Declares a callback for refreshing a book chapter's illustrations.
 */
package com.quadetor.read.adapter

import com.quadetor.base.database.entity.BookChapter

interface ReadingChapterStyle {

    /** 刷新章节的插图 */
    fun refreshIllustrations(bookChapter: BookChapter)
}
