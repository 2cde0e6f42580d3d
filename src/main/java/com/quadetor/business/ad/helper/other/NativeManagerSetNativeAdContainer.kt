/*
 * Builds a new native ad loader on the top activity and starts a load whose results replace the
 * container's content. Unlike setLoad, it does not add loaded views to views, so none of them
 * reach addCachedNativeAd.
 */
package com.quadetor.business.ad.helper.other

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.ActivityUtils

/**
 * NativeManager 中的逻辑。
 * 用于设置原生广告容器。
 *
 * @param nativeAdContainer FrameLayout 实例。
 */
private suspend fun setNativeAdContainer(nativeAdContainer: FrameLayout) {
    // Reassigning the shared nativeAdLoader means later loadAd calls from loadNative or
    // getNativeAd go through this loader and its listener.
    nativeAdLoader =
        MaxNativeAdLoader(
            "YOUR_AD_UNIT_ID",
            ActivityUtils.getTopActivity()
        )
    nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
        // Clearing the container first leaves only the newest view shown; only the newest MaxAd is kept.
        override fun onNativeAdLoaded(
            nativeAdView: MaxNativeAdView?,
            ad: MaxAd
        ) {
            // 清理之前的广告视图
            nativeAdContainer.removeAllViews()
            // The destroy call runs before nativeAd is reassigned; in the reverse order it would
            // destroy the new ad and leave the old one alive.
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd)
            nativeAd = ad
            // 将最新的原生广告视图添加到广告容器中
            nativeAdContainer.addView(nativeAdView)
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onNativeAdClicked(ad: MaxAd) {
        }

        override fun onNativeAdExpired(nativeAd: MaxAd) {}
    })
    nativeAdLoader.loadAd()
}
