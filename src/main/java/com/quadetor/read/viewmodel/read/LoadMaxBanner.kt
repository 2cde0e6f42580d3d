/*
 * Requests one banner from readBannerBottomAdUnit through Ad.loadAd. When it loads with a view, it
 * posts the ad info and view as a pair to model.bannerLiveData; failures and other results are
 * ignored.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.readBannerBottomAdUnit

/**
 * MaxBanner广告填充
 */
suspend fun loadMaxBanner(
    context: Activity,
    model: ReadingAdViewModel
) {
    // Max广告
    // 底部Banner广告位
    Ad.loadAd(context, readBannerBottomAdUnit, object : AdResultListener {

        override fun onResult(
            adUnit: String,
            result: AdRequestResult
        ) {
            if (result is AdRequestResult.OnAdLoaded && result.view != null) {
                val bannerInfo = Pair(result.adInfo, result.view)

                logE("[\u9605\u8bfb\u9875\u5e95\u90e8Banner\u5e7f\u544a] Max-Banner\u5e7f\u544a\u4f4d \u586b\u5145\u6210\u529f", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
                // postValue can be called from any thread. The observer receives the pair later on
                // the main thread, and only the latest value is delivered if several are posted
                // before then.
                model.bannerLiveData.postValue(bannerInfo)
            }
        }
    })
}
