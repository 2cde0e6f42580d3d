/*
 * Shows a loading row: on creation it sets the themed shimmer background and starts the shimmer,
 * and hideLoading stops the shimmer.
 */
package com.quadetor.read.viewholder.reader.attr

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.read.databinding.LayoutReadingAttrLoadingItemBinding
import com.quadetor.read.records.readingSetting

class AttrLoadingViewHolder(val binding: LayoutReadingAttrLoadingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.shimmerBg.setImageResource(readingSetting.shimmerThemeBottomLoadingRes)
        binding.root.startShimmer()
    }

    fun hideLoading() {
        binding.root.stopShimmer()
    }
}
