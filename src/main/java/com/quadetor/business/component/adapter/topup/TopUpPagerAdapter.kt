/*
 * Shows a top-up list made of three kinds of TopUpItem rows: coin SKUs, a fixed tips text and an
 * empty recommend slot. getItemViewType maps each item to a view type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder binds only SKU rows. The tips text is built once in
 * its holder's constructor, and the recommend slot has nothing to bind. The two diff callbacks
 * match the single-instance rows by kind and SKU rows by skuId, then compare a few Sku fields to
 * decide whether a SKU row must be redrawn.
 */
package com.quadetor.business.component.adapter.topup

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.component.adapter.inbox.more.CustomClickableSpan
import com.quadetor.business.databinding.LayoutTopUpRecommendBinding
import com.quadetor.business.databinding.LayoutTopUpSkuItemBinding
import com.quadetor.business.databinding.LayoutTopUpTipsItemBinding
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.server_config.base.ServerConfigSupplier
import com.quadetor.business.tools.appColor

class TopUpPagerAdapter : BaseRvAdapter<TopUpItem, RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      // Any view type other than tips or recommend gets a SKU holder, matching the TYPE_SKU
      // fallback in getItemViewType.
      TYPE_TIPS -> TipViewHolder(
          LayoutTopUpTipsItemBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      TYPE_RECOMMEND -> RecommendViewHolder(
          LayoutTopUpRecommendBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      else -> SkuViewHolder(
          LayoutTopUpSkuItemBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
    }
  }

  override fun areAdapterItemsTheSame(oldItem: TopUpItem, newItem: TopUpItem): Boolean {
    // The two object rows are single instances, so a pair of the same kind is always the same
    // item. SKU rows are the same item only when skuId matches: two SkuItem rows with different
    // skuId count as a removal plus an insertion.
    return (oldItem is TopUpItem.TopUpTips && newItem is TopUpItem.TopUpTips) ||
        (oldItem is TopUpItem.RecommendPlaceholder && newItem is TopUpItem.RecommendPlaceholder) ||
        (oldItem is TopUpItem.SkuItem && newItem is TopUpItem.SkuItem &&
            oldItem.sku.skuId == newItem.sku.skuId)
  }

  override fun areAdapterContentsTheSame(oldItem: TopUpItem, newItem: TopUpItem): Boolean {
    // Any difference in amount (compared as Float), tagType, bonusQuantity or coinsQuantity makes
    // the row rebind. Other Sku fields are ignored.
    return (oldItem is TopUpItem.TopUpTips && newItem is TopUpItem.TopUpTips) ||
        (oldItem is TopUpItem.RecommendPlaceholder && newItem is TopUpItem.RecommendPlaceholder) ||
        (oldItem is TopUpItem.SkuItem && newItem is TopUpItem.SkuItem &&
            oldItem.sku.amount.toFloat() == newItem.sku.amount.toFloat() &&
            oldItem.sku.tagType == newItem.sku.tagType &&
            oldItem.sku.bonusQuantity == newItem.sku.bonusQuantity &&
            oldItem.sku.coinsQuantity == newItem.sku.coinsQuantity)
  }

  inner class RecommendViewHolder(binding: LayoutTopUpRecommendBinding) :
      RecyclerView.ViewHolder(binding.root)

  inner class SkuViewHolder(
      private val binding: LayoutTopUpSkuItemBinding
  ) :
      RecyclerView.ViewHolder(binding.root) {
    init {
      // The listener is attached once, when the holder is created, so a recycled holder keeps the
      // same listener across binds. It is built with the code 13, this adapter and this holder.
      binding.mainSku.setOnClickListener(MultiTypeClickListener(13, this@TopUpPagerAdapter, this))
    }

    fun bindSkuInfo(sku: Sku, isHasRecommend: Boolean) {
      val coins = sku.coinsQuantity
      binding.skuCoin.text = coins.toString()

      // The icon tier follows the coin count, with inclusive bounds. For example, 750 coins falls
      // in 501..1000 and shows ic_sku3. Anything above 2500, and any negative count, falls through
      // to ic_sku6.
      val skuIcon = when (coins) {
        in 0L..300L -> R.drawable.ic_sku1
        in 301L..500L -> R.drawable.ic_sku2
        in 501L..1000L -> R.drawable.ic_sku3
        in 1001L..1500L -> R.drawable.ic_sku4
        in 1501L..2500L -> R.drawable.ic_sku5
        else -> R.drawable.ic_sku6
      }
      binding.skuIcon.setImageResource(skuIcon)

      // When realLocalPriceValue returns null, both the currency and amount views are set to null
      // and show nothing.
      val item = sku.realLocalPriceValue()
      binding.skuCurrency.text = item?.currency
      binding.skuAmount.text = item?.amount
    }
  }

  inner class TipViewHolder(binding: LayoutTopUpTipsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
      val spanBuilder = SpannableStringBuilder()
      spanBuilder.append(binding.root.context.getString(R.string.top_up_tips_string))

      // These are character offsets into the top_up_tips_string text. setSpan requires both ends
      // to lie within that text's length.
      val startPrivacy = 346
      val endPrivacy = 355

      val privacyColor = appColor(com.quadetor.base.R.color.color_2EA8ED)
      // Each marked range gets both a clickable span and a colour span in the same colour. A click
      // runs the ServerConfigSupplier built with the given number.
      spanBuilder.setSpan(CustomClickableSpan(true, privacyColor) { ServerConfigSupplier(7).invoke() },
          startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      spanBuilder.setSpan(ForegroundColorSpan(privacyColor), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

      val startUser = 412
      val endUser = 427

      val userColor = appColor(R.color.color_D82525)
      spanBuilder.setSpan(ForegroundColorSpan(userColor), startUser, endUser, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      spanBuilder.setSpan(CustomClickableSpan(true, userColor) { ServerConfigSupplier(8).invoke() },
          startUser, endUser, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      // LinkMovementMethod is needed for the clickable spans to react to taps in the TextView.
      binding.tips.text = spanBuilder
      binding.tips.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * Anything that is neither the placeholder nor the tips row counts as a SKU row, and
   * onBindViewHolder then casts it to SkuItem.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getData(position)) {
      is TopUpItem.RecommendPlaceholder -> TYPE_RECOMMEND
      is TopUpItem.TopUpTips -> TYPE_TIPS
      else -> TYPE_SKU
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: TopUpItem) {
    // The view type is recomputed from the position, so the holder cast below matches the row kind
    // chosen at creation.
    val viewType = getItemViewType(position)
    when (viewType) {
      // The tips text is fixed at holder creation and the recommend row has no content, so neither
      // is bound here.
      TYPE_TIPS,
      TYPE_RECOMMEND -> {
      }
      else -> {
        val skuHolder = (holder as SkuViewHolder)
        data as TopUpItem.SkuItem

        // Only position 0 is checked for a recommend placeholder.
        val hasRecommend = getData(DEFAULT_VALUE) is TopUpItem.RecommendPlaceholder
        skuHolder.bindSkuInfo(data.sku, hasRecommend)
      }
    }
  }

  private companion object {
    private const val DEFAULT_VALUE = 0
    private const val TYPE_RECOMMEND = 4
    private const val TYPE_SKU = 8
    private const val TYPE_TIPS = 12
  }
}
