/*
 * Binds BookDetail items to single-column discover cards that show a name and a cover, and passes
 * card taps on to a DiscoverBookOnClickListener. Each ViewHolder gets the adapter itself as its
 * click callback, so taps come back through onClick(position) before they reach the registered
 * listener. For diffing, items with the same bookId count as the same entry, and they are redrawn
 * only when the cover or name changes.
 */
package com.quadetor.business.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.listener.AdapterClickListener
import com.quadetor.business.databinding.LayoutItemDiscoverSingleColumnBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.DiscoverBookOnClickListener
import com.quadetor.business.tools.SMALL_PLACEHOLDER
import com.quadetor.business.tools.loadUrl

class DiscoverSingleAdapter() : BaseRvAdapter<BookDetail, DiscoverSingleAdapter.ViewHolder>(), AdapterClickListener {

    inner class ViewHolder(
        binding: LayoutItemDiscoverSingleColumnBinding,
        bindingClick: AdapterClickListener
    ) : BaseRvBindingViewHolder<LayoutItemDiscoverSingleColumnBinding>(binding, bindingClick)

    /**
     * Stays null until setOnClickListener is called, so taps made before then are dropped by the
     * safe call.
     */
    private var clickListener: DiscoverBookOnClickListener<BookDetail>? = null

    /**
     * At most 12 items are shown. A 20-item list displays 12, a 5-item list displays 5, and
     * getAllData() keeps every item.
     */
    override fun getItemCount(): Int = if (getAllData().size <= 12) getAllData().size else 12

    override fun onClick(position: Int) {
        // The listener receives the whole getAllData() list, so the position indexes into it directly.
        clickListener?.onClick(position, getAllData())
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnClickListener(listener: DiscoverBookOnClickListener<BookDetail>){
        this.clickListener = listener
    }

    override fun areAdapterContentsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean =
        oldItem.cover == newItem.cover && oldItem.bookName == newItem.bookName

    override fun areAdapterItemsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean =
        oldItem.bookId == newItem.bookId

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: BookDetail) = with(holder.binding) {
        bookName.text = data.bookName
        bookCover.loadUrl(data.cover, placeHolderId = SMALL_PLACEHOLDER)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches each item view itself, and the
     * adapter is passed in as the click callback for the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutItemDiscoverSingleColumnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this
        )
}
