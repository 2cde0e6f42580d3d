/*
 * Lays out the premium-membership page from a list of PremiumMemberItem rows: a recommend slot, a
 * header with the SKU choice, a benefit title, benefit entries and a price tip. getItemViewType
 * picks one of five view types, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder binds only the header, benefit and tip rows. The header either posts a lone SKU
 * through LiveDataBus or shows several SKUs in a nested horizontal PremiumMemberSkuAdapter.
 * refreshSub and refreshSubsSuccess mark every row changed with a payload whose handlers are
 * empty.
 */
package com.quadetor.business.component.adapter.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.component.adapter.vip.item.PremiumMemberItem
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.component.ui.vip.premium_member.BenefitEntity
import com.quadetor.business.databinding.LayoutPremiumMemberBenefitBinding
import com.quadetor.business.databinding.LayoutPremiumMemberBenefitTitleBinding
import com.quadetor.business.databinding.LayoutPremiumMemberColumnBinding
import com.quadetor.business.databinding.LayoutPremiumMemberRecommendBinding
import com.quadetor.business.databinding.LayoutPremiumMemberTipsBinding
import com.quadetor.business.databinding.LayoutPremiumMemberTopSkuBinding
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.listener.ITipsListener
import com.quadetor.business.tools.initLayoutParams
import com.quadetor.business.tools.toExpiredFormat
import com.quadetor.business.tools.visible

/**
 * pagerSource is held only to be passed to each nested PremiumMemberSkuAdapter that the header
 * creates.
 */
class PremiumMemberAdapter(val pagerSource: String) : BaseRvAdapter<PremiumMemberItem, RecyclerView.ViewHolder>() {

  /**
   * 不支持局部更新
   */
  override fun areAdapterItemsTheSame(oldItem: PremiumMemberItem, newItem: PremiumMemberItem): Boolean {
    return false
  }

  /**
   * With both checks returning false, the diff never matches an old row to a new one, so any list
   * update replaces and rebinds every row.
   */
  override fun areAdapterContentsTheSame(oldItem: PremiumMemberItem, newItem: PremiumMemberItem): Boolean {
    return false
  }

