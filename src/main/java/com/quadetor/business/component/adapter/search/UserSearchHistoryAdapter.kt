/*
 * Lists past search strings as tappable rows and reports taps through OnItemListener. Each bind
 * sets the row's text and a click handler that passes the bound position and string to listener. A
 * listener must be set for taps to have any effect; without one, a tap does nothing.
 */
package com.quadetor.business.component.adapter.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.databinding.LayoutUserHistoryItemBinding

class UserSearchHistoryAdapter :
    BaseRvAdapter<String, BaseRvBindingViewHolder<LayoutUserHistoryItemBinding>>() {

    /**
     * Returning false for every pair means two history strings are never reported as the same
     * item, even when they are equal.
     */
    override fun areAdapterItemsTheSame(oldItem: String, newItem: String): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(oldItem: String, newItem: String): Boolean {
        return false
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRvBindingViewHolder<LayoutUserHistoryItemBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutUserHistoryItemBinding.inflate(layoutInflater, parent, false)
        return BaseRvBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseRvBindingViewHolder<LayoutUserHistoryItemBinding>,
        position: Int,
        data: String,
    ) {
        holder.binding.tvUserSearchHistoryTag.apply {
            text = data
        }
        holder.itemView.setOnClickListener {
            // position is the value captured when the row was bound. The safe call makes a tap do
            // nothing while listener is null.
            listener?.onItemSelect(position, data)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshBackground() {
        // Notifies every row, from index 0 across itemCount rows, with the payload string that
        // onBindViewHolderPayload checks.
        notifyItemRangeChanged(initialIndex, itemCount, "REFRESH_BACKGROUND")
    }

    override fun onBindViewHolderPayload(
        holder: BaseRvBindingViewHolder<LayoutUserHistoryItemBinding>,
        position: Int,
        payload: Any,
        data: String,
    ) {
        when (payload) {
            "REFRESH_BACKGROUND" -> {

            }
        }
    }

    var listener: OnItemListener? = null
    /**
     * Has the same effect as assigning listener directly; passing null clears it.
     */
    fun setOnOnSelectListener(listener: OnItemListener?) {
        this.listener = listener
    }

    companion object {
        private const val initialIndex: Int = 0
    }

    /**
     * Callback for a tapped history row; it receives the row's bound position and its search
     * string.
     */
    interface OnItemListener {
        fun onItemSelect(position: Int, searchStr: String)
    }


}
