/*
 * BaseAd starts several ad SDKs (AdMob, AppLovin MAX, Oblatec, TradPlus), shows ad-related toasts
 * and sends ad analytics events through ThinkingManager. The init methods return early when a flag
 * or the SDK says it is ready, and otherwise start initialization while holding that SDK's Mutex.
 * The check methods suspend the caller until the SDK's init callback fires. markSdkRequest stores
 * a start time per SDK name, and trackSdkInit later reads it to report the init duration, so for a
 * given name the first must run before the second. The remaining helpers build ad cache keys and
 * open each platform's debug tool.
 */
package com.quadetor.business.commercialize.base

import android.content.Context
import android.util.Log

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.blankj.utilcode.util.ToastUtils
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.R
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdPlatform
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.meditaiton.utils.ImportSDKUtil

import io.oblatec.sdk.OblatecSDK
import io.oblatec.sdk.common.LogLevel
import io.oblatec.sdk.common.SdkInitializationListener

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

abstract class BaseAd {

    /**
     * Start times in milliseconds, written by markSdkRequest and read by trackSdkInit; each stays
     * 0 until its SDK is marked.
     */
    private var admobInitTime = 0L
    private var maxInitTime = 0L
    private var tradPlusInitTime = 0L
    private var oblatecInitTime = 0L
    /**
     * Limits the load-failed toast to one showing until onResetNetworkToastState clears it.
     */
    private var networkToastShown = false

    /**
     * Read as early-exit guards by initAdmobSDK and initTradPlusSdk, before any lock is taken.
     */
    internal var admobInitialized = false
    internal var tradPlusInitialized = false
    /**
     * Written from the Oblatec SDK callback and read by coroutines, so the write must be visible
     * across threads.
     */
    @Volatile
    var isInitOblatecSDK = false
    protected var adInitFlag = false
    /**
     * One lock per SDK, so initializing one SDK never waits on another.
     */
    private val admobMutex = Mutex()
    private val maxMutex = Mutex()
    private val tradPlusMutex = Mutex()
    private val oblatecMutex = Mutex()

    /**
     * These version strings also serve as SDK names in tracking events and as keys in the
     * start-time lookups.
     */
    internal val maxSDKVersion = "Max_13.3.1"
    private val oblatecVersion = "Oblatec_3.5.5"

    // 缓存的GPS广告ID
    private var advertisingId: String? = ""

    suspend fun initAdSDK() {
    }

    suspend fun initAdmobSDK() {
        if (admobInitialized) {
            return
        }
        admobMutex.withLock {
            if (isDebugModel()) {
                Log.e(AD_TAG, "======== Admob开始初始化 ========")
            }
            // Recording the start time before initialize lets the completion listener measure the
            // full init duration.
            markSdkRequest(ADMOB_SDK_TAG)

            val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
            // MBridge consent and do-not-track are set before MobileAds.initialize, so they are
            // already in place when AdMob starts.
            mBridgeSDK.setConsentStatus(
                appContext, 1
            )
            mBridgeSDK.setDoNotTrackStatus(
                appContext,  /*true 不允许使用。false：允许使用*/false
            )

            // Completion is delivered to AdInitListener, which receives this instance.
            MobileAds.initialize(appContext, AdInitListener(this))
        }
    }

    suspend fun initMaxSDK() {
        if (AppLovinSdk.getInstance(appContext).isInitialized) {
            return
        }
        // Besides the SDK's own state, it checks the app-level flag kept on Ad.instance; unlike
        // checkMaxInitState, it takes no lock.
        if(Ad.instance.isInitMaxSDK()) {
            return
        }
        if (isDebugModel()) {
            Log.e(AD_TAG, "======== Max开始初始化 ========")
        }
        markSdkRequest(maxSDKVersion)
        configureMaxSettings()
        AppLovinSdk.getInstance(appContext)
            .initialize(createMaxInitBuilder().build(), SdkInitListener(this))
    }

