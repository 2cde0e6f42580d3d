/*
 * Snaps a vertical reading list when a chapter boundary is partly on screen. A fling listener
 * marks that a fling began, and a scroll listener clears that mark once the user drags again.
 * Every scroll delta is passed to handlerScrolled, which reads the tags of the first and last
 * visible item views. For a top and bottom page pair, it jumps once per fling direction, guarded
 * by snapping, which resets when the sign of dy flips. When two bottom pages are on screen, the
 * scroll is always smoothed toward the item in the scroll direction.
 */
package com.quadetor.read.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.read.widgets.read.ReadingTouchContainer

/**
 * 处理垂直阅读滚动状态的辅助类
 * 当上一话的最后一页和下一话的第一页同时显示在屏幕上，通过滚动进行平移吸附展示最后一页，处理中途停顿情况下的滚动体验问题，统一章节之间的滚动衔接逻辑
 */
class ReadVerticalScrollHelper(mRecyclerView: ReadingTouchContainer) {
    // 外部惯性滚动
    private var flinging: Boolean = false

    // 正在处理自动滚动
    private var snapping: Boolean = false

    //这个y值主要用于判断滚动方向是否改变
    private var scrollDy: Int = 0

    /**
     * Stays null when the container's layout manager is not a LinearLayoutManager; then no
     * listeners are attached, so handlerScrolled is never reached and its non-null assertion
     * holds.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Used as the offset for scrollToPositionWithOffset, placing the target item one screen height
     * from the list's start edge.
     */
    private val screenHeight = ScreenUtils.getScreenHeight()


    init {
        if (mRecyclerView.layoutManager is LinearLayoutManager) {
            layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            //Fling滚动时的回调方法
            mRecyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    flinging = true
                    // Returning false leaves the fling to RecyclerView's own handling; this
                    // listener only records that a fling happened.
                    return false
                }
            }
            //RecyclerView的滚动监听回调方法
            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // A new drag ends the fling phase, so finger-driven scrolls across a
                        // boundary do not trigger the fling jumps.
                        flinging = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    handlerScrolled(recyclerView, dy)
                }
            })
        }
    }

    /**
     *处理滚动事件，在这里判断view分别为哪一页，
     * 如果发生flinging则进行一次回拉，稍作调整使得view平移对齐。
     * 如果两个底页同时展示，则执行普通平滑滚动。
     * @param view 正在产生滚动的view
     * @param dy 本次滚动的纵向位移
     */
    private fun handlerScrolled(view: RecyclerView, dy: Int) {
        //方向不一致时，重置snapping
        if ((dy < 0 && scrollDy > 0) || (dy > 0 && scrollDy < 0)) {
            // Example: previous dy 12 and current dy -5 have opposite signs, so snapping clears
            // and the reversed fling may jump once more. A zero dy never counts as a reversal but
            // still becomes scrollDy, so the next comparison against 0 cannot reset.
            snapping = false
        }
        scrollDy = dy

        val linearLayoutManager: LinearLayoutManager = layoutManager!!

        //当前显示第一项view的position
        val firstCompletelyVisibleItemPosition: Int =
            linearLayoutManager.findFirstVisibleItemPosition()
        //当前最后一项的position
        val lastCompletelyVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        //当前显示的第一项的view
        val firstView: View? = linearLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
        //当前显示的最后一项的view
        val lastView: View? = if (lastCompletelyVisibleItemPosition != firstCompletelyVisibleItemPosition) {
            linearLayoutManager.findViewByPosition(lastCompletelyVisibleItemPosition)
        } else {
            // With a single visible item, first and last are the same view, so its one tag sets
            // both flags; a lone bottom page therefore takes the two-bottom-pages branch.
            firstView
        }


        // A null view, or any tag other than these two values, leaves the flags false, and then no
        // branch below runs.
        val firstViewIsTop: Boolean = firstView?.tag == 1 //顶页的tag
        val lastViewIsTop: Boolean = lastView?.tag == 1
        val firstViewIsBottom: Boolean = firstView?.tag == 2 //底页的tag
        val lastViewIsBottom: Boolean = lastView?.tag == 2
        //如果顶页加底页同时展示
        if (firstViewIsTop && lastViewIsBottom) {
            if (flinging) {
                // Only the first callback of a fling in one direction jumps; later callbacks with
                // snapping set fall to the else branch.
                if (!snapping) {
                    snapping = true
                    // Halts the running fling before the jump below repositions the list.
                    view.stopScroll()
                    // With negative dy, the last visible item is simply brought into view;
                    // otherwise it is placed screenHeight from the start edge.
                    if (dy < 0) {
                        //往下滚动,滚动到底页
                        view.scrollToPosition(lastCompletelyVisibleItemPosition)
                    } else {
                        //往上滚动,滚动到底页
                        linearLayoutManager.scrollToPositionWithOffset(
                            lastCompletelyVisibleItemPosition,
                            screenHeight
                        )
                    }
                } else {
                    // While snapping, only a positive dy keeps being steered toward the last
                    // visible item; a negative dy here leaves the scroll alone.
                    if (dy > 0) {
                        //继续上滚动
                        view.stopScroll()
                        view.smoothScrollToPosition(lastCompletelyVisibleItemPosition)
                    }
                }
            }
            //如果底页加顶页同时展示
        } else if (firstViewIsBottom && lastViewIsTop) {
            if (flinging) {
                if (!snapping) {
                    snapping = true
                    view.stopScroll()
                    // Same one-time jump as the top-then-bottom case, with both directions
                    // targeting the last visible item.
                    if (dy < 0) {
                        //往下滚动,滚动到底页
                        view.scrollToPosition(lastCompletelyVisibleItemPosition)
                    } else {
                        //往上滚动,滚动到底页
                        linearLayoutManager.scrollToPositionWithOffset(
                            lastCompletelyVisibleItemPosition,
                            screenHeight
                        )
                    }
                } else {
                    //继续下滚动
                    if (dy < 0) {
                        // The follow-up steering here targets the first visible item and only for
                        // negative dy, the opposite of the other pair.
                        view.stopScroll()
                        view.smoothScrollToPosition(firstCompletelyVisibleItemPosition)
                    }
                }
            }
            //如果两个底页同时展示
        } else if (firstViewIsBottom && lastViewIsBottom) {
            // This case ignores flinging and snapping, so it runs on every scroll callback,
            // including those produced by the smooth scroll it starts.
            view.stopScroll()
            // Example: dy 8 scrolls to the last visible position, while dy -8 or 0 scrolls to the
            // first.
            if (dy > 0) {
                view.smoothScrollToPosition(lastCompletelyVisibleItemPosition)
            } else {
                view.smoothScrollToPosition(firstCompletelyVisibleItemPosition)
            }
        }
    }

}
