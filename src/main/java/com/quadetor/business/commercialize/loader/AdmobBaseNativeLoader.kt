/*
 * Loads one AdMob native ad through an AdLoader and treats it as usable for up to two hours after
 * loading. loadNative waits for the GDPR decision for the top activity. If consent is refused, the
 * result listener gets LoadFailed. Otherwise the loader is built on the main thread with all its
 * callbacks attached before loadAd runs. Each successful load destroys the previous NativeAd,
 * stores the new one with its load time and hands it to onAdLoadedProxy. isFilledWithoutShow reads
 * that ad and time until onDestroy clears them.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity

class AdmobBaseNativeLoader(
    adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    listener: AdResultListener?
) : AdListenerProxy(AdType.Native, adUnitId, adScene, adEntity, listener), GdprResultListener,
    IAdLoader {
    internal var nativeAd: NativeAd? = null
    /**
     * Wall-clock time of the last successful load, compared with cacheDurationMillis in
     * isFilledWithoutShow.
     */
    private var loadTimeMillis = 0L
    // two hours
    private val cacheDurationMillis = 2 * 60 * 60 * 1000L
    private val adUnitId = adUnitId
    internal val adScene = adScene
    private val resultListener = listener
    private val gdprProxy = GDPRProxy

    suspend fun loadNative() {
        val context = ActivityUtils.getTopActivity()
        if (getGdprResult(context)) {
            launchMain {
                val adLoader = AdLoader.Builder(appContext, adUnitId)
                    .forNativeAd { ad ->
                        nativeAd?.destroy()
                        // The previous ad is destroyed just before this assignment, so only one
                        // NativeAd is held at a time.
                        nativeAd = ad
                        loadTimeMillis = System.currentTimeMillis()
                        onAdLoadedProxy(nativeAd?.responseInfo, ad)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadError: LoadAdError) {
                            onAdLoadFailedProxy(loadError, adUnitId)
                        }

                        override fun onAdClicked() {
                            onAdClickProxy(nativeAd?.responseInfo)
                        }

                        // The paid-event listener is set on each impression so that ad revenue
                        // reaches BaseNativeLoaderListener.
                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            nativeAd?.setOnPaidEventListener { adValue ->
                                BaseNativeLoaderListener(this@AdmobBaseNativeLoader).onPaidEvent(adValue)
                            }
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                // Request-started is reported only once the loader is fully built, right before
                // the load.
                onAdRequestStartedProxy(adUnitId)
                // This is a plain request, not the muted one the banner loader uses.
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } else {
            resultListener?.onResult(adUnitId, AdRequestResult.LoadFailed)
        }
    }

    override suspend fun getGdprResult(activity: Activity?) = gdprProxy.getGdprResult(activity)

    /**
     * For example, an ad loaded at 1,000 ms is still usable at 7,201,000 ms (age 7,200,000) but
     * not at 7,201,001 ms. After onDestroy nativeAd is null, so the result is false.
     */
    override fun isFilledWithoutShow() = nativeAd != null && System.currentTimeMillis() - loadTimeMillis <= cacheDurationMillis


    override fun showAd() {
        // Empty: 原生广告无需显示
    }

    /**
     * Always false. Whether a native ad is available is reported through isFilledWithoutShow
     * instead.
     */
    override fun isAdReady() = false

    override fun onDestroy() {
        // The paid-event listener is cleared before the ad is destroyed, and nulling the field
        // makes isFilledWithoutShow false until the next load.
        nativeAd?.setOnPaidEventListener(null)
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Null until a native ad has loaded, and null again after onDestroy.
     */
    override fun getAdInfo(): Any? = nativeAd?.responseInfo

    override fun getAdStateInfo(): AdState {
        return state
    }
}
