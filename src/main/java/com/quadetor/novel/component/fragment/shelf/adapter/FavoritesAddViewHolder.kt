/*
 * Wraps the add-to-favorites row binding so onBindViewHolder can reach addLl and set its click
 * listener.
 */
package com.quadetor.novel.component.fragment.shelf.adapter

import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.databinding.LayoutItemAddToFavoritesBinding

class FavoritesAddViewHolder(
    val binding: LayoutItemAddToFavoritesBinding,
    adapter: FavoritesAdapter
) : BaseRvViewHolder(binding.root)
