/*
 * Payment block for the image locked layout. It works like PaymentBlockView but is built on the
 * image blocking layout binding. BasePaymentBlock reaches the root, the SKU list, the watch-video
 * view and the binding only through the four getters. Each getter reads from one lazily made
 * binding, so the first call inflates the layout and later calls reuse it.
 */
package com.quadetor.read.viewholder.reader.unlock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.quadetor.base.font_style_view.PoppinsRegularTextView
import com.quadetor.read.databinding.LayoutPayBlockingImageViewBinding
import com.quadetor.read.widgets.sub.BasePaymentBlock

import kotlin.LazyThreadSafetyMode

class PaymentImageBlockView(context: Context, attrs: AttributeSet?) :
    BasePaymentBlock<LayoutPayBlockingImageViewBinding>(context, attrs) {

    /**
     * Inflation attaches the layout to this view. With synchronized lazy, only one thread runs it
     * even if two threads first touch a getter at the same time.
     */
    private val bindingLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LayoutPayBlockingImageViewBinding.inflate(LayoutInflater.from(context), this, true)
        }

    override fun getRootLayout(): ConstraintLayout {
        return bindingLazy.value.root
    }

    override fun getSkuRecyclerView(): RecyclerView {
        return bindingLazy.value.rvSku
    }

    override fun getWatchVideoView(): PoppinsRegularTextView? {
        return bindingLazy.value.chapterWatchVideo
    }

    /**
     * Returns the binding typed as plain ViewBinding, so the base class sees only that shared
     * interface.
     */
    override fun getBinding(): ViewBinding {
        return bindingLazy.value
    }
}
