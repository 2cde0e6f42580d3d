/*
 * Wraps the root of a promotion container binding as a RecyclerView holder so
 * MultiItemStyleAdapter can cast its itemView.
 */
package com.quadetor.novel.component.fragment.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutPromotionStyleContainerBinding

class PromotionStyleViewHolder(
    binding: LayoutPromotionStyleContainerBinding,
) : BaseRvViewHolder(binding.root as ViewGroup) {

}
