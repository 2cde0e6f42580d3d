/*
 * A view holder for one featured pull item that keeps its binding, the owning adapter and an
 * optional book click listener. It tags its row view with 1 and sets a click handler on the row.
 */
package com.quadetor.novel.component.fragment.container

import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.DiscoverSingleBookOnClickListener
import com.quadetor.novel.databinding.LayoutFeaturedPullItemBinding

/**
 * @FileName:PullItemViewHolder
 */
internal class PullItemViewHolder(
    val binding: LayoutFeaturedPullItemBinding,
    internal val adapter: MultiItemStyleAdapter,
    val clickListener: DiscoverSingleBookOnClickListener<BookDetail>?
) : BaseRvViewHolder(binding.root) {

    init {
        itemView.setTag(1)


        itemView.setOnClickListener {

        }
    }
}
