/*
 * Handles taps on a recommended book: if it matches the current recommendation,
 * SELECTED_ENDING_RECOMMEND_TO_READ is posted, and in every case the pager smoothly moves to that
 * position and the holder shows the book.
 */
package com.quadetor.read.viewholder.reader.end

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.read.adapter.BookEndingRecommendAdapter

class BookEndItemClickCallback(private val holder: BookEndHorizontalViewHolder) : BookEndingRecommendAdapter.OnItemClickListener {

    override fun onEndItemClicked(position: Int, bookDetail: BookDetail) {
        // 判断当前接受推荐的章节是否是这本书
        val currentEndRecommendBook = holder.readerContext.currentEndRecommendBook
        // Matches by non-empty book name, not by id.
        if (currentEndRecommendBook != null && currentEndRecommendBook.bookName.isNotEmpty() && currentEndRecommendBook.bookName == bookDetail.bookName) {
            LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ")
        }

        // 切换到对应的书籍
        holder.binding.mainEnding.moreGreatVp.setCurrentItem(position, true)
        holder.showRecommend(bookDetail)
    }
}
