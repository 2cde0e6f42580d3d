package com.quadetor.business.arouter

import android.app.Application

/**
 * Reached through readerService, which may be null. Defaults declared here bind every
 * implementation, because overriding functions cannot redeclare them.
 */
interface IReadService : IAppModuleService {
    override fun init(application: Application)

    /**
     * 跳转阅读界面
     *
     * @param bookId 当前书籍Id
     * @param chapterId 指定章节
     */
    fun startReadPage(bookId: Long, chapterId: Long, from: String, jumpHistoryChapter: Boolean = true)

    /**
     * 跳转阅读界面
     *
     * @param bookId 当前书籍Id
     */
    fun startReadPage(bookId: Long, from: String)
}
