/*
 * Hosts the reading page's bottom banner: bindReadBanner clears the inflated banner container,
 * then either shows a placeholder when given null or passes the pair's second value to AdBinder.b.
 */
package com.quadetor.read.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.tool.LogUtils
import com.quadetor.business.R
import com.quadetor.business.tools.ColorUtils
import com.quadetor.read.databinding.LayoutReadingBottomAdContainerBinding
import ads.AdBinder

class AdReadBottomContainer(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {
    /**
     * Inflated into this layout on first access, which here is the first bindReadBanner call.
     */
    private val binding: LayoutReadingBottomAdContainerBinding by lazy {
        LayoutReadingBottomAdContainerBinding.inflate(LayoutInflater.from(context), this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun bindReadBanner(adInfo: Pair<Any, Any>?) {

        // Clearing first stops views from an earlier bind piling up when the banner is rebound.
        binding.adReadBottomBanner.removeAllViews()

        if (adInfo == null) {
            binding.adReadBottomBanner.background =
                ColorUtils.getDrawable(R.drawable.ic_ad_90_place_holder_large)
            LogUtils.d("Banner填充源：adInfo = null", "阅读页-Banner广告")
            return
        }

        LogUtils.d("Banner填充源：adInfo = $adInfo", "阅读页-Banner广告")

        // Destructuring follows pair order, so the ad data must sit in the second slot.
        val (preAdObj, adMobNativeAd) = adInfo

        // 聚合广告
        AdBinder.b(adContainer = binding.adReadBottomBanner, data = adMobNativeAd) {
            LogUtils.d("Banner填充Admob聚合广告失败>>>>", "阅读页-Banner广告")
        }

    }
}
