/*
 * A payment block whose layout is inflated into this frame on first access to binding.
 * getMoreSkuStub triggers that inflation and returns the more-SKU stub for the base class to
 * inflate.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.quadetor.read.databinding.LayoutHNativeEnjoyWonderfulNovelsBinding

class HNativeNovelsView : BaseNativePaymentBlock<LayoutHNativeEnjoyWonderfulNovelsBinding> {

    // 使用 ViewBinding 绑定视图
    val binding: ViewBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // Passing true for attachToParent adds the inflated layout to this frame directly.
        val inflate = LayoutHNativeEnjoyWonderfulNovelsBinding.inflate(LayoutInflater.from(this.context), this, true)
        inflate
    }
    override fun getMoreSkuStub(): ViewStub {
        return (binding as LayoutHNativeEnjoyWonderfulNovelsBinding).clMoreSkuLayout
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
