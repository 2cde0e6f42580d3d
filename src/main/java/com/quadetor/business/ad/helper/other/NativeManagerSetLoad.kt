/*
 * Creates a native ad loader on the top activity and attaches a listener that shows each loaded ad
 * in the container and also caches its view. It then starts the first load.
 */
package com.quadetor.business.ad.helper.other

import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.ActivityUtils

/**
 * NativeManager 中的逻辑。
 * 用于设置加载。
 */
private suspend fun setLoad(nativeAdContainer: ViewGroup) {
    nativeAdLoader =
        MaxNativeAdLoader(
            "YOUR_AD_UNIT_ID",
            ActivityUtils.getTopActivity()
        )
    nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            // 清理旧的 Ad
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd)

            // The previous ad is destroyed before nativeAd is overwritten, so only one live MaxAd
            // is held at a time.
            nativeAd = ad
            // The view is also queued in views, where addCachedNativeAd can later move it into
            // another container.
            views.add(nativeAdView)

            // 将最新的原生广告视图添加到广告容器中
            nativeAdContainer.removeAllViews()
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
