/*
 * Adds 12dp below each item whose adapter position lies in 0 until columnSpec, and nothing
 * elsewhere. With columnSpec 3, positions 0, 1 and 2 get the spacing and position 3 onward get
 * none. A view without an adapter position reports -1, which falls outside the range.
 */
package com.quadetor.novel.component.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 精选栏目间距：前 columnSpec 个栏目下方留 12dp，最后一个栏目及其后的"猜你喜欢"不留。
 */
class FeaturedTabFragmentUpdateItemDecoration(private val columnSpec: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position in 0 until columnSpec) {
            outRect.bottom = SizeUtils.dp2px(12f)
        }
    }
}
