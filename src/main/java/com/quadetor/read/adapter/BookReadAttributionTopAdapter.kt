/*
 * RecyclerView version of the attribution cover list. It submits the given books at construction,
 * treats two items as the same book by bookId and as unchanged while the nested cover is equal,
 * and loads that cover into attrCover on bind.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.read.databinding.LayoutItemReaderAttrCoverBinding
import com.quadetor.business.tools.loadUrl

class BookReadAttributionTopAdapter(datas: List<AttributionBook>) :
    BaseRvAdapter<AttributionBook, BookReadAttributionTopAdapter.ViewHolder>() {

    init {
        // The list passed to the constructor is submitted here, so the adapter starts with those
        // books.
        submitList(datas)
    }

    override fun areAdapterContentsTheSame(oldItem: AttributionBook, newItem: AttributionBook): Boolean {
        // When both items lack bookDetail, their covers compare as null == null and count as
        // unchanged.
        return oldItem.bookDetail?.cover == newItem.bookDetail?.cover
    }

    override fun areAdapterItemsTheSame(oldItem: AttributionBook, newItem: AttributionBook): Boolean {
        return oldItem.bookId == newItem.bookId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: AttributionBook) {
        val binding = holder.binding
        // The cover comes from getData(position) rather than from the data parameter.
        binding.attrCover.loadUrl(getData(position).bookDetail?.cover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutItemReaderAttrCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(binding: LayoutItemReaderAttrCoverBinding) :
        BaseRvBindingViewHolder<LayoutItemReaderAttrCoverBinding>(binding)
}
