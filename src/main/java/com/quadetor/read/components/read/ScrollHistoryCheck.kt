/*
 * Restores a reader's saved position once the reader adapter holds the chapter items, taking one
 * path for scroll mode and another for page mode. Each path runs a when over the ReadingHistory:
 * the ending page, a stored page number, or a stored pixel offset within the chapter, with the top
 * of the list as the fallback. Scrolling is either done at once with scrollToPosition or posted as
 * a Runnable to the reading container. Many paths then write the resolved position back through
 * the view model's updateHistory. The activity's adapter data, layout manager, binding and view
 * model are read and driven directly, so run() only makes sense after the adapter is filled.
 */
package com.quadetor.read.components.read

import androidx.lifecycle.lifecycleScope
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.track.ThinkingManager
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Holds the loaded history, where null means no saved position, and the ReaderActivity whose views
 * and view model run() drives; run() is the only entry point.
 */
class ScrollHistoryCheck(val history: ReadingHistory?, val activity: ReaderActivity) {

    // 检查是否有历史记录
    fun run() {
        // In scroll mode the position is restored as a pixel offset inside the first item; in page
        // mode it is restored as an adapter position.
        if (readingSetting.isScrollModel()) {
            logD("[阅读历史] 检查滑动阅读历史记录>>>", "客户端业务日志")
            // Runs only for a saved record, and inside it page, totalPage, chapterOffset and
            // isTargetEnding() refer to that record; chapterOffset is tried before page here, the
            // reverse of page mode.
            history?.apply {
                when {
                    isTargetEnding() ->{
                        logD("[阅读历史] - 滑动<结尾推荐页>", "客户端业务日志")
                        // The ending check wins over any stored offset or page; the jump is
                        // posted, so it runs on the UI thread after run() returns, and no history
                        // is written on this path.
                        activity.binding.readingContainer.post(ScrollByFirstItemRunnable(activity.binding.readingContainer,activity))
                    }
                    chapterOffset > 0 -> {
                        val readerAdapterCollection = activity.mReaderAdapter.data
                        if (readerAdapterCollection.isNotEmpty()) {
                            val firstItem = readerAdapterCollection.firstOrNull()
                            logD("[阅读历史] 计算阅读偏移量：${chapterOffset}", "客户端业务日志")
                            // Restoring by offset needs the first adapter item and runs in a
                            // coroutine on the activity's lifecycleScope, so it is cancelled with
                            // the activity and finishes after run() returns.
                            activity.lifecycleScope.launch {
                                restoreScrollAfterDelay(activity.binding.readingContainer,firstItem!!,history)
                            }
                        }
                    }
                    page > 0 -> {
                        logD("[滑动阅读] 计算阅读偏移页码：${page}", "客户端业务日志")
                        // The target offset is a fraction of the first visible item's height; if
                        // that view is not laid out yet, findViewByPosition returns null and
                        // nothing is scrolled or saved.
                        val firstVisiblePosition = activity.mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                        activity.mLinearLayoutManagerImpl.findViewByPosition(firstVisiblePosition)?.let { view ->
                            val pageRatio = (this.page - 1).toDouble().div(this.totalPage)
                            logD("跳转历史总V：${view.height}")
                            logD("跳转历史总高度V percent：$pageRatio")
                            (view.height * pageRatio).toInt().let { targetPercent ->
                                // 更新UI
                                activity.binding.readingContainer.post(ScrollByOffsetRunnable(activity.binding.readingContainer,targetPercent))
                                // Example: page 3 of totalPage 10 on a 2000 px view gives a ratio
                                // of (3-1)/10 = 0.2, so it scrolls by 400 px and saves
                                // chapterOffset 400, chapterHeight 2000 and page 3.
                                activity.mReaderViewModel.updateHistory(chapterOffset = targetPercent, chapterHeight = view.height, page = page, totalPage = this.totalPage)
                            }
                        }
                    }
                    else -> {
                        logD("[滑动阅读] 有阅读历史新章节阅读，默认滑动到列表顶部", "客户端业务日志")
                        // A record with no ending, offset or page gets a posted jump to the top,
                        // followed by the no-argument updateHistory call.
                        activity.binding.readingContainer.post(ScrollHistoryLayoutTopRunnable(activity.binding.readingContainer,activity))
                        activity.mReaderViewModel.updateHistory()
                    }
                }
            }
            // This check is also reached when history is non-null, but then it does nothing; only
            // the null case gets its own top-of-list jump and history write.
            if (history == null) {
                logD("[滑动阅读] 无阅读历史新章节阅读，默认滑动到列表顶部", "客户端业务日志")
                activity.binding.readingContainer.post(ScrollHistoryLayoutTopAgainRunnable(activity.binding.readingContainer,activity))
                activity.mReaderViewModel.updateHistory()
            }

        } else {
            logD("当前阅读模式：翻页阅读", "客户端业务日志")

            // In page mode page is tried before chapterOffset, so a record that holds both is
            // restored by its page number.
            history?.apply {
                when {
                    isTargetEnding() -> {
                        logD("[翻页阅读] 进入结尾推荐页", "客户端业务日志")
                        activity.binding.readingContainer.post(ScrollHistoryLastPageRunnable(activity.binding.readingContainer,activity))
                    }
                    page > 0 -> { //历史记录页码存在，跳转到历史记录页码
                        logD("[翻页阅读] 计算阅读偏移页码：${page}", "客户端业务日志")
                        val readerAdapterCollection = activity.mReaderAdapter.data
                        if (readerAdapterCollection.isNotEmpty()) {
                            val firstItem = readerAdapterCollection.firstOrNull()
                            // The stored page stays as the adapter position when the first item is
                            // ReadingAttrContent or Information, and is lowered by one for any
                            // other first item; for example, page 5 becomes position 4 when the
                            // chapter starts directly with content.
                            val pageNew = when (firstItem) {
                                is ReaderPagerItem.ReadingAttrContent -> {
                                    logD("[翻页阅读] 衔接页 ", "客户端业务日志")
                                    page
                                }
                                is ReaderPagerItem.Information -> {
                                    logD("[翻页阅读] 详情页 ", "客户端业务日志")
                                    page
                                }
                                else -> {
                                    logD("[翻页阅读] 当前章节就是书籍内容｜页码自减1", "客户端业务日志")
                                    page - 1
                                }
                            }
                            logD("[翻页阅读] 目标页码(换算前)：${pageNew} , 适配器Item数目：${activity.mReaderAdapter.itemCount}", "客户端业务日志")
                            // Out-of-range targets fall back to position 0, not to the last item:
                            // with 8 items, pageNew 9 gives 0, while pageNew 7 stays 7.
                            val viewPagerCurrentPosition =
                                pageNew.takeIf { pageNew <= activity.mReaderAdapter.itemCount - 1 } ?: 0
                            // The min with itemCount - 1 leaves an in-range value unchanged; the
                            // special case sends position 1 back to 0 when the first item is
                            // Information and no chapter offset is stored.
                            val min = min(viewPagerCurrentPosition, activity.mReaderAdapter.itemCount - 1).let { min ->
                                if (min == 1 &&
                                    chapterOffset == 0 &&
                                    activity.mReaderAdapter.data.first() is ReaderPagerItem.Information) {
                                    0
                                } else {
                                    min
                                }
                            }
                            logD("[翻页阅读] 目标页码：${min} (最终结果)", "客户端业务日志")
                            // This jump is immediate rather than posted, so the adapter must
                            // already hold the items.
                            activity.binding.readingContainer.scrollToPosition(min)
                            // The chapter info is refreshed from the item actually shown, but
                            // history is saved only for ReadingContent, keeping the original page
                            // and using the chapter's totalSize as totalPage.
                            if (readerAdapterCollection.size > min) {
                                readerAdapterCollection[min].let {
                                    activity.mReaderViewModel.onChapterInfoUpdate(it)
                                    if (it is ReaderPagerItem.ReadingContent) {
                                        activity.mReaderViewModel.updateHistory(page = page, totalPage = it.bookChapter.totalSize)
                                    }
                                }
                            }
                        }
                    }
                    // Used when only a pixel offset is stored: the offset is turned into a page by
                    // its share of the stored chapterHeight.
                    chapterOffset > 0 -> {
                        val totalCount = activity.mReaderAdapter.itemCount
                        val readerAdapterCollection = activity.mReaderAdapter.data
                        val firstItem = readerAdapterCollection.firstOrNull()

                        // An empty adapter is reported to tracking, and the return then leaves
                        // run() entirely, after a posted top jump when itemCount is positive and a
                        // history write.
                        if (firstItem == null) {
                            ThinkingManager.track("page_chapterOffset_firstItem_null", null)

                            if (totalCount > 0) {
                                activity.binding.readingContainer.post(ScrollToTopRunnableA(activity.binding.readingContainer))
                            }
                            activity.mReaderViewModel.updateHistory()
                            return
                        }
                        readerAdapterCollection.apply {
                            if (totalCount > 0 && readerAdapterCollection.isNotEmpty()) {
                                // 获取存储的章节高度
                                val chapterHeight = history.chapterHeight
                                // A zero height would leave the ratio undefined, so the position
                                // is reset to the top instead.
                                if (chapterHeight == 0) {
                                    logE("章节高度为0，无法计算偏移量", "客户端业务日志")
                                    activity.binding.readingContainer.post(ScrollToTopRunnableB(activity.binding.readingContainer))
                                    activity.mReaderViewModel.updateHistory()
                                    return
                                }
                                logD("[翻页阅读] 计算阅读偏移量：${history.chapterOffset}", "客户端业务日志")
                                val targetScrollOffset = history.chapterOffset
                                // 计算目标偏移量对应的百分比
                                val scrollPercentage = targetScrollOffset.toDouble() / chapterHeight
                                // Example: an offset of 1500 in a height of 6000 with 10 items
                                // gives 0.25 and ceil(2.5) = 3, so targetPage is 3; ratios above 1
                                // are capped at totalCount.
                                val targetPageTemp = ceil(totalCount * scrollPercentage).toInt()
                                val targetPage = targetPageTemp.coerceAtMost(totalCount)
                                logD("跳转历史总H totalSize：$totalCount", "客户端业务日志")
                                logD("跳转历史总H percent：$scrollPercentage", "客户端业务日志")
                                logD("跳转历史总H targetPage：$targetPage", "客户端业务日志")
                                activity.binding.readingContainer.post(ScrollToPageRunnable(activity.binding.readingContainer,targetPage))

                                // targetPage is treated as 1-based here: the item looked up is at
                                // index targetPage - 1, and the history write stores targetPage
                                // with totalCount as totalPage.
                                val targetItem = getOrNull(targetPage - 1)
                                if (targetPage > 0 && targetPage <= readerAdapterCollection.size && targetItem != null) {
                                    activity.mReaderViewModel.onChapterInfoUpdate(targetItem)
                                    activity.mReaderViewModel.updateHistory(chapterOffset = history.chapterOffset, chapterHeight = history.chapterHeight, page = targetPage, totalPage = totalCount)
                                } else if (readerAdapterCollection.isNotEmpty()) {
                                    logE("跳转历史失败，目标页码超出范围", "客户端业务日志")
                                    ThinkingManager.track("page_chapterOffset_out_of_fail", null)
                                    activity.binding.readingContainer.post(ScrollToTopRunnableC(activity.binding.readingContainer))
                                    activity.mReaderViewModel.updateHistory()
                                }
                            } else {
                                // Reached when itemCount is not positive even though a first item
                                // exists.
                                logE("跳转历史失败，数据为空或总页数为0", "客户端业务日志")
                                if (readerAdapterCollection.isNotEmpty()) {
                                    ThinkingManager.track("page_chapterOffset_0_fail", null)
                                    activity.binding.readingContainer.post(ScrollToTopRunnableD(activity.binding.readingContainer))
                                    activity.mReaderViewModel.updateHistory()
                                }
                            }
                        }
                    }
                    else -> {
                        // With an empty adapter nothing is scrolled or saved.
                        val readerAdapterCollection = activity.mReaderAdapter.data
                        if (readerAdapterCollection.isNotEmpty()) {
                            logD("[翻页阅读] 有阅读历史新章节阅读，默认滑动到列表顶部", "客户端业务日志")
                            activity.binding.readingContainer.scrollToPosition(0)
                            // 重置DB
                            activity.mReaderViewModel.updateHistory()
                        }
                    }
                }
            }
            // With no record, if items exist, it posts a jump to the top and writes history with
            // the current item count as totalPage.
            if (history == null) {
                logD("[翻页阅读] 无阅读历史新章节阅读，默认滑动到列表顶部", "客户端业务日志")
                val readerAdapterCollection = activity.mReaderAdapter.data
                if (readerAdapterCollection.isNotEmpty()) {
                    activity.binding.readingContainer.post(ScrollHistoryRecyclerTopRunnable(activity.binding.readingContainer))
                    activity.mReaderViewModel.updateHistory(totalPage = activity.mReaderAdapter.itemCount)
                }
            }
        }
    }
}
