package com.quadetor.novel.component.adapter.explore.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.databinding.LayoutExploreTopItemBinding

/**
 * The binding root is attached inside its ExploreTopContainer, so the holder wraps that container
 * (the root's parent), which GenresBookAdapter casts itemView back to.
 */
class ExploreTopViewHolder(binding: LayoutExploreTopItemBinding) :
    BaseRvViewHolder(binding.root.parent as ViewGroup)
