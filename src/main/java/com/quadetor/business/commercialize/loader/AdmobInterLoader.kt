/*
 * Loads an AdMob interstitial for one activity and shows it, either as soon as it arrives or later
 * when showAd is called. loadInterstitial first checks consent. Without consent it reports
 * NOT_CONSENTED and stops. With consent it marks loading and starts the request on the UI thread.
 * The load callback sets the flags that showAdIfReady reads: showing, showWhenReady and preload.
 * It also attaches a FullScreenCallback to the new ad. An ad can only be shown after a load has
 * succeeded.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quadetor.business.commercialize.AdConsentChecker
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.AdRequestFactory
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import p4.AdLoadListener
import p4.AdLoader2
import p4.AdResult

internal class AdmobInterLoader(
    context: Activity,
    adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    loadListener: AdLoadListener?,
) : AdListenerProxy(AdType.InterstitialAdType, adUnitId, adScene, adEntity, loadListener), AdLoader2 {

    private val activity = context

    /** adUnitId */
    private val adUnitId = adUnitId

    /** 加载事件 */
    private val loadListener = loadListener

    /**
     * 广告是否正在展示
     */
    private var showing = false

    /**
     * 异步加载之后，是否执行[showAd]方法
     */
    private var showWhenReady = false

    /**
     * Set to true on the first successful load. The shown code never resets it, even on a failed
     * load or onDestroy.
     */
    private var loaded = false

    private val networkChecker: AdConsentChecker = AdConsentChecker

    private var interstitialAd: InterstitialAd? = null

    /** 广告加载完成前为 true */
    private var preload = true

    /**
     * With isPreload true, a loaded ad waits for showAd. With false, it is shown from the load
     * callback. A non-null delayTime goes to retryAfter right after the request is started or
     * posted, without waiting for its result.
     */
    suspend fun loadInterstitial(isPreload: Boolean, delayTime: Long?) {
        if (!networkChecker.checkConsent(activity)) {
            loadListener?.onResult(adUnitId, AdResult.AdEventReason.NOT_CONSENTED)
            return
        }
        // The loading mark and preload flag are set before the request starts, so the
        // state reads as loading while the request is in flight.
        markLoading(this.adUnitId)
        preload = true
        // runOnUiThread runs the block at once when already on the UI thread. Otherwise it posts
        // the block, so this method can return before the request starts.
        activity.runOnUiThread {
            InterstitialAd.load(activity, adUnitId, AdRequestFactory.createRequest(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    interstitialAd = null
                    showWhenReady = false
                    notifyLoadFailed(loadError, adUnitId)
                }

                override fun onAdLoaded(admobAd: InterstitialAd) {
                    showWhenReady = true
                    showing = false
                    preload = false
                    loaded = true
                    interstitialAd = admobAd
                    interstitialAd?.fullScreenContentCallback = FullScreenCallback(this@AdmobInterLoader)
                    this@AdmobInterLoader.logResponseInfo(interstitialAd?.responseInfo)
                    if (!isPreload && isAdValid()) {
                        showAdIfReady()
                    }
                }
            })
        }
        delayTime?.let {
            retryAfter(it)
        }
    }

    /**
     * Setting showing to true before calling show means each loaded ad is shown at most once,
     * until the next onAdLoaded clears the flag. preload is false only after a load has succeeded.
     * So preloadNext runs only when no load has finished since the last loadInterstitial, or when
     * every load so far has failed.
     */
    private fun showAdIfReady() {
        if (showWhenReady && isAdValid() && !showing) {
            showing = true
            interstitialAd?.show(activity)
        }
        if (preload) {
            preloadNext()
        }
    }

    override val adState: AdState
        get() = currentState()

    override fun showAd() {
        showAdIfReady()
    }

    override fun onAdSceneSet(adScene: String) {
        setAdScene(adScene)
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun isShowWhenReady(): Boolean {
        return showWhenReady
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Only drops the ad reference. The flags keep their values, so isLoaded can still return true.
     */
    override fun onDestroy() {
        interstitialAd = null
    }
}
