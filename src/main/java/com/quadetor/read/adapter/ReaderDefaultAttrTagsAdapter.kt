/*
 * Lists default attribution tags: the first two rows get distinct icons, and later rows get a
 * placeholder instead. onCreateViewHolder always creates a TagsViewHolder, and onBindViewHolder
 * hands it the item and its position. Styling therefore depends on position rather than on the tag
 * data.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.databinding.LayoutDefaultAttBookTagItemBinding

class ReaderDefaultAttrTagsAdapter : BaseRvAdapter<BookTagInfo, RecyclerView.ViewHolder>() {

    /**
     * Returns false for every pair, as areAdapterItemsTheSame does, so these checks never match an
     * old tag to a new one.
     */
    override fun areAdapterContentsTheSame(
        oldItem: BookTagInfo,
        newItem: BookTagInfo,
    ): Boolean {
        return false
    }

    override fun areAdapterItemsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagsViewHolder(
            LayoutDefaultAttBookTagItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: BookTagInfo,
    ) {
        // Only TagsViewHolder is ever created by this adapter, so the else branch does not run for
        // its own holders.
        when (holder) {
            is TagsViewHolder -> holder.onBindTagsView(data, position)

            else -> {}
        }
    }

    inner class TagsViewHolder(val binding: LayoutDefaultAttBookTagItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Clicks go through a MultiTypeClickListener built with this adapter and this holder.
            itemView.setOnClickListener(
                MultiTypeClickListener(
                    9,
                    this@ReaderDefaultAttrTagsAdapter,
                    this,
                )
            )
        }

        fun onBindTagsView(data: BookTagInfo, position: Int) {
            binding.run {
                // For tags [A, B, C], A gets the first icon, B gets the second, and C gets the
                // placeholder with no icon. Each branch sets both visibilities, because a recycled
                // holder may still carry the other layout.
                when (position) {
                    0 -> {
                        icDefaultUser.visible()
                        viewPlaceholder.gone()
                        icDefaultUser.setImageResource(R.drawable.ic_default_attr_tag_first)
                        tvTagName.text = data.tagName
                    }

                    1 -> {
                        icDefaultUser.visible()
                        viewPlaceholder.gone()
                        icDefaultUser.setImageResource(R.drawable.ic_default_attr_tag_second)
                        tvTagName.text = data.tagName
                    }

                    else -> {
                        icDefaultUser.gone()
                        viewPlaceholder.visible()
                        tvTagName.text = data.tagName
                    }
                }
            }
        }
    }
}
