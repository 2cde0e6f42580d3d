package com.quadetor.novel.component.adapter.explore.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.databinding.LayoutExploreCommonItemBinding

/**
 * The binding root is attached inside its ExploreCommonContainer, so the holder wraps that
 * container (the root's parent), which GenresBookAdapter casts itemView back to.
 */
class ExploreCommonViewHolder(binding: LayoutExploreCommonItemBinding) :
    BaseRvViewHolder(binding.root.parent as ViewGroup)
