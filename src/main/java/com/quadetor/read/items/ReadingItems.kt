/*
 * Models each entry of the reading list as one sealed subtype, so a when over ReadingItems must
 * cover loading, top attribution, book information, chapter page and book end.
 */
package com.quadetor.read.items

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail

/*****
 * description: 阅读中的item呈现方式
 */
sealed class ReadingItems {

    /**
     * 加载时的页面
     */
    object LOADING : ReadingItems()

    /**
     * 顶部归属模块
     */
    object AttributionTop : ReadingItems()

    /**
     * 底部作者信息
     */
    class BookInformation(val bookDetail: BookDetail) : ReadingItems()

    /**
     * 真正的书籍内容
     */
    class BookPage(var chapter: BookChapter) : ReadingItems()

    /**
     * 全书结束
     */
    object BookEnd : ReadingItems()

    /**
     * Only a BookPage can be locked; every other item returns false without any check.
     */
    fun isLockedPager(): Boolean = if (this is BookPage)
        chapter.needUnlock
    else
        false


}
