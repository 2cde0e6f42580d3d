/*
 * Gates, creates and caches ad loaders keyed by ad unit id, then asks them to load, show, pause or
 * destroy ads. Each load method first calls isAdRequestAllowed, which asks the interval strategy's
 * current entity. It then awaits initAds so that AdMob is initialized before any loader is built.
 * Loaders and their listeners live in two shared maps that destroyAds clears; a key that is
 * already present means the existing loader is reused or the request is skipped. The flags
 * adsPaused, pendingShow and consentApplied are process-wide state read by the app-open path.
 * Warm-start preloading runs under a mutex, and the chapter-unlock path uses an AppLovin MAX
 * loader and does not call initAds.
 */
package com.quadetor.business.commercialize

import android.app.Activity
import android.util.ArrayMap
import android.util.Log
import androidx.annotation.MainThread
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.base.tool.LogUtils
import com.quadetor.base.tool.launchInGlobalScope
import com.quadetor.business.R
import com.quadetor.business.commercialize.loader.AdmobAppOpenLoader
import com.quadetor.business.commercialize.loader.AdmobBannerLoader
import com.quadetor.business.commercialize.loader.AdmobInterLoader
import com.quadetor.business.commercialize.loader.AdmobNativeLoader
import com.quadetor.business.commercialize.loader.AdmobRewardLoader
import com.quadetor.business.commercialize.loader.AdmobRewardedInterLoader
import com.quadetor.business.commercialize.loader.MaxRewardLoader
import com.quadetor.business.commercialize.strategy.IntervalStrategy
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.tools.ColorUtils
import com.quadetor.business.utils.ToastUtils2
import com.mbridge.msdk.out.MBridgeSDKFactory
import g4.DebugSwitch
import a4.EventTracker
import p4.AdLoadListener
import p4.AdLoader2
import p4.AdResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 广告管理者
 */
object AdManager {

    /**
     * Holds the listener registered for each ad unit id; destroyAds removes this entry together
     * with the loader.
     */
    private val listeners = ArrayMap<String?, AdLoadListener?>()

    /**
     * One loader per ad unit id. The load methods check for a key here so they do not build a
     * second loader, and getAdState, isAdReady, stopAds and notifyAdEvent look loaders up here.
     * Keys are nullable, so ArrayMap's null key is a usable slot.
     */
    private val loaders = ArrayMap<String?, AdLoader2?>()
    /**
     * Set by notifyAdEvent when it is not paused; once true, loadAppOpenAd loads without asking
     * the loader to show when ready.
     */
    private var pendingShow = false
    /**
     * Guards applyConsent so that the MBridge consent call runs at most once per process.
     */
    private var consentApplied = false
    /**
     * While true, loadAppOpenAd returns at once and notifyAdEvent returns before showing.
     */
    private var adsPaused = false

    private val appOpenUnitIds = listOf("ca-app-pub-0000000000000000/0000000000")
    /**
     * Lets only one warm-start preload at a time check the map and create a loader, so two
     * concurrent callers cannot both see the key missing and build two loaders for one unit.
     */
    private val loadMutex = Mutex()

    /**
     * AppLovin
     */
    private val sdkConfig = AppLovinSdkInitializationConfiguration.builder("max_key", AppContextProvider.get())
        .setMediationProvider("max")
        .build()

    /**
     * 检查广告请求状态(是否允许请求)
     */
    fun isAdRequestAllowed(adType: AdType): Boolean {
        // With no current entity, no interval limit applies and the request falls through to
        // allowed. Example: if the entity's isAllowed(BannerType) returns false, this returns
        // false and the banner load logs and stops.
        val entity = IntervalStrategy.currentEntity()
        if (entity != null) {
            if (!entity.isAllowed(adType)) {
                if (DebugSwitch.isDebug()) Log.e("商业化广告", ">>>>>>> 间隔限制请求广告")
                return false
            }
        }
        //默认都允许请求
        if (DebugSwitch.isDebug()) Log.e("商业化广告", ">>>>>>> 默认允许请求广告<checkAdRequestState>")
        return true
    }

