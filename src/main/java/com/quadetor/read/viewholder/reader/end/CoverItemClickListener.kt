/*
 * Handles a tap on a recommended book: a tap on the book already shown (same non-empty name) posts
 * SELECTED_ENDING_RECOMMEND_TO_READ, and every tap then scrolls the pager to that position and
 * rebinds the holder's details.
 */
package com.quadetor.read.viewholder.reader.end

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.read.adapter.BookEndingRecommendAdapter

/**
 * 阅读器推荐列表中 item 的点击事件
 */
class CoverItemClickListener(
    private val holder: BookEndVerticalViewHolder,
) : BookEndingRecommendAdapter.OnItemClickListener {

    override fun onEndItemClicked(position: Int, bookDetail: BookDetail) {
        val currBook = holder.readerContext.currentEndRecommendBook
        if (currBook != null && currBook.bookName.isNotEmpty() && currBook.bookName == bookDetail.bookName) {
            LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ")
        }
        holder.binding.moreGreatVp.setCurrentItem(position, true)
        holder.bindBookDetail(bookDetail)
    }

}
