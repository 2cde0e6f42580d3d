/*
 * Requests AdMob native ads and feeds load, click, impression and paid events into the
 * AdListenerProxy reporting methods. loadTemplates checks consent against the top activity. It
 * builds the loader with the application context, marks loading, then sends the request. Each
 * delivered ad is stored in nativeAd, and its response info is used by the click and impression
 * callbacks. The AdLoader2 show methods do nothing: isLoaded and isShowWhenReady always return
 * false. onDestroy detaches the paid listener and releases the stored ad.
 */
package com.quadetor.business.commercialize.loader

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.business.commercialize.AdConsentChecker
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.AdRequestFactory
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import p4.AdLoadListener
import p4.AdLoader2
import p4.AdResult

internal class AdmobNativeLoader(
    adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    loadListener: AdLoadListener?,
) : AdListenerProxy(AdType.NativeAdType, adUnitId, adScene, adEntity, loadListener), AdLoader2, OnPaidEventListener {

    /** adUnitId */
    private val adUnitId = adUnitId

    /** 加载事件 */
    private val loadListener = loadListener

    private val networkChecker: AdConsentChecker = AdConsentChecker

    private var nativeAd: NativeAd? = null

    override val adState: AdState
        get() = currentState()

    override fun onAdSceneSet(adScene: String) {}

    override fun isLoaded(): Boolean {
        return false
    }

    override fun showAd() {}

    override fun isShowWhenReady(): Boolean {
        return false
    }

    override fun onResume() {}

    override fun onPause() {}

    /**
     * The paid listener is cleared before destroy so that this loader stops receiving onPaidEvent
     * for the released ad.
     */
    override fun onDestroy() {
        nativeAd?.setOnPaidEventListener(null)
        nativeAd?.destroy()
        nativeAd = null
    }

    suspend fun loadTemplates() {
        val activity = ActivityUtils.getTopActivity()
        if (networkChecker.checkConsent(activity)) {
            val builder = AdLoader.Builder(AppContextProvider.get(), adUnitId)
                .forNativeAd { nativeAd ->
                    this.nativeAd = nativeAd
                    reportLoadedAd(nativeAd.responseInfo, nativeAd)
                    this.nativeAd?.setOnPaidEventListener(this)
                }
            val adOptions = NativeAdOptions.Builder().build()
            builder.withNativeAdOptions(adOptions)
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        // This is null when no ad has been delivered yet.
                        reportResponseInfo(nativeAd?.responseInfo)
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        notifyLoadFailed(loadError, adUnitId)
                    }

                    override fun onAdImpression() {
                        reportImpression(nativeAd?.responseInfo)
                    }
                })
            val adLoader = builder.build()
            // markLoading runs only on the consented path, just before loadAd.
            markLoading(this@AdmobNativeLoader.adUnitId)
            adLoader.loadAd(AdRequestFactory.createRequest())
        } else {
            loadListener?.onResult(adUnitId, AdResult.AdEventReason.NOT_CONSENTED)
        }
    }

    /**
     * This receives paid events because each delivered ad registers this loader as its
     * OnPaidEventListener.
     */
    override fun onPaidEvent(adValue: AdValue) {
        reportPaidEvent(adValue)
    }
}
