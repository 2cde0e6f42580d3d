/*
 * Implements IReadService by opening ReaderActivity from whichever activity ActivityUtils reports
 * as topmost. If no activity is available, both overloads show a common error instead of
 * launching. The init hook does nothing.
 */
package com.quadetor.read.service

import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.business.arouter.IReadService
import com.quadetor.business.tools.showCommonError
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.constant.AttributionEnter

class ReadServiceImpl : IReadService {

    override fun init(application: Application) {

    }

    override fun startReadPage(bookId: Long, from: String) {
        ActivityUtils.getTopActivity()?.apply {
            ReaderActivity.launchReadActivity(
                this, from, bookId
            )
        } ?: showCommonError()
    }

    /**
     * Unlike the shorter overload, which passes only from and bookId, this one also forwards the
     * chapter, null, READING attribution and the history-jump flag.
     */
    override fun startReadPage(bookId: Long, chapterId: Long, from: String, jumpHistoryChapter: Boolean) {
        ActivityUtils.getTopActivity()?.apply {
            ReaderActivity.launchReadActivity(
                this, from, bookId, chapterId, null, AttributionEnter.READING,
                jumpHistoryChapter
            )
        } ?: showCommonError()
    }
}
