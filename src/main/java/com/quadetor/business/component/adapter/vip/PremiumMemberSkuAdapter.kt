/*
 * Shows a row of subscription price cards, one per Sku, where the user picks one and the choice is
 * sent out on LiveDataBus. Each bind reports the card's skuId through uploadShowSubSku until the
 * first click turns that reporting off for good. If the first Sku is a sub Sku, it gets the
 * recommend badge and is posted once as if clicked. A click moves selectedPosition, redraws every
 * card and posts the clicked Sku under the same bus key. Prices come from the Sku's local price,
 * and a struck-through "old" price is shown at twice that value.
 */
package com.quadetor.business.component.adapter.vip

import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.R
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.databinding.LayoutPmSkuItemBinding
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

/**
 * pagerSource is only passed on as the from value of each exposure report.
 */
class PremiumMemberSkuAdapter(
    val pagerSource: String
) : BaseRvAdapter<Sku, PremiumMemberSkuAdapter.ViewHolder>() {
    companion object {
        /**
         * The same key is used for the automatic first pick and for user clicks, so whoever
         * listens on it gets both in the same form.
         */
        private const val ClickPmSkuItem = "CLICK_PM_SKU_ITEM"
    }

    private val semiBoldFontAsset = appString(R.string.poppins_semi_bold)
    private val boldFontAsset = appString(R.string.poppins_bold)
    /**
     * Starts at 0, so the first card is drawn as selected before anyone clicks.
     */
    private var selectedPosition = 0
    /**
     * Position 0 is bound many times (on scrolling and on every notifyDataSetChanged), and this
     * flag limits the automatic post to one per adapter.
     */
    private var autoSelectPending = true
    /**
     * Cleared on the first click and never set again, so the full redraw after a click does not
     * report every card a second time.
     */
    private var exposureTrackingEnabled = true

    override fun areAdapterContentsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        // Only the amount counts, compared after conversion to float, so a Sku that differs in
        // other fields is treated as unchanged content.
        return oldItem.amount.toFloat() == newItem.amount.toFloat()
    }

    override fun areAdapterItemsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem.skuId == newItem.skuId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: Sku) {
        val binding = holder.binding
        if (exposureTrackingEnabled) {
            uploadShowSubSku(from = pagerSource, skuId = data.skuId)
        }
        // The badge and the automatic post need both the first position and a sub Sku; a non-sub
        // Sku in first place gets neither.
        if (position == 0 && data.isSubSku()) {
            binding.llRecommend.visible()
            if (autoSelectPending) {
                LiveDataBus.postObject(ClickPmSkuItem, Sku::class.java, data)
                autoSelectPending = false
            }
        } else {
            binding.llRecommend.gone()
        }
        binding.apply {
            binding.tvSkuName.typeface = Typeface.createFromAsset(binding.tvSkuName.context.assets, semiBoldFontAsset)

            // 内容
            tvSkuName.text = when (position) {
                // The label follows the position, not the Sku: 0 is weekly, 1 is monthly, and
                // every later card, for example a fourth one, reads annually.
                0 -> appString(com.quadetor.business.R.string.sub_weekly)
                1 -> appString(com.quadetor.business.R.string.sub_monthly)
                else -> appString(com.quadetor.business.R.string.sub_annually)
            }
            val localPrice = data.realLocalPriceValue()
            val currency = localPrice?.currency
            // The amount is a string, and a missing local price gives an empty string here.
            val price = localPrice?.amount ?: ""
            tvSkuUnit.text = currency
            binding.tvSkuPrice.typeface = Typeface.createFromAsset(binding.tvSkuPrice.context.assets, boldFontAsset)
            // Only the exact string "0.0" counts as no price and is shown as "--".
            if (price == "0.0") {
                tvSkuPrice.text = "--"
            } else {
                tvSkuPrice.text = price
            }

            // 原价
            tvOldPrices.apply {
                if (price == "0.0") {
                    text = "--"
                } else {
                    // Keeps only digits and dots, then doubles the result: a price of "$4.99"
                    // becomes 4.99, the old price is 9.98, and it is shown after the currency
                    // text.
                    val purePrice = price.replace("[^\\d.]".toRegex(), "")
                    val priceValue = purePrice.toDoubleOrNull() ?: 0.0
                    val oldPrice = priceValue * 2
                    text = "$currency$oldPrice"
                    // The strike-through flag is added with or, so the paint's other flags are
                    // kept.
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // A price that cannot be parsed gives 0.0, which doubles to 0.0, so the
                    // old-price view is hidden.
                    if (oldPrice == 0.0) {
                        gone()
                    }
                }
            }

            // 折扣
            val subDescription = appString(com.quadetor.business.R.string.sub_discount_big)
            // The fixed 50% label matches the old price being shown at twice the real one.
            tvDiscount.text = "50% $subDescription"
            // 选中状态
            if (selectedPosition == position) {
                clSku.setBackgroundResource(com.quadetor.business.R.drawable.bg_pm_sku_select)
                tvDiscount.setTextColor(appColor(R.color.color_472B08))
                tvDiscount.setBackgroundResource(com.quadetor.business.R.drawable.bg_pm_sku_select_bottom)
            } else {
                clSku.setBackgroundResource(com.quadetor.business.R.drawable.bg_pm_sku_un_select)
                tvDiscount.setTextColor(appColor(R.color.white80))
                tvDiscount.setBackgroundResource(com.quadetor.business.R.drawable.bg_pm_sku_un_select_bottom)
            }
        }
    }

    override fun onBindViewHolderPayload(holder: ViewHolder, position: Int, payload: Any, data: Sku) {
        if (payload == "REFRESH_BACKGROUND") {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutPmSkuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner, so the click handler can change the adapter's selection and tracking state.
     */
    inner class ViewHolder(
        binding: LayoutPmSkuItemBinding
    ) : BaseRvBindingViewHolder<LayoutPmSkuItemBinding>(binding), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // This is turned off before the redraw so that the rebinds it causes send no exposure
            // reports.
            exposureTrackingEnabled = false
            selectedPosition = adapterPosition
            notifyDataSetChanged()
            // Posted after the redraw starts, using the same position that was just stored as
            // selected.
            LiveDataBus.postObject(ClickPmSkuItem, Sku::class.java, getData(selectedPosition))
        }
    }
}
