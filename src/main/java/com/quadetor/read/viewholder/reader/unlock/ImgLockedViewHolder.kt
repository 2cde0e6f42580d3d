/*
 * Shows a locked chapter whose content is an image: the first img source in the chapter markup is
 * loaded blurred, with a payment view over it. Binding fills the title, the top bar, the image and
 * the payment view from one chapter. Later refresh calls reuse those same views without rebinding.
 * The two listener interfaces let the adapter push refreshes, but only the SKU and background
 * refreshes change anything here.
 */
package com.quadetor.read.viewholder.reader.unlock

import android.util.SparseArray
import android.util.SparseLongArray

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.quadetor.base.R
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.commercialize.tool.postAfFirstReadPayChapter
import com.quadetor.business.tools.appColor
import com.quadetor.read.adapter.IReadingBlocking
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReaderLockedImgItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

import jp.wasabeef.glide.transformations.BlurTransformation

class ImgLockedViewHolder(
    val binding: LayoutReaderLockedImgItemBinding,
    val readerContext: ReaderContext
) : RecyclerView.ViewHolder(binding.root),
    ReadingStyleListener,
    IReadingBlocking {


    /**
     * Runs once per holder instance, when the adapter creates it, not on each rebind.
     */
    init {
        postAfFirstReadPayChapter()
    }

    /**
     * 刷新章节数据
     */
    fun onBindChapter(chapter: BookChapter) {



        // The payment view gets the adapter position as read at bind time, together with the
        // chapter and the reader context.
        binding.run {
            chapterName.text = chapter.chapterName
            val scrollModel = readingSetting.isScrollModel
            // In scroll model the top bar is hidden and left unbound; otherwise it is shown and
            // given the chapter name.
            chapterBarFl.isGone = scrollModel
            if (!scrollModel) {
                chapterBarFl.onBindData(chapter.chapterName)
            }
            var imgUrl: String? = null
            //用正则表达式从img标签中取出src地址
            val formatContent = chapter.content
            // Group 1 captures the first src value in single or double quotes, e.g. <img class=x
            // src='p.jpg'> yields p.jpg; only the first img tag counts.
            val regex = "<img[^>]+src=['\"]([^'\"]+)['\"][^>]*>".toRegex()
            // With no match, url is null and Glide gets a null model; error uses the same drawable
            // as placeholder, so the cover shows that drawable.
            val url = regex.find(formatContent)?.groups?.get(1)?.value
            imgUrl = url
            //加载模糊图片
            val multi = MultiTransformation(
                BlurTransformation(25, 5),
            )
            // Radius 25 with sampling 5 means the bitmap is shrunk fivefold and then blurred, so
            // the image is shown only as a blur.
            Glide.with(itemView.context)
                .load(imgUrl)
                .placeholder(R.drawable.read_bg_placeholder_p)
                .error(R.drawable.read_bg_placeholder_p)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(blurBookCover)
            //加载支付视图
            paymentView.initLayout(chapter, readerContext, bindingAdapterPosition)
        }

    }

    override fun refreshAuto() {

    }



    /**
     * 刷新SKU信息
     */
    override fun refreshSku() {
        // Only the SKU data in the payment view is refreshed; the image and title stay as bound.
        binding.paymentView.attachSkuInfo()
    }

    /**
     * 刷新可用优惠券数量,这里不处理
     */
    override fun refreshCouponCount() {

    }

    /**
     * 刷新用户优惠券到期时间,这里不处理
     */
    override fun refreshCouponExpireTime(couponExpireTime: SparseLongArray?) {

    }

    /**
     * 刷新到期优惠券提示信息,这里不处理
     */
    override fun refreshCouponExpiring() {

    }

    /**
     * 刷新优惠券折扣,这里不处理
     */
    override fun refreshSkuCouponBonus(couponBonus: SparseArray<Float>?) {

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
        // The setting is read once, so the background, title color, bar and payment view are all
        // restyled from the same config.
        val config = readingSetting
        binding.run {
            root.setBackgroundColor(appColor(config.readerBackground))
            chapterName.setTextColor(appColor(config.readerContentColor))
            chapterBarFl.refreshBackground()
            paymentView.attachBackgroundConfig()
        }

    }


}
