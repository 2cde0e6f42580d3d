/*
 * Binds a list of tag strings to rows inflated from LayoutGuessReadingTagItemBinding, with each
 * row's text set to its string.
 */
package com.quadetor.business.component.dialog.read.new_buyer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.databinding.LayoutGuessReadingTagItemBinding

class BuyerGuessReadingAdapter() : BaseRvAdapter<String, RecyclerView.ViewHolder>() {
    /**
     * Reports no pair as the same item, even two equal strings, so any comparison the base adapter
     * makes finds no match between old and new lists.
     */
    override fun areAdapterItemsTheSame(oldItem: String, newItem: String): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(oldItem: String, newItem: String): Boolean {
        return false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutGuessReadingTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: String
    ) {
        // Every holder built by onCreateViewHolder is a TagsViewHolder; the check guards the smart
        // cast.
        if (holder is TagsViewHolder) {
            holder.onBindView(data, position)
        }
    }

    inner class TagsViewHolder(val binding: LayoutGuessReadingTagItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindView(data: String, position: Int) {
            binding.tvTagName.text = data
        }
    }
}
