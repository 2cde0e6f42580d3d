/*
 * Restores a saved reading position after a short pause. It waits, then picks a vertical scroll
 * amount from the type of the first reader item and posts that scroll to the container, so it runs
 * later on the view's message queue. The saved chapterOffset is used as it is; only an Information
 * first item adds one screen height.
 */
package com.quadetor.read.components.read

import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.widgets.read.ReadingTouchContainer
import kotlinx.coroutines.delay

/**
 * 延迟恢复阅读历史滚动位置
 *
 * 根据第一项为"衔接页""书籍详情页"还是"章节内容"做出不同的滚动.
 *
 * | 书籍内容          | 滚动位置                                           |
 * |------------------|---------------------------------------------------|
 * | 1个衔接页+章节内容  | 滚动[0, 阅读历史距离]                                        |
 * | 1个章节详情页+章节内容 | 滚动调用[0, 屏幕高度+距离历史记录距离]                      |
 * | 单独的章节内容      | 滚动[0, 阅读历史高度]                                        |
 */
suspend fun restoreScrollAfterDelay(
    readingContainer: ReadingTouchContainer,
    firstItem: ReaderPagerItem,
    history: ReadingHistory
) {
    // Suspends 200 ms first. The scroll is still posted afterwards, so it runs after work already
    // queued on the view.
    delay(200)

    // Any other item type falls into the empty else branch, so no scroll happens.
    when (firstItem) {
        is ReaderPagerItem.ReadingAttrContent -> {
            logD("[阅读历史] 书籍内容含“衔接页” ", "客户端业务日志")

            readingContainer.post {
                readingContainer.scrollBy(0, history.chapterOffset)
            }
        }

        //当前章节有Information
        is ReaderPagerItem.Information -> {
            logD("[阅读历史] 书籍内容含“书籍详情页 ", "客户端业务日志")

            readingContainer.post {
                // Example: on a 2000 px screen with chapterOffset 300, this scrolls 2300 px.
                readingContainer.scrollBy(0, ScreenUtils.getScreenHeight() + history.chapterOffset)
            }
        }

        is ReaderPagerItem.ReadingContent -> {
            logD("[滑动阅读] 当前章节就是书籍内容 ", "客户端业务日志")

            readingContainer.post {
                // 恢复到保存的位置
                readingContainer.scrollBy(0, history.chapterOffset)
                logE("======= 滑动的界面【滑动】完成 =======", "客户端业务日志")
            }

        }
        else -> {}
    }
}
