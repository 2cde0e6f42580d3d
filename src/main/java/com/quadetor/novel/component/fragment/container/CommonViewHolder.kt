/*
 * Wraps the common container layout's root, cast to ViewGroup, as a RecyclerView view holder.
 */
package com.quadetor.novel.component.fragment.container

import android.view.ViewGroup
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutCommonContainerBinding

class CommonViewHolder(binding: LayoutCommonContainerBinding) : BaseRvViewHolder(binding.root as ViewGroup)
