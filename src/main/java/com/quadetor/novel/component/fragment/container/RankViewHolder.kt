package com.quadetor.novel.component.fragment.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutRankContainerBinding

/**
 * @FileName:RankViewHolder
 */
class RankViewHolder(binding: LayoutRankContainerBinding) :
    BaseRvViewHolder(binding.root as ViewGroup)
