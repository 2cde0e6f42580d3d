/*
 * Lists a book's tags as text chips, passing each tag name through KeyWordUtil with inputValue and
 * highlightColor. Owners set inputValue before submitList so that new binds use the current
 * keyword. refreshBackground notifies every row with a "REFRESH_BACKGROUND" payload, the string
 * that onBindViewHolderPayload matches.
 */
package com.quadetor.business.component.adapter.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.R
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.databinding.LayoutSearchHotItemBinding
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.tools.appColor
import com.quadetor.business.utils.KeyWordUtil

/**
 * @description 书籍标签列表，高亮匹配的搜索关键词
 **/
class SearchTagAdapter : BaseRvAdapter<BookTagInfo, BaseRvBindingViewHolder<LayoutSearchHotItemBinding>>() {

    /**
     * The keyword applied to tag names. It is read at bind time, so rows already bound keep their
     * old highlighting until they are rebound.
     */
    var inputValue: String = ""

    private val highlightColor: Int =
        appColor(R.color.color_2EA8ED)


    /**
     * Returning false for every pair means an old tag and a new tag are never reported as the same
     * item.
     */
    override fun areAdapterItemsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return false
    }

    /**
     * Likewise, contents are never reported equal, so every comparison counts as a change.
     */
    override fun areAdapterContentsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return false
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRvBindingViewHolder<LayoutSearchHotItemBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutSearchHotItemBinding.inflate(layoutInflater, parent, false)
        return BaseRvBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseRvBindingViewHolder<LayoutSearchHotItemBinding>,
        position: Int,
        data: BookTagInfo,
    ) {
        holder.binding.tvSearchHotTag.apply {

            text = KeyWordUtil.instance.highlightTextWithCaseInsensitive(
                highlightColor,
                data.tagName,
                inputValue
            )
        }
        holder.itemView.setOnClickListener { }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshBackground() {
        // Starts at initialIndex 0 and spans itemCount rows, so with 5 tags, positions 0 through 4
        // are notified.
        notifyItemRangeChanged(initialIndex, itemCount, "REFRESH_BACKGROUND")
    }

    override fun onBindViewHolderPayload(
        holder: BaseRvBindingViewHolder<LayoutSearchHotItemBinding>,
        position: Int,
        payload: Any,
        data: BookTagInfo,
    ) {
        when (payload) {
            "REFRESH_BACKGROUND" -> {

            }
        }
    }

    companion object {
        private const val initialIndex: Int = 0
    }
}
