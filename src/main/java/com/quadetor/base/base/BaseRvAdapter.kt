/*
 * Keeps the adapter's list in an AsyncMutableListDiffer. The differ is created lazily on first
 * use, with a callback that forwards item, content and payload comparisons to the subclass. Counts
 * and item lookups read the differ's currentList, and add, remove, set and submit calls forward to
 * it. Binding without payloads goes to the abstract three-argument onBindViewHolder with the item
 * at that position; binding with payloads calls onBindViewHolderPayload once per payload.
 */
package com.quadetor.base.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.tool.AsyncMutableListDiffer

/**
 * 描      述：baseapp-基于AsyncMutableListDiffer的RecyclerView适配器
 */
abstract class BaseRvAdapter<V : Any, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    private val diffCallback = object : DiffUtil.ItemCallback<V>() {

        override fun areItemsTheSame(
            oldItem: V,
            newItem: V
        ): Boolean {
            return areAdapterItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: V,
            newItem: V
        ): Boolean {
            return areAdapterContentsTheSame(
                oldItem,
                newItem
            )
        }

        override fun getChangePayload(
            oldItem: V,
            newItem: V
        ): Any? {
            return getAdapterChangePayload(oldItem, newItem)
        }
    }

    /**
     * Lazy so the differ is created only when first used, after construction, since it receives
     * this adapter.
     */
    private val differLazy = lazy {
        AsyncMutableListDiffer<V>(this, diffCallback)
    }

    fun getDiffer(): AsyncMutableListDiffer<V> {
        return differLazy.value
    }

    fun addList(newList: List<V>) {
        getDiffer().addList(newList)
    }

    fun getAllData(): List<V> {
        return getDiffer().currentList
    }

    /**
     * Indexes currentList directly, so the position must be within the current list size.
     */
    fun getData(position: Int): V {
        return getDiffer().currentList[position]
    }

    override fun getItemCount(): Int {
        return getDiffer().currentList.size
    }

    /**
     * Null means no payload, so a changed item is rebound in full.
     */
    protected open fun getAdapterChangePayload(oldItem: V, newItem: V): Any? {
        return null
    }

    fun notifyAllItemRangeChanged(payload: Any? = null) {
        notifyItemRangeChanged(0, itemCount, payload)
    }

    /**
     * Unlike notifyAllItemRangeChanged, this sends nothing when the list is empty.
     */
    fun notifyAllItemsChanged(payload: Any?=null) {
        if (itemCount>0){
            notifyItemRangeChanged(0, itemCount, payload)
        }
    }

    /**
     * With several payloads queued, for example two, the hook runs twice with the same model, in
     * list order.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val model = getData(position)
            for (payload in payloads) {
                onBindViewHolderPayload(holder, position, payload, model)
            }
        }
    }

    /**
     * @param payload one entry of the payload list for this position.
     * @see .getAdapterChangePayload
     * @see .onBindViewHolder
     */
    protected open fun onBindViewHolderPayload(
        holder: VH,
        position: Int,
        payload: Any,
        data: V
    ) {

    }

    fun removeItem(position: Int) {
        getDiffer().removeItem(position)
    }

    fun setList(position: Int, newItem: V, payload: Any? = null) {
        getDiffer().setList(position, newItem, payload)
    }

    fun submitList(newList: List<V>, finishCallback: (() -> Unit)? = null) {
        getDiffer().submitList(newList, finishCallback)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getData(position))
    }

    abstract fun areAdapterItemsTheSame(oldItem: V, newItem: V): Boolean

    abstract fun areAdapterContentsTheSame(oldItem: V, newItem: V): Boolean

    abstract fun onBindViewHolder(holder: VH, position: Int, data: V)


}
