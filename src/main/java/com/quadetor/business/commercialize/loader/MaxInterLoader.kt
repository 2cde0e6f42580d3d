/*
 * Wraps one MAX interstitial ad unit so callers can either preload it or request it for immediate
 * display, with an optional waiting dialog on screen. loadInter can show an ad that is already
 * filled. Otherwise it opens the dialog, checks consent through GDPRProxy, starts the SDK load and
 * may arm a timeout. The SDK then calls back into this class, which forwards each event to the
 * AdListenerProxy hooks. The fields filled, preload, timedOut and timedOut2 are shared between
 * loadInter and these callbacks, and together they decide whether a freshly loaded ad is shown at
 * once.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.AdLoadDialog
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.FdMaxScene
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.ump.gdprPrivacyOptions
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject
import java.lang.ref.WeakReference

class MaxInterLoader(
    private val context: Activity,
    private val adUnitId: String,
    private val adScene: String,
    private val adEntity: AdEntity,
    private val listener: AdResultListener?
) : AdListenerProxy(AdType.Interstitial, adUnitId, adScene, adEntity, listener), GdprResultListener,
    IAdLoader, MaxAdListener, MaxAdRevenueListener, MaxAdRequestListener {
    
    private val interstitialAd = MaxInterstitialAd(adUnitId, context)
    /**
     * Holds the isPreload flag of the latest loadInter call; onAdLoaded shows the ad only when
     * this is false.
     */
    private var preload = true
    /**
     * Read once when the loader is built, and isAdReady returns this stored value.
     */
    private val readyOnCreate = interstitialAd.isReady
    /**
     * Set on fill; cleared when revenue is paid for a shown ad or when loadInter uses a cached
     * fill.
     */
    private var filled = false
    /**
     * Reset by every loadInter call and by onAdLoadFailed; while it is true, onAdLoaded keeps the
     * ad instead of showing it.
     */
    private var timedOut2 = false
    /**
     * Held weakly so the loader does not keep the dialog builder alive; if the builder is
     * collected, dismiss calls become no-ops.
     */
    private var adWaitingDialog: WeakReference<AdLoadDialog.Builder>? = null
    private val gdprProxy = GDPRProxy
    private var currentAd: MaxAd? = null

    override fun getAdInfo(): Any? {
        return currentAd
    }

    override fun getAdStateInfo(): AdState {
        return state
    }

    override fun isAdReady(): Boolean {
        return readyOnCreate
    }

    /**
     * True only while an unconsumed fill exists and the SDK still reports it ready.
     */
    override fun isFilledWithoutShow(): Boolean {
        return filled && interstitialAd.isReady
    }

    /**
     * Routes ad, request and revenue events from the SDK ad into this object's overrides.
     */
    init {
        interstitialAd.setListener(this)
        interstitialAd.setRequestListener(this)
        interstitialAd.setRevenueListener(this)
    }

    /**
     * Dismisses on the main thread, and only for entities that use the dialog and after one has
     * been created.
     */
    private fun stopAdWaiting() {
        if (adEntity.interNeedDialog && adWaitingDialog != null) launchMain {
            adWaitingDialog?.get()?.dismiss()
        }
    }

    suspend fun loadInter(isPreload: Boolean = true, timeout: Long? = null) {
        this.preload = isPreload
        this.timedOut2 = false
        // Example: an earlier preload filled the ad; a display call with isPreload = false finds
        // it filled and ready, clears timedOut and filled, and shows it without a new request.
        if (filled && !isPreload && interstitialAd.isReady) {
            logE("[Max全屏视频测试] 请求前有缓存，直接展示", "客户端业务日志")
            this.timedOut = false
            this.filled = false
            showAd()
        } else {
            // 如果需要等待，则等待加载
            if (!isPreload && adEntity.interNeedDialog) {
                launchMain {
                    // Rechecked inside the main-thread block, because a later loadInter call may
                    // have changed preload before the block runs.
                    if (preload) return@launchMain
                    if (!adEntity.interNeedDialog) return@launchMain
                    // Closes any earlier dialog so that only one waiting dialog is visible.
                    if (adWaitingDialog != null) adWaitingDialog?.get()?.dismiss()
                    // Chapter-unlock scenes build the dialog with 15 * 1000 = 15000 as the extra
                    // argument and get the unlock title below.
                    val builder =
                        if (adEntity.adScene == MaxScene.CHAPTER_UNLOCK_INTER.scene || adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene || adEntity.adScene == MaxScene.MORE_CHAPTERS.scene) {
                            AdLoadDialog.Builder(context, 15 * 1000)
                        } else {
                            AdLoadDialog.Builder(context)
                        }
                    adWaitingDialog = WeakReference(builder)
                    if (adEntity.adScene == MaxScene.CHAPTER_UNLOCK_INTER.scene || adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene || adEntity.adScene == MaxScene.MORE_CHAPTERS.scene) {
                        adWaitingDialog?.get()?.updateReadUnLockChapterTitle()
                    }
                    adWaitingDialog?.get()?.show()
                    if (false) {
                        withAdTimeout(adEntity.timeout?.toLong() ?: 8000) {
                            timedOut2 = true
                            stopAdWaiting()
                        }
                    }
                }
            }
            // Suspends until GDPRProxy returns the consent result; the request is made only when
            // it is true.
            val gdpr = getGdprResult(context)
            if (gdpr) {
                // Reports the request start before loadAd, so the proxy sees the request before
                // any SDK callback.
                onAdRequestStartedProxy(adUnitId)
                interstitialAd.loadAd()
                // Only display requests with a timeout are timed; on expiry, timedOut makes showAd
                // skip the ad and the dialog is closed.
                if (timeout != null) {
                    if (isPreload) logE("[多类型广告] 预加载插屏-不触发超时", "客户端业务日志")
                    else withAdTimeout(timeout) {
                        timedOut = true
                        stopAdWaiting()
                    }
                }
            } else {
                logE("[Max全屏视频测试] 请求前有缓存，直接展示", "客户端业务日志")
                // Without consent, chapter-unlock scenes with privacy options report GDPRFailed
                // and every other case reports LoadFailed; the failure is then tracked and the
                // dialog closed.
                if ((adEntity.adScene == MaxScene.CHAPTER_UNLOCK_INTER.scene || adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene) && gdprPrivacyOptions) {
                    listener?.onResult(adUnitId, AdRequestResult.GDPRFailed)
                } else listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
                ThinkingManager.track("request_ad_fail", JSONObject().apply {
                    put("gdpr", gdprPrivacyOptions)
                    put("ad_type", "inter")
                })
                stopAdWaiting()
            }
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        logE("[Max全屏视频测试] 广告点击", "客户端业务日志")
        onAdClickProxy(maxAd)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        logE("[Max全屏视频测试] 展示失败", "客户端业务日志")
        onAdDisplayFailedProxy(maxAd, maxError)
        stopAdWaiting()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        logE("[Max全屏视频测试] 广告展示成功", "客户端业务日志")
        stopAdWaiting()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        logE("[Max全屏视频测试] 广告关闭", "客户端业务日志")
        onAdClosedProxy(maxAd)
        stopAdWaiting()
    }

    override fun onAdLoadFailed(maxAdFailedStr: String, maxError: MaxError) {
        logE("[Max全屏视频测试] 填充失败", "客户端业务日志")
        timedOut2 = false
        onAdLoadFailedProxy(maxError, adUnitId)
        // The dialog stays open after a failure unless the scene is a chapter unlock or
        // readChapterUnlockIsNewFlow returns false.
        if ((adScene == MaxScene.CHAPTER_UNLOCK_INTER.scene || adScene == FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene) || !ABCommonDeployManager.readChapterUnlockIsNewFlow()) {
            stopAdWaiting()
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        currentAd = maxAd
        filled = true
        onAdLoadedProxy(maxAd)
        logE("[Max全屏视频测试] 广告填充成功", "客户端业务日志")
        // filled stays true in both branches, so a later display call can still use this ad.
        if (timedOut2) {
            if (isDebugModel()) Log.e("商业化广告", "========== adUnit = $adUnitId , 填充完成时，已经超时，拦截填充 ==========")
        } else {
            if (!preload) showAd()
        }
    }

    /**
     * Revenue marks a shown impression: it clears filled and reports the display through
     * onAdDisplayProxy.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        currentAd = maxAd
        onAdRevenuePaidProxy(maxAd)
        filled = false
        onAdDisplayProxy(maxAd)
        stopAdWaiting()
    }

    override fun onDestroy() {
        adWaitingDialog?.get()?.dismiss()
        interstitialAd.destroy()
    }

    /**
     * Does nothing once a display timeout has fired or when the SDK has no ready ad.
     */
    override fun showAd() {
        logE("[Max全屏视频测试] 广告触发展示", "客户端业务日志")
        if (!timedOut) {
            if (interstitialAd.isReady) interstitialAd.showAd()
        }
    }

    /**
     * loadInter already reports the request start through onAdRequestStartedProxy, so this
     * callback is left empty.
     */
    override fun onAdRequestStarted(maxAdStr: String) {}

    /**
     * Runs the IAdLoader default first, then keeps the scene in implantAdScene.
     */
    override fun implantScene(adScene: String) {
        super<IAdLoader>.implantScene(adScene)
        implantAdScene = adScene
    }

    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }
}
