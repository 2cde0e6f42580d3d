/*
 * Moves the reader one step past its restored position, then updates the reading history. In
 * scroll mode it either jumps to the last adapter item, when that item is a SubInformation page,
 * or scrolls the given view down 200px. In page mode it scrolls the reading container to the item
 * after the first visible one. The history update runs after every branch, including the
 * empty-list and invalid-position cases.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting

class CheckScrollHistoryRunnable(
    private val view: RecyclerView,
    private val activity: ReaderActivity
) : Runnable {

    override fun run() {

        if (readingSetting.isScrollModel) {
            val dataList = activity.mReaderAdapter.data
            // With no items nothing is scrolled, but the history is still updated at the end.
            if (dataList.isNotEmpty()) {
                val pagerItem = dataList.last()
                if (pagerItem is ReaderPagerItem.SubInformation) {
                    logD("[忽略历史 - 滑动] 订阅页组件，额外滑动一页(已舍弃)", "客户端业务日志")
                    // 滑动到最后一页
                    view.scrollToPosition(activity.mReaderAdapter.itemCount - 1)
                } else {
                    logD("[忽略历史 - 滑动] 滑动模式默认向下多滑动200px的距离", "客户端业务日志")
                    view.scrollBy(0, 200)
                }
            }
        } else {
            // 在翻页的情况下，默认翻下一页
            logD("[忽略历史 - 翻页] 默认翻多一页", "客户端业务日志")
            // Example: first visible 3 with 5 items gives target 4, and the container scrolls.
            // With 4 items the target equals itemCount, so only an error is logged. A result of -1
            // (no visible item) is rejected by the check below.
            var position =
                activity.mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
            if (position >= 0) {

                // 下一页的位置
                position++
                if (position < activity.mReaderAdapter.itemCount) {
                    // 滚动分页
                    if (!activity.binding.readingContainer.isComputingLayout) {
                        // Scrolling is posted when the container is computing layout, so it runs
                        // after the current layout pass instead of during it.
                        activity.binding.readingContainer.scrollToPosition(
                            position
                        )
                    } else {
                        // 正在计算布局时延后滚动
                        activity.binding.readingContainer.post(
                            ScrollToPositionRunnable(
                                activity,
                                position
                            )
                        )
                    }
                } else {
                    logE("已经是最后一页，无法继续翻页", "客户端业务日志")
                }
            } else {
                logE("[翻页] 当前位置无效: $position", "客户端业务日志")
            }
        }
        // 更新阅读进度
        activity.mReaderViewModel.updateHistory()
    }
}
