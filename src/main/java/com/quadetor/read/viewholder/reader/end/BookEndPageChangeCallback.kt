/*
 * Shows each newly selected page's book through the holder; both bookEndingRecommends and its list
 * must be non-null, or the !! throws.
 */
package com.quadetor.read.viewholder.reader.end

import androidx.viewpager2.widget.ViewPager2

class BookEndPageChangeCallback(private val holder: BookEndHorizontalViewHolder) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val realList = holder.readerContext.bookEndingRecommends!!.list!!

        // 切换到对应的书籍
        holder.showRecommend(realList[position])
    }
}
