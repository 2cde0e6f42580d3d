/*
 * Manages one MAX interstitial used on warm starts. preloadWarmInter loads it in the background
 * when the consent check allows and nothing is cached. The showAd overloads present it only while
 * the SDK reports it ready. SDK callbacks are forwarded to the AdListenerProxy base, which holds
 * the state, and lastAd tracks the latest loaded or paid ad. Each display lowers the shared
 * hotInterShowNumber counter.
 */
package com.quadetor.business.commercialize.loader

import com.quadetor.base.tool.appContext
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.user.hotInterShowNumber
import java.lang.ref.WeakReference

class MaxHotInterLoader constructor(
    private val adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    private val listener: AdResultListener?
) :
    AdListenerProxy(AdType.Interstitial, adUnitId, adScene, adEntity,listener), IAdLoader,
    MaxAdListener, MaxAdRequestListener, MaxAdRevenueListener, GdprResultListener{
    private var lastAd: MaxAd? = null
    private val gdprProxy: GDPRProxy = GDPRProxy.instance
    /**
     * Each loader owns a single interstitial, with this object registered as its ad, request and
     * revenue listener.
     */
    private val interstitialAd:MaxInterstitialAd = MaxInterstitialAd(adUnitId, appContext).apply {
        setListener(this@MaxHotInterLoader)
        setRequestListener(this@MaxHotInterLoader)
        setRevenueListener(this@MaxHotInterLoader)
    }
    // 创建时的就绪状态
    private val ready = interstitialAd.isReady
    override fun getAdStateInfo(): AdState = state
    override fun getAdInfo(): MaxAd? = lastAd
    override fun isAdReady(): Boolean = ready
    override fun isFilledWithoutShow(): Boolean = interstitialAd.isReady

    override fun onAdRequestStarted(maxAdStr: String) {
        onAdRequestStartedProxy(adUnitId)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        onAdClickProxy(maxAd)
    }
    override fun onAdLoadFailed(maxAdFailedStr: String, maxError: MaxError) {
        onAdLoadFailedProxy(maxError, this.adUnitId)
    }
    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        onAdDisplayFailedProxy(maxAd, maxError)
    }
    override fun onAdLoaded(maxAd: MaxAd) {
        lastAd = maxAd
        // Unlike the banner loader, no view is passed to the base here.
        onAdLoadedProxy(maxAd)
        logE("[热启动广告] 热启动填充成功", "客户端业务日志")
    }
    override fun onAdHidden(maxAd: MaxAd) {
        onAdClosedProxy(maxAd)
    }
    override fun onAdDisplayed(maxAd: MaxAd) {
        // The counter drops on every display with no lower bound; a value of 1 becomes 0 after one
        // show and -1 after another.
        hotInterShowNumber-=1
    }
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // lastAd is updated, then revenue is reported, then display, so the revenue callback also
        // serves as the display signal.
        lastAd = maxAd
        onAdRevenuePaidProxy(maxAd)
        onAdDisplayProxy(maxAd)
    }
    override fun onDestroy() {
        interstitialAd.destroy()
    }
    override suspend fun getGdprResult(activity: Activity?) = gdprProxy.getGdprResult(activity)

    //** 预加载 */
    suspend fun preloadWarmInter(){
        // Consent is checked through GoogleGDPR's background check, not gdprProxy. When it
        // refuses, nothing loads and no listener is told.
        if (GoogleGDPR.instance.checkGDPRCanRequestAdsBackground()) {
            if (!interstitialAd.isReady) {
                interstitialAd.loadAd()
            } else {
                logE("[热启动广告] 热启动插屏已有缓存，无需重复加载", "客户端业务日志")
            }
        }
    }

    //** 展示 */
    override fun showAd() {
        // When no ad is ready, the call does nothing and reports nothing to the listener.
        if (interstitialAd.isReady) {
            logE("[热启动广告] 热启动插屏展示", "客户端业务日志")
            interstitialAd.showAd()
        }
    }

    //** 展示 */
    override fun showAd(activity: Activity) {
        if (interstitialAd.isReady) {
            logE("[热启动广告] 热启动插屏展示", "客户端业务日志")
            // The weak reference is read at once while the activity parameter is still held, so
            // the SDK receives the activity that was passed in.
            interstitialAd.showAd(WeakReference(activity).get())
        }
    }
}
