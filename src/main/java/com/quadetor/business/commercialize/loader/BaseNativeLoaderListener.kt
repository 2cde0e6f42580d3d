/*
 * Bridges AdMob native-ad callbacks to an AdmobBaseNativeLoader. A loaded ad is passed to the
 * loader's load proxy. Each paid event reports revenue and then a display through the loader,
 * using the response info of the loader's current nativeAd.
 */
package com.quadetor.business.commercialize.loader

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.AdmobScene
import com.quadetor.business.commercialize.tool.toAdRevenueValue

/**
 * 原生广告加载监听器
 */
internal class BaseNativeLoaderListener(private val loader: AdmobBaseNativeLoader) : NativeAd.OnNativeAdLoadedListener,
    OnPaidEventListener {

    /**
     * 当原生广告加载完成的时候回调
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loader.onAdLoadedProxy(nativeAd.responseInfo, nativeAd)
    }

    /**
     * 广告营收回调
     */
    override fun onPaidEvent(value: AdValue) {
        loader.onAdRevenuePaidProxy(value, loader.nativeAd?.responseInfo)
        loader.onAdDisplayProxy(loader.nativeAd?.responseInfo)
        // Only the chapter-unlock full-native scene also adds the revenue to the shared AdNative
        // total, converted from micros using its precision type.
        if(loader.adScene == AdmobScene.CHAPTER_UNLOCK_FULL_NATIVE.scene) {
            AdNative.instance.updateFullNativeRevenue(
                value.valueMicros.toAdRevenueValue(value.precisionType)
            )
        }
    }
}
