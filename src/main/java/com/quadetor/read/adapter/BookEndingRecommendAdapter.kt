/*
 * Adapter for the book-ending recommendation list that shows only each book's cover. Diffing
 * treats two items as the same book by bookId and as unchanged while the cover stays equal. Each
 * row click goes through a TagClickListener built with this adapter, the bound position, the book
 * and 1. The OnItemClickListener can be set on the public field or through setOnItemClickListener.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.novel.component.adapter.TagClickListener
import com.quadetor.read.databinding.LayoutBookEndingRecItemBinding
import com.quadetor.business.tools.loadUrl

class BookEndingRecommendAdapter : BaseRvAdapter<BookDetail, BookEndingRecommendAdapter.EndingRecommendVH>() {

	/**
	 * 重写areAdapterContentsTheSame，数据内容是否一致
	 */
	override fun areAdapterContentsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
		// Only the cover is compared, so changes to other BookDetail fields do not cause a rebind.
		return oldItem.cover == newItem.cover
	}

	/**
	 * 重写areAdapterItemsTheSame，数据是否同一个
	 */
	override fun areAdapterItemsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
		return oldItem.bookId == newItem.bookId
	}

	override fun onBindViewHolder(
		holder: EndingRecommendVH,
		position: Int,
		data: BookDetail
	) {
		val binding = holder.binding
		binding.bookCover.loadUrl(data.cover)
		// The listener captures the position at bind time, so it is replaced on every bind.
		holder.itemView.setOnClickListener(TagClickListener(this, position, data, 1))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		EndingRecommendVH(LayoutBookEndingRecItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

	/**
	 * 阅读页结尾推荐Item点击
	 * */
	@JvmField
	var onItemClickListener: OnItemClickListener? = null

	fun setOnItemClickListener(listener: OnItemClickListener) {
		onItemClickListener = listener
	}

	inner class EndingRecommendVH(binding: LayoutBookEndingRecItemBinding) :
		BaseRvBindingViewHolder<LayoutBookEndingRecItemBinding>(binding)

	interface OnItemClickListener {
		fun onEndItemClicked(position: Int, bookDetail: BookDetail)
	}
}
