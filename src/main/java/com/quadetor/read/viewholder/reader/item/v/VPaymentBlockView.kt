/*
 * Supplies BaseVPaymentBlock with this layout's SKU RecyclerView and llGoPremium container,
 * inflating the binding lazily and attaching it to this view.
 */
package com.quadetor.read.viewholder.reader.item.v

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.read.databinding.LayoutVPayBlockingBinding
import com.quadetor.read.widgets.sub.BaseVPaymentBlock
import kotlin.LazyThreadSafetyMode

class VPaymentBlockView(
    context: Context,
    attrs: AttributeSet?,
) : BaseVPaymentBlock<LayoutVPayBlockingBinding>(context, attrs) {
    /**
     * Both getters below trigger inflation on first call, and the synchronized lazy inflates only
     * once.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LayoutVPayBlockingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getSkuRecyclerView(): RecyclerView {
        return binding.rvSku
    }

    override fun getContainerLayout(): LinearLayout {
        return binding.llGoPremium
    }
}
