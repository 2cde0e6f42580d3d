/*
 * Wraps an attribution view as a RecyclerView row and passes recommendation data straight to it.
 * The data is either a default list or one precise recommendation. As a ReadingStyleListener, it
 * also forwards background refreshes to that view.
 */
package com.quadetor.read.viewholder.reader.attr

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReaderAttributionViewBinding

class ReaderAttrViewHolder(val binding: LayoutReaderAttributionViewBinding) :
    RecyclerView.ViewHolder(binding.root), ReadingStyleListener {

    init {
        // Forcing wrap content lets the row's height follow whichever recommendation layout the
        // attribution view shows, whatever height the inflated layout declared.
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun bindDefaultRecommend(defaultLists: MutableList<AttributionBook>) {
        binding.root.apply {
            // Set before binding so bindDefaultRecommend runs with isFirstInit already true.
            isFirstInit = true
            bindDefaultRecommend(defaultLists)
        }
    }

    fun bindPreciseRecommend(preciseRecommend: AttributionBook) {
        logE("(滑动)买量书籍 衔接页隐藏 -- From ReaderAttrViewHolder", "衔接页配置方案")
        binding.root.bindPreciseRecommend(preciseRecommend)
    }

    override fun refreshBackground() {
        binding.root.onRefreshBackground()
    }
}
