/*
 * Linear layout manager for the reader list that makes RecyclerView lay out one screen width of
 * extra space before and after the visible area. Vertical scrolling can also be switched off at
 * runtime through a flag.
 */
package com.quadetor.read.widgets.read

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils

class LinearLayoutManagerImpl(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(
        context,
        orientation,
        reverseLayout
    ) {
    /**
     * canScrollVertically reads this on every query, so changing it takes effect at once without
     * rebuilding the manager.
     */
    var isScrollVerticallyEnabled = true

    /**
     * Index 0 is the start side and index 1 the end side. On a 1080-pixel-wide screen both get
     * 1080, so neighbouring items are laid out before they scroll into view.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val scrollFixHorizontalOffset = ScreenUtils.getScreenWidth()
        extraLayoutSpace[0] = scrollFixHorizontalOffset
        extraLayoutSpace[1] = scrollFixHorizontalOffset
    }

    /**
     * 竖向滚动开关关闭时不允许竖向滚动。
     **/
    override fun canScrollVertically(): Boolean =
        isScrollVerticallyEnabled && super.canScrollVertically()
}
