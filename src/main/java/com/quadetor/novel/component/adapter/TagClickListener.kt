/*
 * Handles clicks for several list and tag widgets through one listener class, choosing what to do
 * from an integer type: 0 to 3 forward the click to a banner, ending-recommend or search-history
 * adapter's listener, or open TagActivity, and any other type toggles a tag in an HYTagFlowLayout.
 * owner and target are stored untyped and cast in onClick to whatever that branch expects. A
 * mismatched pair therefore fails with ClassCastException only when the view is clicked. The
 * flow-layout branch first edits the layout's selectedList in place, then reports a copy of it to
 * selectListener, then calls tagClickListener.
 */
package com.quadetor.novel.component.adapter

import android.view.View
import com.quadetor.business.component.adapter.search.UserSearchHistoryAdapter
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.widget.hyflow.HYTagFlowLayout
import com.quadetor.read.adapter.BookEndingRecommendAdapter
import com.quadetor.read.adapter.ReaderEndingTagAdapter
import com.zhy.view.flowlayout.TagView

class TagClickListener : View.OnClickListener{
    /**
     * Values 0 to 3 have their own branches, and every other value, including the 4 set by the
     * flow-layout constructor, reaches the else branch.
     */
    val type: Int
    val position: Int
    /**
     * Cast in onClick according to type, so each caller must pair the right owner and target with
     * the type it passes.
     */
    val target: Any?
    val owner: Any?

    constructor(
        owner: HYTagFlowLayout<*>,
        target: TagView,
        position: Int
    ) {
        // Fixed to 4 so clicks take the tag-toggle branch; the view being toggled is target and
        // the layout is owner.
        this.type = 4
        this.position = position
        this.target = target
        this.owner = owner
    }

    /**
     * Arguments come in the order owner, position, target, type. Expected pairs: 0 takes
     * PromotionBannerAdapter and BookDetail, 1 takes BookEndingRecommendAdapter and BookDetail, 2
     * takes a String owner and ReaderEndingTagAdapter target, and 3 takes UserSearchHistoryAdapter
     * and String.
     */
    constructor(
        owner: Any?,
        position: Int,
        target: Any?,
        type: Int
    ) {
        this.type = type
        this.position = position
        this.target = target
        this.owner = owner
    }

    override fun onClick(v: View) {
        var defaultIndex: Int
        when (type) {
            0 -> {
                // The listener is read at click time, so one set on the adapter after this object
                // was built is still used; when it is null the click does nothing.
                val detailListener: PromotionBannerAdapter.OnSelectListener? =
                    (owner as PromotionBannerAdapter).selectListener;
                if (null != detailListener) {
                    detailListener.onSelect(position, target as BookDetail)
                }
            }
            1 -> {
                defaultIndex = position
                val selectListener: BookEndingRecommendAdapter.OnItemClickListener? =
                    (owner as BookEndingRecommendAdapter).onItemClickListener
                if (null != selectListener) {
                    selectListener.onEndItemClicked(defaultIndex, target as BookDetail)
                }
            }
            2 -> {
                // In this branch owner is a String rather than an adapter, and it is passed
                // straight through as launch's first argument.
                val context: String = owner as String
                val name: String = "ReaderEndingTag"
                val allData = (target as ReaderEndingTagAdapter).getAllData()
                // ArrayList(allData) copies the adapter's current tags, so later changes to the
                // adapter do not alter the list handed to launch.
                val tagList = ArrayList(allData)
                TagActivity.launch(
                    context,
                    name,
                    position,
                    tagList
                )
            }
            3 -> {
                val selectListener: UserSearchHistoryAdapter.OnItemListener? =
                    (owner as UserSearchHistoryAdapter).listener
                if (null != selectListener) {
                    selectListener.onItemSelect(position, target as String)
                }
            }
            else -> {
                val mTagFlowLayout = owner as HYTagFlowLayout<*>;
                val view = target as TagView;
                val isChecked = view.isChecked;
                val preSelectedList = mTagFlowLayout.selectedList;
                var selectionChanged = true
                if (!isChecked) {
                    // 当前tag处于未选中状态，点击变为选中状态
                    if (mTagFlowLayout.maxSelectCount == 1 && preSelectedList.size == 1) {
                        // 若当前是单选，且之前已有选中的tag，则取消之前选中的tag
                        val preIndex = preSelectedList.iterator().next()
                        val preView = mTagFlowLayout.getChildAt(preIndex) as TagView
                        preView.isChecked = false
                        mTagFlowLayout.tagAdapter.unSelected(preIndex, preView.tagView)
                        mTagFlowLayout.selectTag(position, view);
                        preSelectedList.remove(preIndex)
                        preSelectedList.add(position)
                    } else if (mTagFlowLayout.maxSelectCount <= 0 || preSelectedList.size < mTagFlowLayout.maxSelectCount) {
                        mTagFlowLayout.selectTag(position, view);
                        preSelectedList.add(position)
                    } else {
                        // 已经达到最大选中个数，再点击tag，不作处理
                        selectionChanged = false
                    }
                } else {
                    // 当前tag处于 选中状态，点击变为 未选中状态
                    view.isChecked = false
                    // Deselecting always counts as a change, so selectListener is notified.
                    mTagFlowLayout.tagAdapter.unSelected(position, view.tagView)
                    preSelectedList.remove(position)
                }

                if (selectionChanged && mTagFlowLayout.selectListener != null) {
                    // The listener gets a HashSet copy, so changes it makes do not touch the
                    // layout's own selectedList.
                    val tempList = HashSet(preSelectedList);
                    mTagFlowLayout.selectListener!!.onSelected(tempList)
                }

                // Runs on every click in this branch, even when the selection limit left the
                // selection unchanged.
                if (mTagFlowLayout.tagClickListener != null) {
                    mTagFlowLayout.tagClickListener!!.onTagClick(
                        view,
                        position,
                        mTagFlowLayout
                    )
                }
            }
        }
    }
}
