/*
 * Rebinds the holder's top details when the pager selects a page, reading that position from
 * readerContext.bookEndingRecommends, whose value and list must both be non-null.
 */
package com.quadetor.read.viewholder.reader.end

import androidx.viewpager2.widget.ViewPager2

/**
 * 阅读器推荐列表中viewpage的监听类
 */
class CoverPageChangeCallback(private val holder: BookEndVerticalViewHolder) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // 先更新顶部的书籍内容信息
        val list = holder.readerContext.bookEndingRecommends!!.list!!
        val recommendBook = list[position]
        holder.bindBookDetail(recommendBook)
    }
}