    suspend fun initOblatecSDK() {
        if (isInitOblatecSDK) {
            return
        }
        oblatecMutex.withLock {
            markSdkRequest(oblatecVersion)
            // Debug builds get verbose SDK logging and release builds get none.
            OblatecSDK.setLogLevel(if (isDebugModel()) LogLevel.Debug else LogLevel.None)

            if (isDebugModel()) {
                Log.e(AD_TAG, "======== OblatecSDK开始初始化 ========")
            }

            // 设置Odeeo初始化监听器
            OblatecSDK.setOnInitializationListener(object : SdkInitializationListener {
                // Failure leaves isInitOblatecSDK false, so a later call starts initialization
                // again.
                override fun onInitializationFailed(errorCode: Int, errorMessage: String) {
                    if (isDebugModel()) {
                        Log.e(AD_TAG, " $errorMessage ========")
                    }
                }

                override fun onInitializationSucceed() {
                    trackSdkInit(oblatecVersion)
                    if (isDebugModel()) {
                        Log.e(AD_TAG, "======== OblatecSDK：初始化成功 ========")
                    }
                    isInitOblatecSDK = true
                }
            })
            // 使用你的应用程序ID初始化SDK
            OblatecSDK.initialize(appContext, "YOUR_OBLATEC_APP_ID")
        }
    }

    suspend fun initTradPlusSdk() {
        if (tradPlusInitialized) {
            return
        }
        // This runs before the lock, so every call that passes the flag check records a request
        // and resets the start time, even when it then waits on the lock.
        markSdkRequest(TRADPLUS_SDK_TAG)
        tradPlusMutex.withLock {
            if (isDebugModel()) {
                Log.e(AD_TAG, "======== TradPlusSdk开始初始化 ========")
            }
            // The listener is set before initSdk so the completion callback has somewhere to go.
            TradPlusSdk.setTradPlusInitListener(SdkInitListener(this))
            TradPlusSdk.initSdk(appContext, "YOUR_TRADPLUS_APP_ID")
        }
    }

    // 流程
    // 先检查状态，如果是未初始化，再调用
    suspend fun checkAdmobInit(): Boolean {
        // A non-null status counts as finished; otherwise the caller suspends until AdMob's
        // callback resumes it with true.
        return if (MobileAds.getInitializationStatus() != null) {
            // Admob初始化完成
            true
        } else {
            return suspendCancellableCoroutine { cont ->
                val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                mBridgeSDK.setConsentStatus(
                    appContext, 1
                )
                mBridgeSDK.setDoNotTrackStatus(
                    appContext,  /*true 不允许使用。false：允许使用*/false
                )

                MobileAds.initialize(appContext) { initializationStatus: InitializationStatus ->
                    val statusMap: Map<String, AdapterStatus> =
                        initializationStatus.getAdapterStatusMap()
                    // The summary gets one entry per adapter, for example "Adapter name:
                    // X,Description: Y,Latency: 12".
                    val s = StringBuilder("======== Admob初始化完成 : \n")
                    for (key in statusMap.keys) {
                        val status: AdapterStatus = statusMap.getValue(key)
                        s
                            .append("Adapter name: ").append(key + ",")
                            .append("Description: ").append(status.description + ",")
                            .append("Latency: ").append(status.latency.toString() + " \n")
                    }
                    if (isDebugModel()) {
                        Log.e(AD_TAG, s.toString())
                    }
                    // The isActive check skips resuming when the caller has already been
                    // cancelled.
                    if (cont.isActive) cont.resume(true)
                }
            }
        }
    }

    /**
     * A lighter path than checkMaxInitState: it takes no lock, records no request, and resumes
     * with true on any completion.
     */
    suspend fun checkMaxInit(): Boolean {
        return if (AppLovinSdk.getInstance(appContext).isInitialized) {// 检查是否已初始化
            true
        } else {
            suspendCancellableCoroutine { cont ->
                configureMaxSettings()
                AppLovinSdk.getInstance(appContext).initialize(
                    createMaxInitBuilder().build()
                ) {
                    if (isDebugModel()) {
                        Log.e(AD_TAG, "Max初始化完成：$it")
                    }
                    if (cont.isActive) cont.resume(true)
                }
            }
        }
    }

