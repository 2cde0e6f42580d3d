/*
 * Shows a book's tags as a horizontal row of text items, binding at most the first four tags
 * whatever the data size. Each bind either shows a tag name with a new ReaderClickListener or
 * clears both text and listener for an empty name. refreshBackground re-notifies the visible rows
 * with a payload string that onBindViewHolderPayload checks for.
 */
package com.quadetor.novel.component.adapter.explore

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.databinding.LayoutExploreTagItemBinding
import com.quadetor.business.keepdata.BookTagInfo
import reader.clicks.ReaderClickListener

/**
 * 书籍标签Adapter，最多展示4个标签
 */
class ExploreBookTagAdapter :
    BaseRvAdapter<BookTagInfo, BaseRvBindingViewHolder<LayoutExploreTagItemBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRvBindingViewHolder<LayoutExploreTagItemBinding> {
        val inflate = LayoutExploreTagItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return BaseRvBindingViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // For example, 6 tags give 4 rows and 3 tags give 3; data past index 3 is never bound.
        return if (this.getAllData().size <= 4) {
            this.getAllData().size
        } else {
            4
        }
    }

    /**
     * Both comparisons always return false, so no two tags are ever treated as the same item or
     * the same content.
     */
    override fun areAdapterItemsTheSame(
        oldItem: BookTagInfo,
        newItem: BookTagInfo
    ): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(
        oldItem: BookTagInfo,
        newItem: BookTagInfo
    ): Boolean {
        return false
    }

    override fun onBindViewHolder(
        holder: BaseRvBindingViewHolder<LayoutExploreTagItemBinding>,
        position: Int,
        data: BookTagInfo
    ) {
        val tagName = data.tagName
        // A null or empty name clears this row's text and click listener.
        if (!TextUtils.isEmpty(tagName)) {
            holder.binding.tvExploreTag.setText(tagName)
            // A new listener replaces whatever a recycled row held from an earlier bind.
            holder.itemView.setOnClickListener(ReaderClickListener(10))
        } else {
            // Rows are recycled, so without clearing both, a reused row would keep the previous
            // tag's text and click handling.
            holder.binding.tvExploreTag.setText("")
            holder.itemView.setOnClickListener(null)
        }
    }

    fun refreshBackground() {
        // The range comes from getItemCount, so at most four rows are notified.
        notifyItemRangeChanged(0, getItemCount(), "REFRESH_BACKGROUND")
    }

    override fun onBindViewHolderPayload(
        holder: BaseRvBindingViewHolder<LayoutExploreTagItemBinding>,
        position: Int,
        payload: Any,
        data: BookTagInfo
    ) {
        if ("REFRESH_BACKGROUND" == payload) {
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
