/*
 * Loads one AdMob native ad once a consent check passes, and forwards request-start, load, failure
 * and click events to the proxy base class. loadNative asks GDPRProxy for a consent result against
 * the current top activity, then builds and starts an AdLoader inside launchMain. The loaded ad is
 * kept in nativeAd, which getAdInfo, the click and impression callbacks and onDestroy all read.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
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

class AdmobTemplatesLoader(
    val adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    val listener: AdResultListener?
) : AdListenerProxy(AdType.Native, adUnitId, adScene, adEntity, listener), GdprResultListener,
    IAdLoader {

    /**
     * Set by onNativeAdLoaded and cleared by onDestroy, so it stays null until a load succeeds and
     * after destruction.
     */
    var nativeAd: NativeAd? = null
    private val gdprProxy = GDPRProxy.instance
    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }

    override fun getAdInfo(): Any? {
        return nativeAd?.responseInfo
    }

    override fun isFilledWithoutShow(): Boolean {
        return false
    }

    override fun getAdStateInfo(): AdState = state

    override fun isAdReady(): Boolean {
        return false
    }

    override fun showAd() {}
    suspend fun loadNative() {
        val topActivity = ActivityUtils.getTopActivity()
        // The top activity can be null, and it is passed to the consent check as is. A false
        // result skips the request and reports LoadFailed at once.
        val result = getGdprResult(topActivity)
        if (result) {
            launchMain {
                val builder = AdLoader.Builder(appContext, adUnitId)
                builder.forNativeAd(TemplatesLoaderListener(this@AdmobTemplatesLoader))
                    .withAdListener(object : AdListener() {
                        override fun onAdClicked() {
                            onAdClickProxy(nativeAd?.responseInfo)
                        }


                        override fun onAdFailedToLoad(error: LoadAdError) {
                            onAdLoadFailedProxy(error, adUnitId)
                        }

                        override fun onAdImpression() {
                            // The paid-event listener is attached only at impression, to whichever
                            // ad is stored then. If nativeAd is null, nothing is attached.
                            nativeAd?.setOnPaidEventListener(TemplatesLoaderListener(this@AdmobTemplatesLoader))
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build().also {
                        // Request start is reported before loadAd is called.
                        onAdRequestStartedProxy(adUnitId)
                        it.loadAd(AdRequest.Builder().build())
                    }
            }
        } else {
            listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
        }
    }

    fun onNativeAdLoaded(ad: NativeAd) {
        nativeAd = ad
        onAdLoadedProxy(nativeAd?.responseInfo, ad)
        // The loaded adapter's response info is only logged, and only in debug mode.
        val responseInfo = nativeAd?.responseInfo?.loadedAdapterResponseInfo
        var msg = "responseInfo:$responseInfo"
        if (isDebugModel()) {
            Log.e("商业化广告",msg)
        }
    }

    override fun onDestroy() {
        // The paid-event listener is removed before the reference is dropped, so the ad no longer
        // calls back into this loader.
        nativeAd?.setOnPaidEventListener(null)
        nativeAd = null
    }
}
