/*
 * Shows a list of plain strings as tag items, each inflated from LayoutBuyerReadingTagItemBinding
 * and filled in by TagsViewHolder, which writes the string into tvTagName.
 */
package com.quadetor.business.component.dialog.read.new_buyer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.databinding.LayoutBuyerReadingTagItemBinding

class BuyerReadingAdapter() : BaseRvAdapter<String, RecyclerView.ViewHolder>() {

	inner class TagsViewHolder(val binding: LayoutBuyerReadingTagItemBinding)
	: RecyclerView.ViewHolder(binding.root) {
		fun onBindView(data: String, position: Int) {
			binding.tvTagName.text = data
		}
	}

	/**
	 * Returns false for every pair, so no two items are ever reported as the same item.
	 */
	override fun areAdapterItemsTheSame(oldItem: String, newItem: String): Boolean {
		return false
	}

	override fun areAdapterContentsTheSame(oldItem: String, newItem: String): Boolean {
		return false
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// attachToRoot is false because the RecyclerView adds the item view itself.
		val binding = LayoutBuyerReadingTagItemBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return TagsViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: String) {
		// Only TagsViewHolder is bound; any other holder type is left untouched.
		when (holder) {
			is TagsViewHolder -> holder.onBindView(data, position)
		}
	}
}
