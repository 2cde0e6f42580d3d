/*
 * Shows a native ad as one page of the horizontal reader, with a chapter header, a page counter
 * and a subscription prompt, and runs the page-turn lock tied to that ad. onBindHorizontalAdItem
 * asks the loader listener for an ad, clears any ad left from an earlier bind and records the
 * chapter. onBindNativeAd later inserts the delivered ad view and may switch on interception in
 * ABReadNativeStayManager, keyed by that chapterId. onRefreshNativeStay counts down in the bottom
 * tip and switches interception off when the count runs out.
 */
package com.quadetor.read.viewholder.reader.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logD
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import com.quadetor.read.adapter.IHNativeLoaderProxyListener
import com.quadetor.read.adapter.IReaderViewHolder
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingHorizontalItemNativeBinding
import com.quadetor.read.loader.IReadLoaderProxyListener
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

class HNativeViewHolder(
    private val binding: LayoutReadingHorizontalItemNativeBinding,
    private val readerContext: ReaderContext,
    private val listener: IReadLoaderProxyListener
) : RecyclerView.ViewHolder(binding.root), ReadingStyleListener, IHNativeLoaderProxyListener,
    IReaderViewHolder {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Stays -1 until the first bind; onBindNativeAd uses it as the key for the per-chapter
     * processed check.
     */
    private var chapterId = -1L
    /**
     * Binding does not reset this, so a partly used countdown carries over to the next chapter
     * shown in this holder; it goes back to 3 only after it drops below zero.
     */
    private var remainingStayCount = 3
    private val pagesHintPrefix = appString(R.string.reading_pages_can_be_turned_after)
    private val pagesHintUnit = appString(R.string.reading_pages_can_be_turned_after_unit)

    init {
        // 消费广告容器的点击事件
        binding.llAdParent.setOnClickListener { }
    }

    fun onBindHorizontalAdItem(chapter: BookChapter) {
        listener.onHRequestNative()
        // A recycled holder may still hold the last ad view; removing it and hiding both tips
        // keeps the old ad off screen until onBindNativeAd supplies a new one.
        if (binding.holderMaxNativeFl.childCount > ZERO_VALUE) {
            binding.holderMaxNativeFl.removeAllViews()
            binding.tvTopTip.gone()
            binding.vWantNoAds.gone()
        }
        this.chapterId = chapter.chapterId
        binding.chapterBarFl.onBindData(chapter.chapterName)
        // For example, paging 4 and totalSize 12 give 4/12.
        binding.pageNum.text = String.format("%d/%d", chapter.paging, chapter.totalSize)
        if (readerContext.readerSkuList.isNotEmpty()) {
            binding.subNativeView.initLayout(chapter, readerContext)
        }
    }

    override fun onBindNativeAd(data: Pair<Any?, Any?>?) {
        binding.apply {
            vWantNoAds.updateSkuList(readerContext)
            data?.second?.also {
                holderMaxNativeFl.removeAllViews()
                // The second element must be a View, or the cast throws ClassCastException.
                holderMaxNativeFl.addView(it as View)
                tvTopTip.visible()
                vWantNoAds.visible()
                ABReadNativeStayManager.let {
                    // Interception starts only if the manager allows a stay ad and this chapterId
                    // is not yet processed; the chapter is marked before the flag is set.
                    if (it.shouldShowStayAd()) {
                        if (it.isChapterProcessed(chapterId).not()) {
                            it.markChapterAsProcessed(chapterId)
                            it.setNativeIntercepting(true)
                            logD("[原生广告拦截] 开始拦截>>>>", "客户端业务日志")
                        } else {
                            logD("[原生广告拦截] 已经拦截过>>>>", "客户端业务日志")
                        }
                    } else {
                        logD("[原生广告拦截] 还未满足触发原生广告停留的条件 >>>>", "客户端业务日志")
                    }
                }
            }
        }
    }

    override fun onRefreshNativeStay() {
        binding.tvBottomTip.apply {
            // The text shows the count before it is decremented. Starting from 3, successive calls
            // show 3, 2 and 1; the fourth call sets 0, drops the count to -1, then at once
            // replaces the text with the swipe hint, ends interception and resets the count to 3.
            text = "$pagesHintPrefix $remainingStayCount $pagesHintUnit"
            remainingStayCount--
            if (remainingStayCount < 0) {
                ABReadNativeStayManager.setNativeIntercepting(false)
                logD("[原生广告拦截] 结束拦截>>>>", "客户端业务日志")
                text = appString(R.string.unlock_subs_swipe_continue_reading)
                remainingStayCount = 3
            }
        }
    }

    override fun onBindDualNative(data: List<Pair<Any?, Any?>>) {
        super.onBindDualNative(data)
    }

    override fun onViewAttachedToWindow() {
        binding.subNativeView.attachCountDownTimer()
    }

    override fun onViewDetachedFromWindow() {
        binding.subNativeView.onDestroyTime()
    }

    override fun refreshBackground() {
        val setting = readingSetting
        binding.apply {
            root.setBackgroundColor(appColor(setting.readerBackground))
            tvBottomTip.setTextColor(appColor(readingSetting.readerBookChapterEndBookNameColor))
            chapterBarFl.refreshBackground()
            pageNum.setTextColor(appColor(readingSetting.readerProgressColor))
        }
    }

}
