package com.quadetor.novel.component.fragment.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutRecommendContainerBinding

/**
 * The binding root is attached inside its RecommendContainer, so the holder wraps that container
 * (the root's parent), which MultiItemStyleAdapter casts itemView back to.
 */
class RecommendViewHolder(binding: LayoutRecommendContainerBinding) :
    BaseRvViewHolder(binding.root.parent as ViewGroup)
