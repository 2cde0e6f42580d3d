/*
 * Shows an offer price with a flicker effect and a running countdown, and hands the current Sku to
 * a listener on click. The countdown starts when the view is constructed and stops when the view
 * leaves the window. updateSku sets both the price text and the Sku passed on clicks.
 */
package com.quadetor.business.widget.vip.deterrence170

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutSubsEnjoyViewBinding
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.visible

/**
 * 订阅优惠视图：展示价格与限时倒计时
 */
class SubsEnjoyView(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {
    private val binding by lazy { LayoutSubsEnjoyViewBinding.inflate(LayoutInflater.from(context), this) }
    internal var listener: ISubsEnjoyListener? = null

    var sku: Sku? = null

    init {
        binding.flickerView.visible()


        binding.subsLimitedTime.apply {
            visible()
            startTime()
        }

        binding.root.setOnClickListener {
            // Passes whatever sku holds now, which may be null if updateSku has not run.
            listener?.onSubsClick(sku)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.subsLimitedTime.stopTimer()
    }

    fun setListener(listener: ISubsEnjoyListener) {
        this.listener = listener
    }

    fun updateSku(newSku: Sku?) {
        sku = newSku
        val localPriceValue = newSku?.realLocalPriceValue()
        val currency = localPriceValue?.currency ?: ""
        val originalPrice = localPriceValue?.amount ?: ""
        // Example: currency "$" and amount "4.99" give "$4.99"; a null Sku, a null price or amount
        // "0.0" shows " -- ".
        val priceStr = if (originalPrice == "0.0" || originalPrice.isEmpty()) " -- " else "$currency$originalPrice"
        binding.tvPrices.text = priceStr

    }

    fun interface ISubsEnjoyListener {
        fun onSubsClick(sku: Sku?)
    }
}
