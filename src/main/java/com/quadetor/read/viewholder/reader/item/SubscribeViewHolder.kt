/*
 * Renders a locked-chapter subscription card inside the reader's RecyclerView and turns a tap on
 * it into a purchase request. Binding a chapter stores it, shows or hides the chapter bar and back
 * controls by reading mode, and fills the price views from the shared old and new deterrence SKUs.
 * The detainment198 flag decides which of those two SKUs is shown, reported as exposed and sent on
 * click. A tap stamps that SKU with the stored chapter and posts it on LiveDataBus, or shows a
 * common error when it is missing. Of the listener callbacks, only background and SKU refresh do
 * any work.
 */
package com.quadetor.read.viewholder.reader.item

import android.content.Context
import android.graphics.Paint
import android.util.SparseArray
import android.util.SparseLongArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.dialog.vips.newPriceDeterrenceSku
import com.quadetor.business.component.dialog.vips.oldPriceDeterrenceSku
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.component.ui.vip.premium_member.getLockedTips
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.vip.deterrence198.detainment198
import com.quadetor.read.R
import com.quadetor.read.adapter.ILockedSubsListener
import com.quadetor.read.adapter.IReadingBlocking
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingHvSubscribeItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.sp.subViewHolderVisible

class SubscribeViewHolder(
    private val binding: LayoutReadingHvSubscribeItemBinding,
    private val readerContext: ReaderContext,
    private val parentContext: Context,
) : RecyclerView.ViewHolder(binding.root),
    ReadingStyleListener, ILockedSubsListener, View.OnClickListener, IReadingBlocking {

    private var currentChapter: BookChapter? = null
    /**
     * Read once at construction; a null attribution counts as not a traditional buyer.
     */
    private val isTraditionalBuyer = userAttributionInfo?.isTraditionalBuyer() == true

    private val weekLabel = appString(R.string.unlock_subs_week)
    private val monthLabel = appString(R.string.unlock_subs_month)
    private val yearLabel = appString(R.string.unlock_subs_year)

    /**
     * Formatted price strings, rebuilt on every updatePriceViews call and read only within it.
     */
    private var oldPriceText: String = ""
    private var newPriceText: String = ""

    /**
     * The divider and explanation visibility is fixed here, so a later change in attribution does
     * not toggle them again.
     */
    init {
        binding.llLayout.setOnClickListener(this)
        if (isTraditionalBuyer) {
            binding.viewImaginaryLine.gone()
            binding.svSubsExplain.gone()
        } else {
            binding.viewImaginaryLine.visible()
            binding.svSubsExplain.visible()
        }
    }

    private fun updatePriceViews() {
        val old = oldPriceDeterrenceSku?.realLocalPriceValue()
        // When the SKU or its price is null, each missing part is interpolated as the text "null".
        oldPriceText = "${old?.currency}${old?.amount}"
        val new = newPriceDeterrenceSku?.realLocalPriceValue()
        newPriceText = "${new?.currency}${new?.amount}"

        // 上报sku曝光
        if (newPriceDeterrenceSku != null && oldPriceDeterrenceSku != null) {
            // The reported SKU follows the same flag as the displayed price, and the fixed
            // fallback id is used only when that SKU's skuId is null.
            val targetDetail = if (detainment198) newPriceDeterrenceSku else oldPriceDeterrenceSku
            uploadShowSubSku("flip_native_sku", readerContext.currentBook, readerContext.currentChapter, targetDetail?.skuId ?: "SubVH unknown")
        }

        // The period label comes from the first reader SKU, not the deterrence SKUs; a type that
        // is not week, month or year still shows the view, with empty text.
        if (readerContext.readerSkuList.isNotEmpty() && !isTraditionalBuyer) {
            val detail = readerContext.readerSkuList[0]
            val periodicText = when {
                detail.isWeekType() -> weekLabel
                detail.isMonthType() -> monthLabel
                detail.isYearType() -> yearLabel
                else -> ""
            }
            binding.tvWeekParent.run {
                text = periodicText
                visible()
            }
            binding.tvSubsExplain.text = getLockedTips(if (detainment198) newPriceText else oldPriceText)
        }

        // For example, with detainment198 set, the new price becomes the main text, the discount
        // tag appears, and the old price is drawn struck through; OR-ing the flag keeps the
        // paint's other flags.
        if (detainment198) {
            binding.tvPricesParent.text = newPriceText
            binding.tvDiscount.visible()
            binding.tvStartPriceParent.run {
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                text = oldPriceText
            }
        } else {
            binding.tvPricesParent.text = oldPriceText
        }
    }

    /**
     * Marks the subscription holder as visible in shared preferences on every bind; the chapter
     * bar is bound only in page mode, not in scroll mode.
     */
    fun onBindBaseInfo(chapter: BookChapter) {
        subViewHolderVisible = true
        currentChapter = chapter
        if (readingSetting.isScrollModel()) {
            binding.tvBottomAdTip.gone()
            binding.ivBack.gone()
        } else {
            binding.tvBottomAdTip.visible()
            binding.ivBack.visible()
            binding.chapterBarFl.visible()
            binding.chapterBarFl.onBindData(chapter.chapterName)
        }
        updatePriceViews()
    }

    /**
     * Example: with a non-empty reader SKU list, detainment198 set and a new SKU present, that
     * shared SKU object is mutated with the current chapter and the source "content_B", then
     * posted under READ_CLICK_PREMIUM_MEMBER_SUB.
     */
    override fun onClick(v: View) {
        if (v == binding.llLayout) {
            if (readerContext.readerSkuList.isNotEmpty()) {
                if (detainment198) {
                    val newSku = newPriceDeterrenceSku
                    if (newSku == null) {
                        showCommonError()
                        return
                    }
                    newSku.chapter = currentChapter
                    newSku.from = "content_B"
                    LiveDataBus.postObject("READ_CLICK_PREMIUM_MEMBER_SUB", Sku::class.java, newSku)
                } else {
                    val oldSku = oldPriceDeterrenceSku
                    if (oldSku == null) {
                        showCommonError()
                        return
                    }
                    oldSku.chapter = currentChapter
                    oldSku.from = "content_B"
                    LiveDataBus.postObject("READ_CLICK_PREMIUM_MEMBER_SUB", Sku::class.java, oldSku)
                }
            } else {
                showCommonError()
            }
        }
    }

    override fun refreshUserInfo() {
        //no-op
    }

    override fun refreshSkuCouponBonus(couponBonus: SparseArray<Float>?) {
        //no-op
    }

    override fun refreshSubsPrice() {
        //no-op
    }

    override fun refreshCouponCount() {
        //no-op
    }

    override fun refreshCouponExpireTime(couponExpireTime: SparseLongArray?) {
        //no-op
    }

    /**
     * Applies the reader background color to the card and passes the refresh on to the chapter
     * bar.
     */
    override fun refreshBackground() {
        val setting = readingSetting
        binding.root.setBackgroundColor(appColor(setting.readerBackground))
        binding.chapterBarFl.refreshBackground()
    }

    override fun refreshAuto() {
        //no-op
    }

    /**
     * Reruns the whole price update, so the exposure report is sent again on each SKU refresh.
     */
    override fun refreshSku() {
        updatePriceViews()
    }

    override fun refreshCouponExpiring() {
        //no-op
    }
}
