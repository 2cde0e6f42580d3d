/*
 * Loads one AdMob banner into an AdView and passes its load, click, close and revenue events to
 * the AdListenerProxy callbacks of the superclass. loadBanner first waits for the GDPR decision
 * for the top activity. If consent is refused, the result listener gets LoadFailed and no view is
 * created. Otherwise a new AdView is built on the main thread and a load starts. adReady is set by
 * the load callbacks, and the pause, resume and destroy hooks forward to whichever AdView the last
 * loadBanner call created.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.BaseListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import java.lang.ref.WeakReference

class AdmobBannerLoader(
    adUnitIdB: String,
    adScene: String,
    adEntity: AdEntity,
    type: AdSize = AdSize.BANNER,
    listener: AdResultListener?
) : AdListenerProxy(AdType.Banner, adUnitIdB, adScene, adEntity, listener), GdprResultListener, IAdLoader {
    private val gdprProxy = GDPRProxy
    private val adSize = type
    private val adUnitId = adUnitIdB
    private val resultListener = listener
    /**
     * A new AdView replaces this on every loadBanner call, and only the latest one is paused,
     * resumed or destroyed by the hooks below.
     */
    internal var adView: AdView? = null
    /**
     * Set to true by onAdLoaded and back to false by onAdFailedToLoad.
     */
    private var adReady = false

    override fun isAdReady() = adReady

    /**
     * Always false for banners, unlike the native loader, which tracks a cached ad.
     */
    override fun isFilledWithoutShow() = false

    suspend fun loadBanner() {
        // The WeakReference is read at once, so context is an ordinary reference to the top
        // activity, possibly null, used only for the consent check.
        val context = WeakReference(ActivityUtils.getTopActivity()).get()
        // Suspends until the GDPR answer is known, and only a positive answer starts a request.
        if (getGdprResult(context)) {
            launchMain {
                onAdRequestStartedProxy(adUnitId)
                // The view is built with the application context. The unit id is copied through
                // the qualified this because inside apply the bare name means the view's own
                // property.
                adView = AdView(appContext).apply {
                    setAdSize(adSize)
                    adUnitId = this@AdmobBannerLoader.adUnitId
                }
                // The request comes from createMutedAdRequest in BaseListenerProxy.
                adView?.loadAd(adapterApply())
                adView?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        adReady = true
                        onAdLoadedProxy(adView?.responseInfo, adView)
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        adReady = false
                        onAdLoadFailedProxy(loadError, adUnitId)
                    }

                    override fun onAdImpression() {
                        // The paid-event listener is attached on the first impression and attached
                        // again on each later one, sending revenue values through
                        // PaidEventForwarder.
                        adView?.setOnPaidEventListener { adValue ->
                            PaidEventForwarder(this@AdmobBannerLoader, 1).onPaidEvent(adValue)
                        }
                    }

                    override fun onAdClicked() {
                        onAdClickProxy(adView?.responseInfo)
                    }

                    override fun onAdClosed() {
                        onAdClosedProxy(adView?.responseInfo)
                    }

                    override fun onAdOpened() {
                       // TODO: banner没有打开回调
                    }
                }
            }
        } else {
            // When consent is refused, the failure is reported straight away, with no
            // request-started event.
            resultListener?.onResult(adUnitId, AdRequestResult.LoadFailed)
        }
    }

    private fun adapterApply(): AdRequest = BaseListenerProxy.createMutedAdRequest()

    override suspend fun getGdprResult(activity: Activity?) = gdprProxy.getGdprResult(activity)
    override fun showAd() {
        // Empty: banner无需实现
    }

    /**
     * The pause and resume hooks run the proxy's own handling first, then forward to the current
     * AdView, and do nothing if no view was created.
     */
    override fun onViewPause() {
        super.onViewPause()
        adView?.pause()
    }

    override fun onViewResume() {
        super.onViewResume()
        adView?.resume()
    }

    override fun onViewDestroy(view: Any?) {
        super.onViewDestroy(view)
        adView?.destroy()
    }

    /**
     * Unlike onViewDestroy, this does not call the superclass handling, and adView stays
     * referenced after it is destroyed.
     */
    override fun onDestroy() {
        adView?.destroy()
    }

    override fun getAdInfo(): Any? = adView?.responseInfo

    override fun getAdStateInfo(): AdState {
       return state
    }
}
