/*
 * Wraps a favorite book row binding so onBindViewHolder can fill its cover, name, badges and
 * progress.
 */
package com.quadetor.novel.component.fragment.shelf.adapter

import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutItemFavoritesBinding

class FavoritesItemViewHolder(
    val binding: LayoutItemFavoritesBinding,
    adapter: FavoritesAdapter
) : BaseRvViewHolder(binding.root)
