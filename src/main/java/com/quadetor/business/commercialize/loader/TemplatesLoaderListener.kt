/*
 * Relays AdMob native callbacks to an AdmobTemplatesLoader. A loaded ad goes straight to the
 * loader, and each paid event reports revenue and then a display using the loader's current
 * nativeAd response info.
 */
package com.quadetor.business.commercialize.loader

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

/**
 * 原生广告加载监听器
 */
internal class TemplatesLoaderListener(private val loader: AdmobTemplatesLoader) : NativeAd.OnNativeAdLoadedListener,
    OnPaidEventListener {

    /**
     * 当原生广告加载完成的时候回调
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The loader handles the ad itself, unlike the proxy call other listeners use.
        loader.onNativeAdLoaded(nativeAd)
    }

    /**
     * 广告营收回调
     */
    override fun onPaidEvent(value: AdValue) {
        loader.onAdRevenuePaidProxy(value, loader.nativeAd?.responseInfo)
        loader.onAdDisplayProxy(loader.nativeAd?.responseInfo)
    }
}
