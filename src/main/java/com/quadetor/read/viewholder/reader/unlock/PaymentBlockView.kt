/*
 * Payment block for the text locked layout. It gives BasePaymentBlock the root, the SKU list, the
 * watch-video view and the whole binding, all from one layout binding. The binding is made lazily
 * on the first getter call and then shared by every getter, so the layout is inflated and attached
 * to this view only once.
 */
package com.quadetor.read.viewholder.reader.unlock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.quadetor.base.font_style_view.PoppinsRegularTextView
import com.quadetor.read.databinding.LayoutPayBlockingViewBinding
import com.quadetor.read.widgets.sub.BasePaymentBlock

import kotlin.LazyThreadSafetyMode

class PaymentBlockView(context: Context, attrs: AttributeSet?) :
    BasePaymentBlock<LayoutPayBlockingViewBinding>(context, attrs) {

    /**
     * Inflates with this view as parent and attach set to true, so the layout's views join this
     * view. SYNCHRONIZED keeps a concurrent first access to one inflation.
     */
    private val bindingLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LayoutPayBlockingViewBinding.inflate(LayoutInflater.from(context), this, true)
        }

    override fun getRootLayout(): ConstraintLayout {
        return bindingLazy.value.root
    }

    override fun getSkuRecyclerView(): RecyclerView {
        return bindingLazy.value.rvSku
    }

    /**
     * The return type allows null, though this layout always supplies the view.
     */
    override fun getWatchVideoView(): PoppinsRegularTextView? {
        return bindingLazy.value.chapterWatchVideo
    }

    override fun getBinding(): ViewBinding {
        return bindingLazy.value
    }
}
