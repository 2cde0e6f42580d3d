/*
 * Base list adapter whose subclasses only supply the view binding; an optional starting list is
 * submitted at construction, and every view holder is built from that binding plus the one shared
 * click listener.
 */
package com.quadetor.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quadetor.base.listener.AdapterClickListener

abstract class FastAdapterBaseRvAdapter<V : Any, VB : ViewBinding>(
    itemClickListener: AdapterClickListener,
    data: List<V>? = null,
) : BaseRvAdapter<V, BaseRvBindingViewHolder<VB>>() {
    protected val clickListener = itemClickListener

    init {
        // Submits a new mutable copy made by toMutableList, so the caller's list object is not the
        // one submitted.
        data?.let { submitList(it.toMutableList()) }
    }

    override fun areAdapterItemsTheSame(oldItem: V, newItem: V) = false

    override fun areAdapterContentsTheSame(oldItem: V, newItem: V) = false

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvBindingViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = createViewBinding(layoutInflater, parent)
        // Each created holder receives the same clickListener instance.
        return BaseRvBindingViewHolder(binding, clickListener)
    }
}
