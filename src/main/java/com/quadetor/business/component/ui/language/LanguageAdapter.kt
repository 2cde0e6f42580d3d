/*
 * Lists language choices with exactly one marked row, tracked by position in selectedIndex rather
 * than stored in the items. changeLanguage moves that position and calls notifyAllItemRangeChanged
 * with a payload. Payload binds only toggle the marker, while full binds also set the name.
 * getSelectedLanguage reads the item at the current position.
 */
package com.quadetor.business.component.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.base.FastAdapterBaseRvAdapter
import com.quadetor.base.listener.AdapterClickListener
import com.quadetor.business.databinding.ItemLanguageSelectedBinding
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible

class LanguageAdapter(listener: AdapterClickListener, data: List<LanguageConfig>) :
    FastAdapterBaseRvAdapter<LanguageConfig, ItemLanguageSelectedBinding>(listener, data) {

    /**
     * Starts at 0, so the first item is marked until a row is tapped.
     */
    var selectedIndex = 0

    override fun areAdapterContentsTheSame(
        oldItem: LanguageConfig,
        newItem: LanguageConfig
    ): Boolean {
        return oldItem == newItem
    }

    override fun areAdapterItemsTheSame(oldItem: LanguageConfig, newItem: LanguageConfig): Boolean {
        // Items match by display name, so two configs that share a name but differ in tag count as
        // the same item.
        return oldItem.name == newItem.name
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLanguageSelectedBinding {
        return ItemLanguageSelectedBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BaseRvBindingViewHolder<ItemLanguageSelectedBinding>,
        position: Int,
        data: LanguageConfig
    ) {
        holder.binding.apply {
            languageName.text = data.name
            if (selectedIndex == position) {
                selectedState.visible()
            } else {
                selectedState.invisible()
            }
        }
    }

    override fun onBindViewHolderPayload(
        holder: BaseRvBindingViewHolder<ItemLanguageSelectedBinding>,
        position: Int,
        payload: Any,
        data: LanguageConfig
    ) {
        holder.binding.apply {
            if (selectedIndex == position) {
                selectedState.visible()
            } else {
                selectedState.invisible()
            }
        }
    }

    /**
     * Tapping the already selected row does nothing. Otherwise every row is refreshed, because the
     * previous position is overwritten and not kept.
     */
    fun changeLanguage(target: Int) {
        if(selectedIndex != target) {
            selectedIndex = target
            notifyAllItemRangeChanged("CHANGE_LANGUAGE")
        }
    }

    /**
     * Returns null only for an empty list. Otherwise it returns the item at selectedIndex, which
     * for the two-language list is 0 or 1.
     */
    fun getSelectedLanguage(): LanguageConfig? {
        return if(itemCount > 0) {
            getData(selectedIndex)
        } else {
            null
        }
    }
}
