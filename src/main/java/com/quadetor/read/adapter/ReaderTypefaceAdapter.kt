/*
 * Lists the reader's typefaces, drawing each row in its own typeface and highlighting the row at
 * selectedPosition. The list is fixed at construction, where selectedPosition is taken from the
 * current reading setting. To move the highlight, change selectedPosition and call refreshState.
 * This sends a payload, so every row reruns TypefaceViewHolder.refreshState and picks the selected
 * or normal colors without rebinding its text or typeface.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.tools.appColor
import com.quadetor.read.databinding.LayoutReaderTypefaceItemBinding
import com.quadetor.read.records.ReaderTypeface
import com.quadetor.read.records.readingSetting
import com.quadetor.read.records.toTypeface

class ReaderTypefaceAdapter(
    list: List<ReaderTypeface>,
    val itemSelectListener: (ReaderTypeface) -> Unit
) : BaseRvAdapter<ReaderTypeface, ReaderTypefaceAdapter.TypefaceViewHolder>() {

    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
        private const val PAYLOAD_REFRESH_STATE = "REFRESH_STATE"
    }

    var selectedPosition: Int = 0

    init {
        // indexOf returns -1 when the current typeface is not in the list; then no row matches and
        // none is highlighted.
        selectedPosition = list.indexOf(readingSetting.typeface)
        submitList(list)
    }

    /**
     * Both checks compare identity, so two items are equal only when they are the same instance.
     */
    override fun areAdapterItemsTheSame(oldItem: ReaderTypeface, newItem: ReaderTypeface): Boolean = oldItem === newItem

    override fun areAdapterContentsTheSame(oldItem: ReaderTypeface, newItem: ReaderTypeface): Boolean = oldItem === newItem

    fun refreshState() {
        notifyItemRangeChanged(DEFAULT_VIEW_TYPE, itemCount, PAYLOAD_REFRESH_STATE)
    }

    override fun onBindViewHolder(holder: TypefaceViewHolder, position: Int, data: ReaderTypeface) {
        holder.binding.root.apply {
            text = getData(position).typeName
            typeface = data.toTypeface()
        }
        // The colors come from refreshState, so a freshly bound row matches the current selection.
        holder.refreshState()
    }

    override fun onBindViewHolderPayload(holder: TypefaceViewHolder, position: Int, payload: Any, data: ReaderTypeface) {
        when (payload) {
            PAYLOAD_REFRESH_STATE -> holder.refreshState()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypefaceViewHolder {
        return TypefaceViewHolder(LayoutReaderTypefaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class TypefaceViewHolder(binding: LayoutReaderTypefaceItemBinding) :
        BaseRvBindingViewHolder<LayoutReaderTypefaceItemBinding>(binding) {

        init {
            // The listener is attached once, when the holder is created, and is given the holder
            // instead of a position.
            itemView.setOnClickListener(
                MultiTypeClickListener(
                    11,
                    this@ReaderTypefaceAdapter, this
                )
            )
        }

        internal fun refreshState() {
            binding.root.apply {
                // adapterPosition is the holder's current position, so a selectedPosition of 2
                // highlights only the third row.
                if (selectedPosition == adapterPosition) {
                    setTextColor(appColor(readingSetting.typefaceSelectedTextColor))
                    setBackgroundResource(readingSetting.typefaceSelectedBackground)
                } else {
                    setTextColor(appColor(readingSetting.readerSelectContentColor))
                    setBackgroundResource(readingSetting.readerSelectBackground)
                }
            }
        }
    }
}
