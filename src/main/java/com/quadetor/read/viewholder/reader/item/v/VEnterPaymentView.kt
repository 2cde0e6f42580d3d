/*
 * A payment-entry view that inflates its layout into itself and hands clicks on llLayout to a
 * ClickDispatcher built with this view and 11. updateSkuList only stores the ReaderContext, which
 * later code can read through readerContext.
 */
package com.quadetor.read.viewholder.reader.item.v

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listener.ClickDispatcher
import com.quadetor.read.databinding.LayoutVEnterPayMentViewBinding
import com.quadetor.read.records.ReaderContext

class VEnterPaymentView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    internal var readerContext: ReaderContext? = null

    /**
     * Inflated on first access, which happens in init when the click listener is set.
     */
    private val binding by lazy {
        LayoutVEnterPayMentViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    init {
        binding.llLayout.setOnClickListener(ClickDispatcher(this, 11))
    }

    fun updateSkuList(readerContext: ReaderContext) {
        this.readerContext = readerContext
    }
}
