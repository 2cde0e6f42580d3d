/*
 * Shows a locked chapter whose content is plain text. The chapter name and text, styled with the
 * current font size, typeface and line spacing, sit above a payment view. As in the image variant,
 * the listener interfaces let the adapter push refreshes; only the SKU and background ones act,
 * and the coupon, user-info and auto refreshes are empty.
 */
package com.quadetor.read.viewholder.reader.unlock

import android.content.Context
import android.util.SparseArray
import android.util.SparseLongArray
import android.util.TypedValue

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.tool.postAfFirstReadPayChapter
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.px
import com.quadetor.read.adapter.IReadingBlocking
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReaderLockedItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

class LockedViewHolder(
    val binding: LayoutReaderLockedItemBinding,
    val readerContext: ReaderContext,
    val parentContext: Context
) : RecyclerView.ViewHolder(binding.root),
    ReadingStyleListener,
    IReadingBlocking {

    /**
     * Called once when the holder is created, not again on rebinds.
     */
    init {
        postAfFirstReadPayChapter()
    }

    fun onBindChapter(chapter: BookChapter) {
        binding.run {
            val scrollModel = readingSetting.isScrollModel
            // Scroll model hides the top bar and skips binding it; page model shows it with the
            // chapter name.
            chapterBarFl.isGone = scrollModel
            if (!scrollModel) {
                chapterBarFl.onBindData(chapter.chapterName)
            }

            chapterName.text = chapter.chapterName
            chapterContent.text = chapter.content
            // The setting's size goes through the px extension and is applied as raw pixels, so
            // the TextView adds no sp scaling of its own.
            chapterContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, readingSetting.frontSize.px.toFloat())
            chapterContent.run {
                typeface = readingSetting.getTypeface()
                // Keeps the view's current extra spacing and replaces only the multiplier with the
                // one from the setting.
                setLineSpacing(lineSpacingExtra, readingSetting.lineSpacingMultiplier)
                // With font padding off, line height follows the font metrics and the multiplier
                // only.
                setIncludeFontPadding(false)
            }
            // The adapter position, read at bind time, goes to the payment view with the chapter
            // and the reader context.
            paymentView.initLayout(chapter, readerContext, bindingAdapterPosition)
        }
    }

    override fun refreshSku() {
        // Logs the refresh first, then has the payment view reattach its SKU info.
        logE(
            "[SKU刷新-挽留订阅触发] 解锁刷新",
            "客户端业务日志"
        )
        binding.paymentView.attachSkuInfo()
    }

    /**
     * 刷新可用优惠券数量,这里不处理
     */
    override fun refreshCouponCount() {

    }

    override fun refreshCouponExpireTime(couponExpireTime: SparseLongArray?) {

    }

    override fun refreshCouponExpiring() {

    }


    override fun refreshSkuCouponBonus(couponBonus: SparseArray<Float>?) {

    }

    override fun refreshAuto() {

    }

    /**
     * 刷新用户信息,这里不处理
     */
    override fun refreshUserInfo() {

    }

    /**
     * 刷新背景
     */
    override fun refreshBackground() {
        val config = readingSetting
        binding.run {
            // Content and title both take readerContentColor; only the root uses readerBackground.
            root.setBackgroundColor(appColor(config.readerBackground))
            chapterContent.setTextColor(appColor(config.readerContentColor))
            chapterName.setTextColor(appColor(config.readerContentColor))
            chapterBarFl.refreshBackground()
            paymentView.attachBackgroundConfig()
        }
    }
}