    suspend fun checkMaxInitState(): Boolean {
        // Holding maxMutex makes concurrent callers wait, so a later caller sees the flag that the
        // first caller's success set.
        maxMutex.withLock {
            // 1. 已经初始化直接返回
            if (Ad.instance.isInitMaxSDK() || AppLovinSdk.getInstance(appContext).isInitialized){
                return true
            }
            // 初始化过程中出现异常时返回 false
            return try {
                // 2. 标记启动
                markSdkRequest(maxSDKVersion)

                // 3. 设置参数
                configureMaxSettings()
                AppLovinSdk.getInstance(appContext).settings.setVerboseLogging(isDebugModel())

                // 4. 带超时逻辑
                withTimeoutOrNull(5000) { // 🔥 5秒超时
                    suspendCancellableCoroutine<Boolean> { cont ->
                        AppLovinSdk.getInstance(appContext)
                            .initialize(
                                createMaxInitBuilder().build(),
                                object : AppLovinSdk.SdkInitializationListener {
                                    override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
                                        trackSdkInit(maxSDKVersion)
                                        Ad.instance.setInitMaxSDK(true)
                                        if (cont.isActive) {
                                            cont.resume(true)
                                        }
                                    }
                                }
                            )
                    }
                } ?: false // 如果超时返回 false
            } catch (e: Exception) {
                // Any exception thrown while building the config or starting init gives false;
                // CancellationException is an Exception too, so a cancelled caller also lands
                // here.
                false
            }
        }
    }

    suspend fun checkOblatecInit(): Boolean {
        // The flag is synced from the SDK first. initOblatecSDK only starts initialization, so the
        // value returned is the flag as it stands right after that call; success arrives later
        // through the listener.
        isInitOblatecSDK = OblatecSDK.isInitialized();
        if (!isInitOblatecSDK) {
            initOblatecSDK()
        }
        return isInitOblatecSDK
    }

    suspend fun checkTradPlusInit(): Boolean {
        return if (TradPlusSdk.getIsInit()) {// 检查是否已初始化
            true
        } else {
            // This replaces any TradPlus listener set earlier, and only onInitSuccess is
            // overridden, so the caller resumes only on success.
            suspendCancellableCoroutine { cont ->
                // 设置TradPlus SDK初始化监听
                TradPlusSdk.setTradPlusInitListener(object : TradPlusSdk.TradPlusInitListener {
                    override fun onInitSuccess() {
                        if (isDebugModel()) {
                            Log.e(AD_TAG, "======== TradPlusSdk初始化完成[请求广告时初始化sdk] ========")
                        }
                        if (cont.isActive) cont.resume(true)
                    }
                })
                // 初始化TradPlus SDK
                TradPlusSdk.initSdk(appContext, "YOUR_TRADPLUS_APP_ID")
            }
        }
    }

    /**
     * 获取缓存的GPS广告ID（同步方法，避免重复调用）
     */
    fun getCachedAdvertisingId(): String? {
        // Reads the cached value without a blocking lookup; see advertisingId for what it can
        // hold.
        return advertisingId
    }

    /**
     * getAdvertisingIdInfo blocks and throws if called on the main thread; any Throwable,
     * including Play services being unavailable, becomes null.
     */
    fun fetchAdvertisingId(): String? {
        return try {
            val adInfo: AdvertisingIdClient.Info =
                com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            adInfo.getId()
        } catch (e: Throwable) {
            null
        }
    }

    private fun configureMaxSettings() {
        // Passes an empty data-processing options array to the Facebook AdSettings before AppLovin
        // starts.
        AdSettings.setDataProcessingOptions(arrayOfNulls(0))
        AppLovinSdk.getInstance(appContext).settings.run {
            setExtraParameter("enable_black_screen_fixes", "true")
            setVerboseLogging(isDebugModel())
        }
    }

    private fun createMaxInitBuilder(): AppLovinSdkInitializationConfiguration.Builder {
        val builder =
            AppLovinSdkInitializationConfiguration.builder(
                "YOUR_APPLOVIN_SDK_KEY",
                appContext
            ).apply {
                setMediationProvider("max")
                // Debug builds fetch and cache the device ad ID and pass it as a one-item
                // test-device list. Release builds pass null, and runCatching turns any failure
                // into null.
                setTestDeviceAdvertisingIds(runCatching {
                    if (isDebugModel()) {
                        advertisingId = fetchAdvertisingId()
                        if (isDebugModel()) {
                            Log.e(AD_TAG, "======== Max聚合SDK测试设备id = $advertisingId ========")
                        }
                        listOf(advertisingId)
                    }else{
                        null
                    }
                }.getOrNull())
            }
        if (isDebugModel()) {
            Log.e(AD_TAG, "======== Max开始初始化 【 初始化配置信息 = $builder 】")
        }
        return builder
    }

    fun onAdGDPRFailed() {
        ToastUtils.showLong(appString(R.string.ad_toast_gdpr))
    }

    fun onAdToastClose() {
        // 非常抱歉，您过早离开，未能获得奖励!!!
        ToastUtils.showShort(appString(R.string.oops_you_skipped_too_soon_tap_to_watch_again))
    }

    fun onAdToastFailed() {
        // After the first showing, later failures stay silent until the flag is reset.
        if (networkToastShown) {
            return
        }
        networkToastShown = true
        ToastUtils.showLong(appString(R.string.ad_toast_load_failed))
    }

    fun onAdToastReward() {
        ToastUtils.showLong(appString(R.string.ad_points_to_your_pocket))
    }

    fun onAdToastTimeOut() {
        ToastUtils.showLong(appString(R.string.ad_toast_ad_time_out))
    }

    fun onResetNetworkToastState() {
        networkToastShown = false
    }

    /**
     * 限流提示
     */
    fun onToastAdLimiting() {
        ToastUtils.showLong(appString(R.string.ad_click_rate_limiting_tip))
    }

    fun showAdTool(context: Context, adPlatform: AdPlatform) {
        // Platforms other than the three handled here do nothing.
        if (adPlatform == AdPlatform.ADMOB) {
            MobileAds.openAdInspector(context) { error ->
                // Error will be non-null if ad inspector closed due to an error.
                error?.let {
                    // 排查工具中拉取广告出现error
                }
            }
        } else if (adPlatform == AdPlatform.MAX) {
            if (isDebugModel()) {
                Log.e(AD_TAG, "触发Max聚合广告排查工具")
            }
            AppLovinSdk.getInstance(context).showMediationDebugger()
        } else if (adPlatform == AdPlatform.TradPlus) {
            if (isDebugModel()) {
                Log.e(AD_TAG, "触发TradPlus聚合广告排查工具")
            }
            ImportSDKUtil.getInstance().showTestTools(context, "YOUR_TRADPLUS_APP_ID")
        }
    }

    /**
     * @param adUnit 广告单元
     */
    fun trackAdRequest(isInitialized: Boolean = false, adUnit: AdEntity?) {
        // JSONObject.put with a null value removes the key, so a null adUnit sends only
        // isInitialized.
        ThinkingManager.instance.track("ads_ad_request", JSONObject().apply {
            put("isInitialized", isInitialized)
            put("ad_id", adUnit?.adUnitId)
            put("ad_platform", adUnit?.adProviderType)
            put("ad_type", adUnit?.adType)
        })
    }

    private fun markSdkRequest(sdkName: String) {
        // Names that match none of these branches are still tracked, but no start time is stored
        // for them.
        when (sdkName) {
            maxSDKVersion -> maxInitTime = System.currentTimeMillis()
            ADMOB_SDK_TAG -> admobInitTime = System.currentTimeMillis()
            TRADPLUS_SDK_TAG -> tradPlusInitTime = System.currentTimeMillis()
            oblatecVersion -> oblatecInitTime = System.currentTimeMillis()
        }
        ThinkingManager.instance.track("ads_sdk_request", JSONObject().apply {
            put("ads_sdk_name", sdkName)
        })
    }

    internal fun trackSdkInit(sdkName: String) {
        val startTime = when (sdkName) {
            maxSDKVersion -> maxInitTime
            ADMOB_SDK_TAG -> admobInitTime
            TRADPLUS_SDK_TAG -> tradPlusInitTime
            oblatecVersion -> oblatecInitTime
            else -> 0L
        }
        // Seconds with fractions: marked at 1,000,000 ms and succeeded at 1,002,500 ms gives 2.5.
        // An unknown name starts from 0, giving time since the epoch.
        val duration = (System.currentTimeMillis() - startTime) / 1000.0
        ThinkingManager.instance.track("ads_sdk_init", JSONObject().apply {
            put("ads_sdk_name", sdkName)
            put("ads_sdk_time_stamp", duration)
        })
    }

    fun encodingKey(entity: AdEntity): String {
        val adScene = entity.adScene
        val adUnitId = entity.adUnitId
        // Scene "home" and unit "abc" give "home_abc". Page-turn natives get an extra suffix, so
        // they are cached under a key separate from the plain unit.
        return if (entity.nativePageTurn){
            "${adScene}_${adUnitId}_page}"
        }else{
            "${adScene}_${adUnitId}"
        }
    }

    companion object {
        const val baseValue = 0

        /**
         * The AdMob and TradPlus tags serve as SDK names, just like the version strings above.
         */
        private const val AD_TAG = "商业化广告"
        private const val ADMOB_SDK_TAG = "Admob_20.5.0"
        internal const val TRADPLUS_SDK_TAG = "TradPlus_14.3.30.1"

        /**
         * The lambda runs only in debug builds, so release builds never build the message.
         */
        fun logResult(msg: () -> String) {
            if (isDebugModel()) Log.e(AD_TAG, msg())
        }
    }
}