  /**
   * Any item that is not one of the four named kinds is treated as a benefit row, and
   * onBindViewHolder casts it to PremiumMemberBenefit.
   */
  override fun getItemViewType(position: Int): Int {
    val data = getData(position)
    return when (data) {
      is PremiumMemberItem.RecommendPlaceholder -> TYPE_RECOMMEND
      is PremiumMemberItem.PremiumMemberColumnSku -> TYPE_COLUMN_SKU
      is PremiumMemberItem.BenefitTitle -> TYPE_BENEFIT_TITLE
      is PremiumMemberItem.PremiumMemberTips -> TYPE_TIPS
      else -> TYPE_BENEFIT
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // A view type outside these five gets a full-width Space of zero height, wrapped in
    // BaseRvViewHolder, so it takes no room.
    return when (viewType) {
      TYPE_RECOMMEND -> RecommendViewHolder(
          LayoutPremiumMemberRecommendBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      TYPE_COLUMN_SKU -> ColumnSkuViewHolder(
          LayoutPremiumMemberTopSkuBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      TYPE_BENEFIT_TITLE -> BenefitTitleViewHolder(
          LayoutPremiumMemberBenefitTitleBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      TYPE_BENEFIT -> BenefitViewHolder(
          LayoutPremiumMemberBenefitBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      TYPE_TIPS -> TipsViewHolder(
          LayoutPremiumMemberTipsBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
      else -> BaseRvViewHolder(Space(parent.context).apply { initLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) })
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // Logs at error level on every attach and on every detach, which includes each time a row
    // scrolls into or out of view.
    logE("Adapter变化onViewAttachedToWindow：${holder}")
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    logE("Adapter变化onViewDetachedFromWindow：${holder}")
  }

  inner class RecommendViewHolder(binding: LayoutPremiumMemberRecommendBinding) :
      RecyclerView.ViewHolder(binding.root)

  inner class ColumnSkuViewHolder(val binding: LayoutPremiumMemberTopSkuBinding) : RecyclerView.ViewHolder(binding.root) {
    var skuAdapter: PremiumMemberSkuAdapter? = null

    init {
      // The title image is chosen once, when the holder is created, from the current language
      // code. A language change therefore reaches only holders created afterwards.
      if (getCurrentLocalLanguageOrSystem() == "es") {
        binding.pmTitle.setImageResource(R.drawable.ic_pm_sub_title_es)
      } else {
        binding.pmTitle.setImageResource(R.drawable.ic_pm_sub_title)
      }
    }

    fun bindData(item: PremiumMemberItem.PremiumMemberColumnSku) {
      val date = item.date
      val data = item.data
      // The expiry text is skipped only when date is exactly 0. A null date sets the text to null,
      // and any other value is formatted with toExpiredFormat.
      if (date == null || date != 0L) {
        val expiredText = date?.let { it.toExpiredFormat() }
        binding.tvNoAdTip.text = expiredText
      }
      // A single SKU is not shown in a list. It is posted on CLICK_PM_SKU_ITEM as a Sku, and it is
      // posted again on every bind of this row.
      if (data != null && data.size == 1) {
        LiveDataBus.postObject("CLICK_PM_SKU_ITEM", Sku::class.java, data[0])
      }
      // Each bind with two or more SKUs creates a new nested adapter and replaces the one held in
      // skuAdapter.
      if (data != null && data.size > 1) {
        binding.clSku.visible()
        skuAdapter = PremiumMemberSkuAdapter(pagerSource)
        binding.rvPmSku.apply {
          layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
          adapter = skuAdapter
          // Setting itemAnimator to null turns off change animations in the nested list.
          itemAnimator = null
        }

        // A copy of the list is submitted, so later changes to the item.data list itself do not
        // reach the nested adapter.
        skuAdapter?.submitList(data.toMutableList())
      }
    }
  }

  inner class ColumnViewHolder(binding: LayoutPremiumMemberColumnBinding) : RecyclerView.ViewHolder(binding.root)

  inner class BenefitTitleViewHolder(binding: LayoutPremiumMemberBenefitTitleBinding) :
      RecyclerView.ViewHolder(binding.root)

  inner class BenefitViewHolder(val binding: LayoutPremiumMemberBenefitBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindBenefitInfo(entity: BenefitEntity) {
      binding.icSub.setImageResource(entity.subRes)
      binding.tvSubTitle.text = entity.subTitle
      binding.tvSubExplain.text = entity.subTip
    }
  }

  inner class TipsViewHolder(val binding: LayoutPremiumMemberTipsBinding) : RecyclerView.ViewHolder(binding.root), ITipsListener {
    /**
     * Replaces every literal "price" in the text currently shown. A null or empty price leaves the
     * text untouched. Once the placeholder has been replaced, later calls on this holder find
     * nothing to change.
     */
    override fun updatePrice(price: String?) {
      price?.let { itemPrice ->
        if (itemPrice.isNotEmpty()) {
          val itemText = binding.tvFreeContent.text.toString()
          binding.tvFreeContent.text = itemText.replace("price", itemPrice)
        }
      }
    }
  }

  fun refreshSub() {
    // Marks every row from 0 to itemCount as changed, passing SUB_REFRESH as the payload.
    notifyItemRangeChanged(0, itemCount, SUB_REFRESH)
  }

  fun refreshSubsSuccess() {
    // Works like refreshSub, but passes SUB_REFRESH_SUCCESS as the payload.
    notifyItemRangeChanged(0, itemCount, SUB_REFRESH_SUCCESS)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: PremiumMemberItem) {
    val viewType = getItemViewType(position)
    // TYPE_RECOMMEND and TYPE_BENEFIT_TITLE have no branch, so those rows show only their inflated
    // layouts.
    when (viewType) {
      TYPE_BENEFIT -> {
        val benefitHolder = holder as BenefitViewHolder
        data as PremiumMemberItem.PremiumMemberBenefit
        benefitHolder.bindBenefitInfo(data.entity)
      }
      TYPE_COLUMN_SKU -> {
        with(holder as ColumnSkuViewHolder) {
          bindData(data as PremiumMemberItem.PremiumMemberColumnSku)
        }
      }
      TYPE_TIPS -> {
        // The ITipsListener check smart-casts holder so updatePrice can be called.
        // onCreateViewHolder always builds a TipsViewHolder for TYPE_TIPS, and that class
        // implements the interface.
        if (holder is ITipsListener) {
          val tipHolder = holder
          data as PremiumMemberItem.PremiumMemberTips
          tipHolder.updatePrice(data.price)
        }
      }
    }
  }

  override fun onBindViewHolderPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any, data: PremiumMemberItem) {
    // Both known payloads lead to empty branches, and any other payload matches no branch, so a
    // payload bind changes nothing.
    when (payload) {
      SUB_REFRESH -> {
      }
      SUB_REFRESH_SUCCESS -> {
      }
    }
  }

  companion object {
    private const val TYPE_RECOMMEND = 4
    private const val TYPE_COLUMN_SKU = 12
    private const val TYPE_BENEFIT_TITLE = 16
    private const val TYPE_BENEFIT = 20
    private const val TYPE_TIPS = 24
    /**
     * These payload codes are 28 and 32 in decimal, separate from the view-type values above.
     */
    private const val SUB_REFRESH = 0x01C
    private const val SUB_REFRESH_SUCCESS = 0x020
  }
}