    /**
     * AdMob初始化回调
     */
    private class InitCallback(private val cont: CancellableContinuation<Boolean>) : OnInitializationCompleteListener {
        /**
         * Resumes the suspended initAds caller with true once AdMob reports completion; the status
         * is not inspected, so any completion counts as success.
         */
        override fun onInitializationComplete(status: InitializationStatus) {
            cont.resume(true)
        }
    }

    /**
     * Admob初始化
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun initAds(): Boolean {
        // A null status means MobileAds.initialize has not been called yet; after it has, later
        // calls return true at once without suspending.
        if (MobileAds.getInitializationStatus() == null) {
            return suspendCancellableCoroutine { cont ->
                if (DebugSwitch.isDebug()) Log.e("商业化广告", "开始Admob初始化...")
                // These privacy flags are set only on this first, uninitialized path, just before
                // AdMob initialization starts.
                AppLovinPrivacySettings.setDoNotSell(true, AppContextProvider.get())
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);
                // The coroutine stays suspended until InitCallback resumes it, so the caller waits
                // for as long as initialization takes to report.
                MobileAds.initialize(
                    AppContextProvider.get(),
                    /* listener = */ InitCallback(cont)
                )
            }
        }
        return true
    }

    /**
     * 停止广告请求(暂停)
     */
    fun stopAds(vararg adUnitIds: String) {
        // Ids without a loader are skipped. Pausing keeps the loader in the map, unlike
        // destroyAds.
        adUnitIds.forEach {
            loaders[it]?.onPause()
        }
    }

    /**
     * 获取广告状态
     */
    fun getAdState(adUnitId: String) = loaders[adUnitId]?.getAdState()

    /**
     * 检查广告是否已准备好
     */
    fun isAdReady(adUnitId: String): Boolean {
        // An unknown id counts as not ready, which lets preloadAppWarmOpenHome go on to load.
        return loaders[adUnitId]?.isLoaded() ?: false
    }

    /**
     * 应用用户同意
     */
    fun applyConsent() {
        if (consentApplied) return
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(AppContextProvider.get(), 1);
        consentApplied = true
    }

    /**
     * 销毁广告
     */
    fun destroyAds(vararg adUnitIds: String) {
        // onDestroy is called before the entry is removed. After removal, the next load call for
        // that id builds a fresh loader.
        adUnitIds.forEach { adUnitId ->
            listeners.remove(adUnitId)
            loaders[adUnitId]?.onDestroy()
            loaders.remove(adUnitId)
        }
    }

    /**
     * 设置广告状态（暂停、恢复）
     */
    fun setAdsPaused(paused: Boolean) {
        adsPaused = paused
    }

    /**
     * adType is fixed to AppOpenType here. When paused, the method returns without showing.
     * Otherwise it sets pendingShow, which makes later loadAppOpenAd calls load without
     * auto-showing, and then asks the loader for this id to show.
     */
    fun notifyAdEvent(adUnitId: String) {
        val adType: AdType = AdType.AppOpenType
        when (adType) {
            AdType.AppOpenType -> if (adsPaused) return else pendingShow = true
            AdType.InterstitialAdType -> loaders[adUnitId]?.onPause()
            else -> {}
        }
        // Notify loaders
        loaders[adUnitId]?.showAd()
    }

    /**
     * 开屏广告（加载并直接显示）
     */
    @MainThread
    suspend fun loadAppOpenAd(
        adUnitId: String, showWhenReady: Boolean,
        scene: String, entity: AdEntity,
        listener: AdLoadListener?
    ) {
        // Paused app-open requests return without notifying the listener.
        if (adsPaused) return
        val enable = isAdRequestAllowed(AdType.AppOpenType)
        if (!enable) {
            LogUtils.log("开屏广告限制，禁止加载广告", "广告策略配置-间隔")
            listener?.onAdEvent(adUnitId, AdResult.AdResultLimited)
            return
        }
        // An existing loader for this id ends the call before the stored listener is replaced.
        if (loaders.containsKey(adUnitId)) return
        listeners.put(adUnitId, listener)
        if (initAds()) {
            // Checked again after the suspension in initAds, because another call may have created
            // the loader while this one waited.
            if (loaders.containsKey(adUnitId)) return
            loaders.put(
                adUnitId, AdmobAppOpenLoader(
                    adUnitId = adUnitId, scene = scene,
                    entity = entity, listener = listener
                )
            )
            // The load auto-shows only when the caller asks and notifyAdEvent has not set
            // pendingShow. Example: showWhenReady=true with pendingShow=true loads without
            // showing.
            LogUtils.log("开始加载开屏广告", "广告策略配置-间隔")
            (loaders[adUnitId] as AdmobAppOpenLoader).loadAppOpen(
                showWhenReady && !pendingShow, null
            )
        } else {
            // If initialization fails, the listener gets AdEventReason and no loader is created.
            listener?.onAdEvent(adUnitId, AdResult.AdEventReason)
        }
    }

    /**
     * Banner广告（加载）
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadBannerAd() {
        // Uses the same interval gate as the other formats, but a blocked banner request gives no
        // listener callback.
        val enable = isAdRequestAllowed(AdType.BannerType)
        if (!enable) {
            LogUtils.log("Banner广告限制，禁止加载广告", "广告策略配置-间隔")
            return
        }
        val adUnitId: String? = null
        val scene: String? = null
        val entity: AdEntity? = null
        val listener: AdLoadListener? = null
        if (initAds()) {
            // The loader is built only on first use of this key and reused afterwards. The as?
            // cast makes the load call do nothing if the key holds another loader type.
            if (loaders[adUnitId] == null) {
                listeners.put(adUnitId, listener)
                loaders.put(
                    adUnitId, AdmobBannerLoader(
                        adUnitId = adUnitId, scene = scene,
                        entity = entity, listener = listener
                    )
                )
            }
            (loaders[adUnitId] as? AdmobBannerLoader)?.loadBanner()
        }
    }

    /**
     * 插屏广告（加载）
     */
    @MainThread
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadInterstitialAd(
        activity: Activity, adUnitId: String, showWhenReady: Boolean,
        scene: String, entity: AdEntity, listener: AdLoadListener?
    ) {
        val enable = isAdRequestAllowed(AdType.InterstitialAdType)
        if (!enable) {
            LogUtils.log("插屏广告限制，禁止加载广告", "广告策略配置-间隔")
            listener?.onAdEvent(adUnitId, AdResult.AdResultLimited)
            return
        }
        // The listener is stored before initialization, so it is recorded even when initialization
        // fails.
        listeners.put(adUnitId, listener)
        if (!initAds()) {
            listener?.onAdEvent(adUnitId, AdResult.AdEventReason)
            return
        }
        // Unlike the app-open path, an existing loader is reused and asked to load again. It keeps
        // the activity and listener it was created with, not the ones passed to this call.
        if (loaders[adUnitId] == null) {
            loaders.put(
                adUnitId, AdmobInterLoader(
                    activity = activity, adUnitId = adUnitId,
                    scene = scene, entity = entity, listener = listener
                )
            )
        }
        LogUtils.log("开始加载插屏广告", "广告策略配置-间隔")
        (loaders[adUnitId] as AdmobInterLoader).loadInterstitial(showWhenReady, null)
    }

    /**
     * 原生广告（加载）
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadNativeAd() {
        // Native requests follow the banner pattern: a blocked request only logs, and no listener
        // is told.
        val enable = isAdRequestAllowed(AdType.NativeAdType)
        if (!enable) {
            LogUtils.log("原生广告限制，禁止加载广告", "广告策略配置-间隔")
            return
        }
        val adUnitId: String? = null
        val scene: String? = null
        val entity: AdEntity? = null
        val listener: AdLoadListener? = null
        if (initAds()) {
            // The loader is created once per key; later calls only ask it to load its templates
            // again.
            if (loaders[adUnitId] == null) {
                listeners.put(adUnitId, listener)
                loaders.put(
                    adUnitId, AdmobNativeLoader(
                        adUnitId = adUnitId, scene = scene, entity = entity, listener = listener
                    )
                )
            }
            (loaders[adUnitId] as? AdmobNativeLoader)?.loadTemplates()
        }
    }

    /**
     * 激励视频广告（加载）
     */
    @MainThread
    suspend fun loadRewardAd() {
        // The interval check uses DefaultAdScope for this format.
        val enable = isAdRequestAllowed(AdType.DefaultAdScope)
        if (!enable) {
            LogUtils.log("激励视频广告限制，禁止加载广告", "广告策略配置-间隔")
            return
        }
        listeners.put(null, null)
        if (!initAds()) return
        val activity: Activity? = null
        val adUnitId: String? = null
        val scene: String? = null
        val entity: AdEntity? = null
        val listener: AdLoadListener? = null
        val resolutionId: Long? = null
        val showWhenReady = false
        // The loader is created on first use with the local values above and reused on later
        // calls; showWhenReady is false, so this path only loads.
        if (loaders[adUnitId] == null) {
            loaders.put(
                adUnitId, AdmobRewardLoader(
                    activity, adUnitId, scene,
                    entity, listener
                )
            )
        }
        (loaders[adUnitId] as? AdmobRewardLoader)?.loadReward(
            showWhenReady, resolutionId
        )
    }

    /**
     * 激励视频插页式广告（加载）
     */
    @MainThread
    suspend fun loadRewardedInterAd() {
        // The interval check uses DefaultConfig for this format.
        val enable = isAdRequestAllowed(AdType.DefaultConfig)
        if (!enable) {
            LogUtils.log("激励视频插页式广告限制，禁止加载广告", "广告策略配置-间隔")
            return
        }
        listeners.put(null, null)
        if (!initAds()) return
        val activity: Activity? = null
        val adUnitId: String? = null
        val scene: String? = null
        val entity: AdEntity? = null
        val listener: AdLoadListener? = null
        val resolutionId: Long? = null
        val showWhenReady = false
        // Same create-once-then-load pattern as loadRewardAd, with a loader of the rewarded
        // interstitial type.
        if (loaders[adUnitId] == null) {
            loaders.put(
                adUnitId, AdmobRewardedInterLoader(
                    activity, adUnitId, scene,
                    entity, listener
                )
            )
        }
        (loaders[adUnitId] as? AdmobRewardedInterLoader)?.loadRewardedInter(
            showWhenReady = showWhenReady, resolutionId = resolutionId
        )
    }


    /**
     * 热启动广告（加载）
     */
    @MainThread
    suspend fun preloadAppWarmOpenHome(adUnitId: String, scene: String, entity: AdEntity) {
        // Warm-start preloads share the app-open interval gate with cold start.
        val enable = isAdRequestAllowed(AdType.AppOpenType)
        if (!enable) {
            LogUtils.log("热启动广告限制，禁止加载广告", "广告策略配置-间隔")
            return
        }
        // A loader that already holds a filled ad ends the call, so repeated warm starts do not
        // request again.
        if (isAdReady(adUnitId)) {
            LogUtils.log("热启动广告已经有填充，无需重复请求", "广告策略配置-间隔")
            return
        }
        // Ads are not requested until GoogleGDPR allows it. The check is repeated inside the lock
        // because consent may change while this call waits for the mutex or for initialization.
        if (!GoogleGDPR.canRequestAds()) return
        loadMutex.withLock {
            if (initAds()) {
                // A new loader gets a HotStartListener, which destroys the loader once its ad is
                // closed, so the next warm start builds a fresh one.
                val loader = if (!loaders.containsKey(adUnitId)) {
                    val loader = AdmobAppOpenLoader(
                        adUnitId = adUnitId,
                        scene = scene, entity = entity,
                        HotStartListener(adUnitId)
                    )
                    loaders.put(adUnitId, loader)
                    loader
                } else {
                    loaders[adUnitId] as AdmobAppOpenLoader
                }
                LogUtils.log("热启动开始加载广告", "广告策略配置-间隔")
                if (GoogleGDPR.canRequestAds()) {
                    // true asks the loader to show the ad as soon as it is ready.
                    loader.loadAppOpen(true, null)
                }
            }
        }
    }

    /**
     * 热启动监听器
     */
    private class HotStartListener(private val adUnitId: String) : AdLoadListener {
        /**
         * A close records APP_OPEN_HOT_EVENT as true and destroys this unit's loader and listener.
         * A failure reason records false. Other results are ignored.
         */
        override fun onAdEvent(adUnit: String, result: AdResult) {
            if (result is AdResult.AdResultClosed) {
                EventTracker.put("APP_OPEN_HOT_EVENT", true)
                destroyAds(adUnitId)
            } else if (result is AdResult.AdEventReason) {
                EventTracker.put("APP_OPEN_HOT_EVENT", false)
            }
        }
    }

    /**
     * Preloads a MAX rewarded ad for chapter unlocking. It needs the AppLovin SDK to be
     * initialized already. The loader is created once, with the top activity and a listener that
     * logs each result, and every call asks it to preload.
     */
    @MainThread
    @Suppress("UNUSED_PARAMETER")
    suspend fun preloadChapterUnLock(adUnitId: String, scene: String, entity: AdEntity) {
        val enable = isAdRequestAllowed(AdType.DefaultAdScope)
        if (!enable) {
            LogUtils.log("Max激励视频广告限制，禁止加载广告", "章节位激励视频兜底：")
            return
        }
        LogUtils.log("开始请求Max激励视频....", "章节位激励视频兜底：")
        val sdk = AppLovinSdk.getInstance(AppContextProvider.get())
        // Returns silently when AppLovin reports that it is not initialized; nothing in this
        // method initializes it.
        if (!sdk.isInitialized) return
        if (loaders[adUnitId] == null) {
            // The top activity is read only when the loader is first created and is kept for later
            // preloads.
            val activity: Activity = ActivityUtils.getTopActivity()
            val listener = object : AdLoadListener {
                override fun onAdEvent(adUnit: String, result: AdResult) {
                    if (result is AdResult.AdResultFilled) {
                        LogUtils.log("首页预加载<章节解锁>激励视频广告，填充成功", "章节位激励视频兜底：")
                    } else if (result is AdResult.AdResultShown) {
                        LogUtils.log("Max激励视频已展示", "章节位激励视频兜底：")
                    } else if (result is AdResult.AdResultClosed) {
                        LogUtils.log(
                            "Max激励视频已关闭，通知章节解锁<奖励是否领取：${result.isRewarded()}>",
                            "章节位激励视频兜底："
                        )
                        // A rewarded close starts the next preload in the global scope. The old
                        // loader is still in the map, so that call reuses it. A skipped ad only
                        // shows a toast and does not preload again.
                        if (result.isRewarded()) {
                            launchInGlobalScope {
                                LogUtils.log("Max激励视频关闭，开始加载新的激励视频", "章节位激励视频兜底：")
                                preloadChapterUnLock(adUnitId, scene, entity)
                            }
                            EventTracker.put("MAX_CHAPTER_UNLOCK", true)
                        } else {
                            ToastUtils2.show(
                                ColorUtils.getString(
                                    R.string.oops_you_skipped_too_soon_tap_to_watch_again
                                )
                            )
                        }
                    } else if (result is AdResult.AdEventReason) {
                        LogUtils.log("Max激励视频填充失败", "章节位激励视频兜底：")
                    }
                }
            }
            val loader = MaxRewardLoader(
                activity = activity,
                adUnitId = adUnitId,
                scene = scene,
                entity = entity,
                listener = listener
            )
            loaders.put(adUnitId, loader)
            loader
        } else {
            // An existing loader is reused; preloadReward in apply runs on both branches.
            loaders[adUnitId] as MaxRewardLoader
        }.apply {
            LogUtils.log("Max激励视频开始预加载", "章节位激励视频兜底：")
            preloadReward()
        }
    }


}
