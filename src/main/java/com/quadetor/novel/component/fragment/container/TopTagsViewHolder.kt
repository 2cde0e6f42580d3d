package com.quadetor.novel.component.fragment.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutTopTagViewBinding

/**
 * @FileName:TopTagsViewHolder
 */
class TopTagsViewHolder(binding: LayoutTopTagViewBinding) :
    BaseRvViewHolder(binding.root as ViewGroup)
