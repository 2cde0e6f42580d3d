/*
 * Requests two TradPlus banners one after the other and puts each loaded banner view, paired with
 * its ad info, into the model's top or bottom LiveData. The bottom-named unit goes first, then the
 * other unit after an 800 ms suspension. Each listener reads model.foldBannerPositionTop when its
 * result arrives, and the two listeners route in opposite directions, so the two banners land in
 * different slots. Failed loads are logged and post nothing.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.TradPlusAd
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.readBannerBottomTradPlusAdUnit
import com.quadetor.business.commercialize.unitIds.readBannerTradPlusAdUnit
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

/**
 * TradPlusBanner广告填充
 */
suspend fun loadFoldTradPlusBanner(
    context: Activity,
    model: ReadingAdViewModel
) {
    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u5f00\u59cb\u52a0\u8f7d)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
    // Both requests take this same reference, so neither call holds the activity strongly through
    // it.
    val contextRef = WeakReference(context)
    // Reassigned before the second request; the first call has already received the current value,
    // so the change does not reach it.
    var id = readBannerBottomTradPlusAdUnit

    TradPlusAd.loadAd(contextRef, id, object : AdResultListener {

        override fun onResult(
            adUnit: String,
            result: AdRequestResult
        ) {
            // Any other result, including a load with a null view, falls through without posting
            // anything.
            if (result is AdRequestResult.OnAdLoaded && result.view != null) {
                val bannerInfo = Pair(result.adInfo, result.view)

                logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u586b\u5145\u6210\u529f)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")

                // The flag is read at callback time, not at request time. With the flag true, this
                // banner goes to the bottom slot and the second one to the top; with it false, the
                // two are swapped.
                if (model.foldBannerPositionTop) {
                    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u586b\u5145\u5e95\u90e8)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
                    model.bannerBottomLiveData.postValue(bannerInfo)
                }
                else {
                    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u586b\u5145\u9876\u90e8) \u6d4b\u8bd5\u53ef\u901a\u8fc7\u70b9\u51fb\u6253\u70b9\u68c0\u67e5", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
                    model.bannerTopLiveData.postValue(bannerInfo)
                }
            } else if (result is AdRequestResult.LoadFailed) {
                logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u586b\u5145\u5931\u8d25) \u901a\u77e5\u7ec4\u4ef6\u9690\u85cf", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
            }
        }
    })

    // If the coroutine is cancelled during this wait, the second request is never issued.
    delay(800)

    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u5f00\u59cb\u52a0\u8f7d)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
    id = readBannerTradPlusAdUnit

    TradPlusAd.loadAd(contextRef, id, object : AdResultListener {

        override fun onResult(
            adUnit: String,
            result: AdRequestResult
        ) {
            if (result is AdRequestResult.OnAdLoaded && result.view != null) {
                val bannerInfo = Pair(result.adInfo, result.view)

                logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u586b\u5145\u6210\u529f)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")

                // This mirrors the first listener, so a true flag sends this banner to the top
                // slot.
                if (model.foldBannerPositionTop) {
                    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u586b\u5145\u9876\u90e8) \u6d4b\u8bd5\u53ef\u901a\u8fc7\u70b9\u51fb\u6253\u70b9\u68c0\u67e5", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
                    model.bannerTopLiveData.postValue(bannerInfo)
                }
                else {
                    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u586b\u5145\u5e95\u90e8)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
                    model.bannerBottomLiveData.postValue(bannerInfo)
                }
            } else if (result is AdRequestResult.LoadFailed) {
                logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u586b\u5145\u5931\u8d25) \u901a\u77e5\u7ec4\u4ef6\u9690\u85cf", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
            }
        }
    })
}
