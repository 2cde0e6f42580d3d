/*
 * Lists popular books in a RecyclerView of view-binding rows, each showing a cover and a name. A
 * tapped book is handed to one optional listener. Item identity and content checks are supplied to
 * BaseRvAdapter for comparing old and new lists.
 */
package com.quadetor.business.component.adapter.read

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.databinding.LayoutItemPopularBooksBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.utils.ImageUtils

class PopularBooksAdapter : BaseRvAdapter<BookDetail, PopularBooksAdapter.PopularBooksVH>() {
    /**
     * Each call to setOnPopularBooksListener replaces it, and while it is null, taps do nothing.
     */
    var listener: OnPopularBooksListener? = null

    fun setOnPopularBooksListener(lis: OnPopularBooksListener) {
        listener = lis
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBooksVH {
        val bindingViewHolder = PopularBooksVH(
            LayoutItemPopularBooksBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return bindingViewHolder
    }

    /**
     * Contents count as equal when both cover and bookName match.
     */
    override fun areAdapterContentsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
        return oldItem.cover == newItem.cover && oldItem.bookName == newItem.bookName
    }

    /**
     * Two rows are the same item when bookId matches, even if the cover or name changed; then only
     * their contents differ.
     */
    override fun areAdapterItemsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
        return oldItem.bookId == newItem.bookId
    }

    override fun onBindViewHolder(
        holder: PopularBooksVH, position: Int, data: BookDetail
    ) {
        ImageUtils.load(holder.binding.popularBookCover, data.cover)
        holder.binding.popularBookName.text = data.bookName
        // A new click lambda is set on every bind so that it captures the book now shown in this
        // row.
        holder.itemView.setOnClickListener {
            listener?.onItemOnClick(data)
        }
    }

    inner class PopularBooksVH(binding: LayoutItemPopularBooksBinding) :
        BaseRvBindingViewHolder<LayoutItemPopularBooksBinding>(binding) {

    }

    interface OnPopularBooksListener {
        fun onItemOnClick(bookDetail: BookDetail)
    }
}
