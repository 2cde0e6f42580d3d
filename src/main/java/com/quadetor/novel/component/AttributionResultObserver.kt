/*
 * Routes a LiveData value by the type fixed at construction. Type 0 opens the reader on the book
 * named in an attribution result. Types 1 and 2 pass the value to static ReaderActivity hooks, and
 * any other type ignores it. Branches 0 and 2 cast the value, so a mismatched value throws
 * ClassCastException.
 */
package com.quadetor.novel.component

import androidx.lifecycle.Observer
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.read.components.read.ReaderActivity
import com.brinelin.novel.af.SdkAttributionResult

class AttributionResultObserver(private val type: Int) : Observer<Any?> {

    override fun onChanged(param: Any?) {
        when (type) {
            0 -> {
                val webResult = param as SdkAttributionResult
                logE("[客户端归因] 触发跳转买量书(Web专属渠道) >>> webResult = $webResult", "客户端业务日志")

                webResult.bookId?.let {
                    val bookId = it.toLong()
                    // The chapter number passed on is chapterId plus one, e.g. chapterId 4 gives
                    // chapterNo 5; a missing chapterId leaves chapterNo null, while the book still
                    // opens.
                    val chapterNoResult = webResult.chapterId?.toInt()?.plus(1)
                    logE("[客户端归因] 触发跳转买量书(Web专属渠道) >>> chapterNoResult = $chapterNoResult", "客户端业务日志")
                    ReaderActivity.launchReadActivity(appContext, pageSource = "web2app", bookId = bookId, chapterNo = chapterNoResult)
                }
            }

            1 -> {
                ReaderActivity.onAnyEventObject(param)
            }

            2 -> {
                ReaderActivity.observeSettingPanelText(param as String?)
            }

            // The other kind reached into the Oblatec SDK's internals (not part of this app).
            else -> Unit
        }
    }
}
