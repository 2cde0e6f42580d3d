/*
 * Loads and shows an AdMob app-open ad for one ad unit, reporting each stage to the
 * AdListenerProxy base and to an optional result listener. loadOpen needs a top activity and a
 * positive GDPR result, skips requests while one is in flight or while a stored ad is recent, then
 * calls AppOpenAd.load. The load callback stores the ad, sets the ready flags and installs a
 * full-screen callback that drops the ad after dismissal or a failed show. Showing goes through
 * showIfReady or showAd(activity), both gated on adReady, timedOut and showing2; a focusInterrupt
 * makes the next show attempt back out instead.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.BaseListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.commercialize.unit.AdEntity
import java.lang.ref.WeakReference
import java.util.Date
import me.jessyan.autosize.AutoSizeCompat

class AdmobAppOpenLoader(
    adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    resultListener: AdResultListener?
) : AdListenerProxy(
    AdType.AppOpen, adUnitId, adScene, adEntity, resultListener
), GdprResultListener, IAdLoader {
    private val gdprProxy = GDPRProxy.instance
    internal var appOpenAd: AppOpenAd? = null
    /**
     * Starts at INITIAL_STATE (0) and only matters for the reuse check once appOpenAd is non-null.
     */
    private var lastLoadTime: Long = INITIAL_STATE.toLong()
    /**
     * True from a successful fill until the ad is shown or fails to show; read through
     * isFilledWithoutShow.
     */
    private var filledWithoutShow = false
    private var loading = false
    private var showing2 = false
    private var adReady: Boolean = false
    /**
     * Set by focusInterrupt and consumed by the next show attempt.
     */
    private var interrupted = false
    private val adUnitId2 = adUnitId
    private val resultListener: AdResultListener? = resultListener

    override suspend fun getGdprResult(activity: Activity?) =
        gdprProxy.getGdprResult(activity)

    private fun showIfReady() {
        // showing2 blocks a second show while one is in progress; dismissal or a show failure
        // clears it.
        if (adReady && !timedOut && !showing2) {
            showing2 = true
            // An interrupted attempt clears both flags without showing, so the following call can
            // show normally.
            if (!interrupted) {
                ActivityUtils.getTopActivity()?.let {
                    appOpenAd?.show(it)
                }
            } else {
                interrupted = false
                showing2 = false
            }
        }
    }

    suspend fun loadOpen(isPreload: Boolean = true, timeout: Long? = null){
        val activity = WeakReference(ActivityUtils.getTopActivity()).get()
        // With no top activity or a negative GDPR result, the listener gets LoadFailed and no
        // request is made.
        if (activity==null){
            resultListener?.onResult(adUnitId2,AdRequestResult.LoadFailed)
            return
        }
        if (!getGdprResult(activity)!!) {
            resultListener?.onResult(adUnitId2,AdRequestResult.LoadFailed)
            return
        }
        // 过滤重复请求 (a loaded ad is reused for 4 hours)
        if (loading || appOpenAd != null && System.currentTimeMillis() - lastLoadTime < 14400000L) {
            // Reached when a load is in flight or the stored ad is under 14,400,000 ms old, e.g.
            // an ad loaded 3 h ago is kept and no request goes out.
            logD("====== 正在加载开屏广告，拦截重复请求 ======", "热启动广告配置")
            return
        }
        // Cleared only inside the load callbacks, so every request made here must end in
        // onAdLoaded or onAdFailedToLoad before another can start.
        loading = true
        logD("====== 请求广告 ======", "热启动广告配置")

        onAdRequestStartedProxy(adUnitId2)

        // Undoes AutoSize density adaptation on the application resources before the SDK loads the
        // ad.
        AutoSizeCompat.cancelAdapt(appContext.resources)
        AppOpenAd.load(
            appContext, adUnitId2, BaseListenerProxy.createMutedAdRequest(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    adReady = false
                    loading = false
                    onAdLoadFailedProxy(loadAdError, adUnitId2)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    logE("[热启动广告] 开屏填充成功>>>>>>>>>>>>>>>>>>>>", "客户端业务日志")
                    adReady = true
                    loading = false
                    // Same millisecond clock as System.currentTimeMillis, which the reuse check
                    // compares against.
                    lastLoadTime = Date().time
                    filledWithoutShow = true
                    appOpenAd = ad
                    appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            onAdClickProxy(appOpenAd?.responseInfo)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            showing2 = false
                            onAdClosedProxy(appOpenAd?.responseInfo)
                            adReady = false
                            // Nulling appOpenAd lets the next loadOpen pass the reuse check and
                            // request a fresh ad.
                            onDestroy()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            filledWithoutShow = false
                            showing2 = false
                            adReady = false
                            onAdDisplayFailedProxy(appOpenAd?.responseInfo, adError)
                            onDestroy()
                        }

                        override fun onAdImpression() {}

                        override fun onAdShowedFullScreenContent() {
                            filledWithoutShow = false
                            // The paid-event listener is attached only after the ad is shown and
                            // hands each event to a PaidEventForwarder built with this loader and
                            // 0.
                            appOpenAd?.onPaidEventListener = OnPaidEventListener { event ->
                                PaidEventForwarder(this@AdmobAppOpenLoader, 0).onPaidEvent(event)
                            }
                        }
                    }
                    onAdLoadedProxy(ad.responseInfo)
                    // Only a non-preload call shows right after filling, and only while timedOut
                    // is unset.
                    if (!isPreload && !timedOut){
                        showIfReady()
                    }
                }
            })
        // AppOpenAd.load returns at once, so the timeout wait starts after the request is issued;
        // a null timeout skips it.
        timeout?.also { time ->
            withAdTimeout(time)
        }
    }

    suspend fun preloadWarmOpen(){
        // Preloads with isPreload left true, so a fill here is stored but not shown.
        if (GoogleGDPR.instance.checkGDPRCanRequestAdsBackground()) {
            loadOpen()
        }
    }

    override fun getAdInfo(): Any?  = appOpenAd?.responseInfo

    override fun implantScene(scene: String) = super.implantScene(scene)
    override fun implantScene(entity: AdEntity?) = super.implantScene(entity)

    override fun onDestroy() {
        appOpenAd = null
    }

    override fun onViewPause() = super.onViewPause()
    override fun onViewResume() = super.onViewResume()
    override fun onViewDestroy(view: Any?) = super.onViewDestroy(view)

    override fun isAdReady(): Boolean  = adReady
    override fun showAd() = showIfReady()
    /**
     * Same gate as showIfReady, but shows on the given activity instead of the top one.
     */
    override fun showAd(activity: Activity) {
        if (adReady && !timedOut && !showing2) {
            showing2 = true
            if (!interrupted) {
                appOpenAd?.show(activity)
            } else {
                interrupted = false
                showing2 = false
            }
        }
    }

    override fun isFilledWithoutShow(): Boolean = filledWithoutShow
    override fun focusInterrupt() {
        super.focusInterrupt()
        interrupted = true
    }

    override fun getAdStateInfo(): AdState = state

    companion object {
        /**
         * Seeds lastLoadTime before any ad has loaded.
         */
        const val INITIAL_STATE = 0
    }
}
