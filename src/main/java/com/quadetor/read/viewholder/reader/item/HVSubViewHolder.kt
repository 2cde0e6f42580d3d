/*
 * Renders the locked-chapter subscription page for the reader and turns clicks on it into
 * LiveDataBus events. The constructor picks the layout once: user style C gets a single price plus
 * locked tips, while other users get the price and, when detainment170 is on, the limited-time
 * discount layout from showLimitedTimeOffer. Prices come from readerContext.readerSkuList, with
 * the first SKU as the regular price and the last as the discounted one, and each SKU shown is
 * reported through uploadShowSubSku. onBindBaseInfo stores the chapter that clicks attach to the
 * posted data; before it runs, the premium click sends a null chapter and the ad-free click sends
 * nothing.
 */
package com.quadetor.read.viewholder.reader.item

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.component.ui.vip.premium_member.getLockedTips
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.server_config.user.userStyle
import com.quadetor.business.server_config.user.isDefaultUserStyleC
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.vip.deterrence170.detainment170
import com.quadetor.read.adapter.ILockedSubsListener
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingHorizontalItemSubsPremiumMemberBinding
import com.quadetor.read.keepdata.ReadSubPassData
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

class HVSubViewHolder(
    private val binding: LayoutReadingHorizontalItemSubsPremiumMemberBinding,
    private val readerContext: ReaderContext, private val parentContext: Context
) :
    RecyclerView.ViewHolder(binding.root), ILockedSubsListener, ReadingStyleListener,
    View.OnClickListener {


    private var chapter: BookChapter? = null

    init {
        binding.llLayout.setOnClickListener(this)
        binding.llAdFreeReading.setOnClickListener(this)
        if (userStyle.isDefaultUserStyleC) {// C用户样式
            binding.viewHolderLimited.gone()
            binding.viewImaginaryLine.visible()
            binding.svSubsExplain.visible()
            binding.tvPrices.visible()
            binding.tvStartPrice.gone()
            if (readerContext.readerSkuList.isNotEmpty()) {
                readerContext.readerSkuList.first().let {
                    val price = it.realLocalPriceValue()
                    val amount = price?.amount
                    val currency = price?.currency
                    // For example, currency US$ and amount 4.99 give the text US$4.99.
                    binding.tvPrices.text = "${currency}${amount}"
                    uploadShowSubSku(
                        from = "content_B",
                        book = readerContext.currentBook,
                        chapter = readerContext.currentChapter,
                        skuId = it.skuId
                    )
                    binding.tvWeek.visible()
                    binding.tvSubsExplain.visible()
                    binding.tvSubsExplain.text = getLockedTips(currency, amount)
                }
            }
        } else {
            binding.viewHolderLimited.gone()
            // On this path tvPrices is made visible only when a SKU exists.
            if (readerContext.readerSkuList.isNotEmpty()) {
                binding.tvPrices.visible()
                readerContext.readerSkuList.first().let {
                    val price = it.realLocalPriceValue()
                    val amount = price?.amount
                    val currency = price?.currency
                    binding.tvPrices.text = "${currency}${amount}"
                    uploadShowSubSku(
                        from = "content_B",
                        book = readerContext.currentBook,
                        chapter = readerContext.currentChapter,
                        skuId = it.skuId
                    )
                }
            }
            // With the discount style on, showLimitedTimeOffer overwrites tvPrices with the last
            // SKU and reports that SKU too, so both the first and the last SKU are passed to
            // uploadShowSubSku.
            if (detainment170) {// 限时折扣样式
                showLimitedTimeOffer()
            }
        }
    }


    /**
     * 倒计时的样式
     */
    private fun showLimitedTimeOffer() = with(binding) {
        // Makes the countdown block visible and calls startTime on every invocation, including
        // each call from refreshSubsPrice.
        viewHolderLimited.apply {
            visible()
            updateLimitedDarklyTheme()
            startTime()
        }
        tvDiscount.visible()
        if (readerContext.readerSkuList.isNotEmpty()) {
            tvStartPrice.visible()
            readerContext.readerSkuList.first().let {
                val price = it.realLocalPriceValue()
                val amount = price?.amount
                val currency = price?.currency
                binding.tvStartPrice.text = "${currency}${amount}"
                // OR-ing keeps the existing paint flags and adds the strikethrough, so repeated
                // calls leave the same flags.
                tvStartPrice.paint.flags = tvStartPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            tvPrices.visible()
            // With a single SKU, first() and last() are the same entry, so the struck-through
            // price and the offer price match.
            readerContext.readerSkuList.last().let {
                val price = it.realLocalPriceValue()
                val amount = price?.amount
                val currency = price?.currency
                binding.tvPrices.text = "${currency}${amount}"
                uploadShowSubSku(
                    from = "content_B",
                    book = readerContext.currentBook,
                    chapter = readerContext.currentChapter,
                    skuId = it.skuId
                )
            }
        }
    }

    fun onBindBaseInfo(chapter: BookChapter) {
        this.chapter = chapter
        // In scroll mode the bottom tip and back icon are hidden and chapterBarFl is left as it
        // is; in paged mode the bar is shown with the chapter name.
        val isScroll = readingSetting.isScrollModel
        if (isScroll) {
            binding.tvBottomAdTip.gone()
            binding.ivBack.gone()
        } else {
            binding.tvBottomAdTip.visible()
            binding.ivBack.visible()
            binding.chapterBarFl.visible()
            binding.chapterBarFl.onBindData(chapter.chapterName)
        }
    }

    override fun refreshBackground() {
        val setting = readingSetting
        binding.apply {
            root.setBackgroundColor(appColor(setting.readerBackground))
            chapterBarFl.refreshBackground()
        }
    }

    override fun refreshSubsPrice() {
        // Applies the discount layout whatever the user style or detainment170 value, replacing
        // the prices the constructor chose.
        showLimitedTimeOffer()
    }

    override fun refreshUserInfo() {
        // 暂时不需要刷新
    }

    override fun onClick(view: View) {
        if (view == binding.llLayout) {
            if (readerContext.readerSkuList.isNotEmpty()) {
                // A visible countdown block marks the discount layout, so the click sends the last
                // SKU, which is the one priced in tvPrices there; otherwise it sends the first.
                if (binding.viewHolderLimited.visibility == View.VISIBLE) {
                    // 限时折扣
                    readerContext.readerSkuList.last()
                } else {
                    readerContext.readerSkuList.first()
                }.let {
                    // This writes onto the SKU object held in readerSkuList, so the chapter and
                    // source stay on that entry after the event is posted.
                    it.chapter = chapter
                    it.from = "content_B"
                    LiveDataBus.postObject(
                        "READ_CLICK_PREMIUM_MEMBER_SUB",
                        Sku::class.java, it
                    )
                }
            } else {
                showCommonError()
            }
        } else if (view == binding.llAdFreeReading) {
            chapter?.let {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no
                // adapter position at click time.
                LiveDataBus.postObject(
                    "CLICK_PREMIUM_MEMBER", ReadSubPassData::class.java,
                    ReadSubPassData(
                        bindingAdapterPosition, it, "content_direct"
                    )
                )
            }
        }
    }
}
