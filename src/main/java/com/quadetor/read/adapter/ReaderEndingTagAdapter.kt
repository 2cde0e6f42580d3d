/*
 * Displays book tags as clickable text rows, each showing the tag name in the reader's information
 * tag color. A full bind sets the text, the color and a TagClickListener. refreshBackground sends
 * a payload through notifyItemRangeChanged, so onBindViewHolderPayload only recolors the rows
 * already shown and leaves their text and listeners as they are.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.tools.appColor
import com.quadetor.novel.component.adapter.TagClickListener
import com.quadetor.read.databinding.LayoutEndingTagItemBinding
import com.quadetor.read.records.readingSetting

class ReaderEndingTagAdapter :
    BaseRvAdapter<BookTagInfo, BaseRvBindingViewHolder<LayoutEndingTagItemBinding>>() {

    companion object {
        private const val DEFAULT_POSITION = 0
        private const val PAYLOAD_REFRESH_BACKGROUND = "REFRESH_BACKGROUND"
    }

    /**
     * Returning false here and in the next method means no old tag ever matches a new one, so any
     * list comparison treats every row as changed.
     */
    override fun areAdapterItemsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return false
    }

    /**
     * Call this after the reading colors change. The range starts at row 0 and spans itemCount
     * rows, so five tags give start 0 and count 5.
     */
    fun refreshBackground() {
        notifyItemRangeChanged(DEFAULT_POSITION, itemCount, PAYLOAD_REFRESH_BACKGROUND)
    }

    override fun onBindViewHolder(
        holder: BaseRvBindingViewHolder<LayoutEndingTagItemBinding>,
        position: Int,
        data: BookTagInfo
    ) {
        val tagName = data.tagName
        holder.binding.root.apply {
            text = tagName
            setTextColor(appColor(readingSetting.readerInformationTagColor))
            // The listener captures position when the row is bound, so it keeps the index from the
            // most recent full bind.
            holder.itemView.setOnClickListener(TagClickListener(tagName, position, this@ReaderEndingTagAdapter, 2))
        }

    }

    override fun onBindViewHolderPayload(
        holder: BaseRvBindingViewHolder<LayoutEndingTagItemBinding>,
        position: Int,
        payload: Any,
        data: BookTagInfo
    ) {
        when (payload) {
            PAYLOAD_REFRESH_BACKGROUND -> holder.binding.root.setTextColor(appColor(readingSetting.readerInformationTagColor))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseRvBindingViewHolder<LayoutEndingTagItemBinding> {
        return BaseRvBindingViewHolder(LayoutEndingTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
