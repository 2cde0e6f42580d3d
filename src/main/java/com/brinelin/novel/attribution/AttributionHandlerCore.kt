/*
 * Decides where an install came from by racing several sources: AppsFlyer conversion and push API
 * callbacks, a server IP lookup for web-to-app installs, and the Google Play Install Referrer
 * resolved through a backend call. startAllAttribution records the start time and subscribes to
 * deep links. It then either starts AppsFlyer with an AppsFlyerListener plus a timeout coroutine,
 * or emits a default result when no AppsFlyer id is configured, and finally launches the IP and
 * referrer lookups on IO coroutines. The shared isInterceptAttribution flag decides which source
 * wins, together with the googleInstallRef and web2AppUserInfo caches that later callbacks read.
 * Each reported result goes through reportAttribution, which uploads tracking and notifies the
 * AttributionResultListener.
 */
package com.brinelin.novel.attribution

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.af.AppsFlyerListener
import com.brinelin.novel.af.AttributionResultInfo
import com.brinelin.novel.af.AttributionResultListener
import com.brinelin.novel.af.SdkAttributionResult
import com.brinelin.novel.af.copyResult
import com.brinelin.novel.af.getSourceTimes
import com.brinelin.novel.af.handlerAttribution
import com.brinelin.novel.af.uploadAttributionTrack
import com.brinelin.novel.af.uploadWeb2AppTrack
import com.brinelin.novel.keep.DeviceRegisterInfo
import com.brinelin.novel.keep.GoogleInstallRefRequest
import com.brinelin.novel.keep.GoogleInstallRefResult
import com.brinelin.novel.keep.Web2AppUserInfo
import com.brinelin.novel.net.NetworkService
import com.brinelin.novel.net.interceptor.CheckBodyInterceptor
import com.brinelin.novel.net.requestUserWeb2AppInfo
import com.brinelin.novel.tool.attributionResultInfo
import com.brinelin.novel.tool.getMetaData
import com.brinelin.novel.tool.isUpgradeUser
import com.brinelin.novel.tool.launchIo
import com.brinelin.novel.tool.launchMain
import com.brinelin.novel.tool.logE
import com.brinelin.novel.tool.putAttributionResultInfo
import com.brinelin.novel.tool.toMD5
import com.brinelin.novel.track.appsFlyerStartInit
import com.brinelin.novel.track.appsFlyerTimeoutEndEvent
import com.brinelin.novel.track.appsFlyerTimeoutStartEvent
import com.brinelin.novel.track.updateUserSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 注释: 归因核心逻辑
 */
internal class AttributionHandlerCore() {

    /**
     * 归因开始时间
     */
    private var startTimeMillis: Long? = null

    /**
     * 拦截flag，初始为false
     */
    @Volatile
    var isInterceptAttribution = false

    /**
     * afListener
     */
    private var appsFlyerListener: AppsFlyerListener? = null


    /**
     * Never assigned in this class. When true, the timeout coroutine stops before its fallbacks,
     * and reportAttribution copies the value into the result's isHasDeeplink.
     */
    @Volatile
    internal var hasDeeplink = false


    /**
     * 谷歌归因结果
     */
    @Volatile
    private var googleInstallRef: GoogleInstallRefResult? = null
    /**
     * Held while a referrer client is built and its connection started, so those blocks, when
     * launched more than once, run one at a time.
     */
    private val installRefMutex = Mutex()

    /**
     * Web2App的IP反查结果，初始为null
     */
    @Volatile
    private var web2AppUserInfo: Web2AppUserInfo? = null


    /**
     * Expected to be called once per launch. AppsFlyer is started before the IP and referrer
     * lookups are launched at the end, so an early AppsFlyer callback can find googleInstallRef
     * and web2AppUserInfo still null. In that case it falls back to the organic result and the
     * push API timer, and the timeout coroutine is the later point that reads those caches again.
     */
    fun startAllAttribution(isCheckedClipboardAttribution: Boolean, userRegisterInfo: DeviceRegisterInfo?, listener: AttributionResultListener) {
        // Passed to every upload call below as the start of the attribution timing, so it has to
        // be set before any listener can fire.
        startTimeMillis = System.currentTimeMillis()
        val sdk = UNClientSdk.instance

        // The deep link subscription is registered before af.start further down, so a deep link
        // resolved during start reaches AppsFlyerDeepLinkListener, which is given this instance.
        val af = AppsFlyerLib.getInstance()
        //订阅深度链接回调
        af.subscribeForDeepLink(AppsFlyerDeepLinkListener(isCheckedClipboardAttribution, this, listener))
        // The meta-data key is the package name plus ".AfId". For package com.example.app the key
        // is com.example.app.AfId. A missing or empty value skips AppsFlyer entirely and takes the
        // fallback branch at the bottom of this if.
        val appsFlyerSdkId = sdk.appContext.getMetaData(AppUtils.getAppPackageName() + ".AfId")
        logE("获取MetaData-afSdkId：" + appsFlyerSdkId)
        //初始化AppsFlyer
        if (!appsFlyerSdkId.isNullOrEmpty()) {
            //创建AppsFlyer回调接口实例对象
            appsFlyerListener = AppsFlyerListener(isCheckedClipboardAttribution,
                //当下放自然量时，启动定时器请求pushApi获取点击归因结果上报
                onPreAttributionSuccess = { _, from, result ->
                    synchronized(this@AttributionHandlerCore) {
                        // The check and the write of the flag share one lock with the referrer
                        // path further down, so only one of them can report first. An organic
                        // result is stored but leaves the flag false, which keeps the referrer, IP
                        // and push API sources able to win later.
                        if (isInterceptAttribution) {
                            logE("已有渠道归因成功,AF归因逻辑结束")
                            return@AppsFlyerListener
                        }
                        //存储第一次回调结果
                        putAttributionResultInfo(result)
                        // Organic leaves the flag false; any other result sets it true and ends
                        // the race here.
                        isInterceptAttribution = !result.isOrganic()
                    }
                    logE("SCRN或OneLink回调结果：$result")
                    //第一次回调就拦截下来
                    if (result.isOrganic()) {
                        //=============》自然量===============
                        //1.先判断GoogleInstallReferrer是否有结果
                        //2.如果没有，再判断服务端Ip归因是否有结果
                        if (googleInstallRef != null) {
                            //=============》存在GoogleInstallRef结果===============
                            isInterceptAttribution = true
                            // Read once into a local so the fields below come from a single
                            // snapshot of the volatile cache.
                            val installRef = googleInstallRef!!
                            // The Google result is always labelled Non-organic with source
                            // google_int. Media source, campaign and ad set come from the
                            // backend's decoded referrer.
                            val googleResult = handlerAttribution(
                                "Non-organic",
                                mediaSource = installRef.media_source,
                                campaign = installRef.campaign,
                                adSet = installRef.fullMap.af_adset,
                                source = "google_int"
                            )
                            logE("GoogleInstallRef归因结果：$googleResult", "UNClientSDK-AppsFlyerResult")
                            // "google_install_api" becomes the last-source tag passed on to the
                            // upload calls.
                            reportAttribution("google_install_api", googleResult, listener, userRegisterInfo)
                            //applovin_by_brinelin_analyze渠道延时30s重新请求pushApi
                            if (googleInstallRef!!.campaign == "applovin_by_brinelin_analyze") {
                                // For this one campaign value the push API is asked again after 30
                                // seconds. appsFlyerListener is the object delivering this
                                // callback, so it is set by then.
                                launchIo { delay(30000L); appsFlyerListener!!.startPushApi() }
                            }
                        } else {
                            //=============》不存在GoogleInstallRef结果===============
                            //1.如果存在非自然量IP归因结果，则用其组装result信息
                            if (web2AppUserInfo != null && !web2AppUserInfo!!.isOrganic()) {
                                // The flag is set before the result is built, so a non-organic IP
                                // answer ends the race even when no result is reported below.
                                isInterceptAttribution = true
                                var ipAttributionResult: AttributionResultInfo? = null
                                logE("服务端ip归因结果：${web2AppUserInfo}")
                                // Example: an attribute source of "web2app_x" starts with
                                // "web2app", so the media source becomes "Web2Apps"; any other
                                // source gives "unknown".
                                val web2AppAttribute = web2AppUserInfo!!.getWeb2AppAttribute1()
                                //web2app来源
                                val ipIsWeb2App = web2AppAttribute.source.startsWith("web2app")
                                val isOrganic = "unknown"                       //默认unknown
                                val isSourceName = if (ipIsWeb2App) "Web2Apps" else isOrganic
                                // A result is built only for web2app sources or upgrade users. An
                                // upgrade user from another source gets a result, but the check
                                // below does not report it.
                                if (ipIsWeb2App || isUpgradeUser()) {
                                    //IP归因结果:web2app来源直接组装
                                    //非web2App来源升级用户也组装
                                    ipAttributionResult = handlerAttribution(
                                        "Non-organic",              //默认非自然量：目前所有来到这边的都默认非自然量
                                        mediaSource = isSourceName,
                                        adSet = web2AppAttribute.source,
                                        campaign = web2AppUserInfo!!.campaign,
                                        campaignId = web2AppUserInfo!!.campaignId,
                                        channel = web2AppAttribute.externalId,
                                        ad = web2AppAttribute.chapter_id,
                                        bookVersion = web2AppAttribute.book_version,
                                        attributeTime = web2AppUserInfo!!.attributeTime,
                                        source = "brinelin_int"
                                    )
                                }
                                //ipIsWeb2App来源必要回调
                                if (ipIsWeb2App && ipAttributionResult != null) {
                                    // "ip_sever" is the last-source tag for IP results, used on
                                    // both this path and the timeout path.
                                    reportAttribution("ip_sever", ipAttributionResult, listener, userRegisterInfo)
                                }
                            } else {
                                //=============》无Web归因结果，先上报自然量，起定时器再次请求PushApi===============
                                reportAttribution(
                                    from,
                                    result,
                                    listener,
                                    userRegisterInfo
                                )
                                // Reached when there is no referrer result and the IP answer is
                                // missing or organic. The organic result is reported at once, and
                                // the push API may replace it later through onPushApiSuccess.
                                logE("SCRN或OneLink（注：ip归因为自然量或者没结果）归因为自然量，开始倒计时60s请求PushApi")
                                // Starts the push API polling that the log line above describes.
                                // Its argument is passed straight through to startPushApi.
                                launchIo { appsFlyerListener!!.startPushApi(true) }
                            }
                        }
                    } else {
                        //=============》非自然量===============
                        reportAttribution(from, result, listener, userRegisterInfo)
                    }
                },
                //pushApi请求成功后触发（自然量也回，需要判断当前结果类型然后处理）
                onPushApiSuccess = { from, result ->
                    if (isInterceptAttribution) {
                        // Once another source has won, push API answers are ignored before
                        // anything is counted or uploaded.
                        logE("已有渠道归因成功,AF归因逻辑结束")
                        return@AppsFlyerListener
                    }
                    getSourceTimes += 1
                    if (result.isWeb2App()) {
                        // Web2app results use their own upload call; all other results use the
                        // generic attribution upload with success set to true.
                        uploadWeb2AppTrack(startTimeMillis, userRegisterInfo, result, from)
                    } else {
                        uploadAttributionTrack(true, startTimeMillis, result, from, userRegisterInfo)
                    }
                    if (!result.isOrganic()) {
                        // Only non-organic push results reach the listener. They go through
                        // onPushApiSuccess, not onAttributionSuccess, so callers can tell a late
                        // push result from a first result.
                        listener.onPushApiSuccess(result.copyResult())
                        //非GoogleInstall归因来源上报推送
                        if (!result.isFromGoogleSource() && result.campaign.isNotEmpty()) {
                            // The campaign goes to the server only when it did not come from a
                            // Google source and is non-empty, the same rule reportAttribution
                            // applies.
                            listener.onUploadCampaignServer(result.campaign)
                        }
                    }
                },
                //归因失败回调
                onAttributionFailed = { error ->
                    getSourceTimes += 1
                    listener.onAttributionFailed(error)
                    uploadAttributionTrack(false, startTimeMillis, AttributionResultInfo(), "af_scrn", userRegisterInfo)
                })
            //初始化AppsFlyer SDK
            af.init(appsFlyerSdkId, appsFlyerListener, sdk.appContext)
            // Lets the AppsFlyer SDK include the Android ID. It is set before start below.
            af.setCollectAndroidID(true)
            //打印调试
            af.setDebugLog(sdk.config.isLogcatEnable)
            //启动AppsFlyer SDK
            logE("Start init AppsFlyer Sdk")
            // Starting with the top activity when one exists lets AppsFlyer attach to it;
            // otherwise the application context is used.
            af.start(ActivityUtils.getTopActivity() ?: sdk.appContext)
            //SDK初始化事件埋点
            val map = JSONObject()
            // Records the flag and the config as they are at this moment, right after start,
            // together with whether the clipboard check was done.
            map.put("isInterceptAttribution", isInterceptAttribution)
            map.put("getAttributionConfig", UNClientSdk.instance.attributionConfig.toString())
            map.put("isCheckedClipboardAttribution", isCheckedClipboardAttribution)
            appsFlyerStartInit(map.toString())

            //存储AFID至用户属性
            val afid = af.getAppsFlyerUID(sdk.appContext) ?: ""
            // A null AppsFlyer UID is stored as an empty string, so the user property is always
            // written.
            updateUserSet("afid", afid)

            //开启定时器：没归因结果，上报归因超时
            if (!isInterceptAttribution) {
                // The timeout runs only when a config exists, the user is not already attributed
                // and no clipboard attribution was checked; otherwise no timeout callback is
                // scheduled.
                UNClientSdk.instance.attributionConfig?.let {
                    if (!it.isUserAttributed() && !isCheckedClipboardAttribution) {
                        // A non-positive configured timeout falls back to 8000 ms. Example:
                        // timeout 0 waits 8000 ms, timeout 5000 waits 5000 ms.
                        val currentConfigTimeout = if (it.timeout > 0) it.timeout else 8000L
                        // On the main dispatcher the delay suspends and does not block the thread,
                        // and the listener callbacks below run on main.
                        launchMain {
                            //AppsFlyer超时开始事件
                            appsFlyerTimeoutStartEvent()
                            delay(currentConfigTimeout)
                            //AppsFlyer超时结束事件
                            appsFlyerTimeoutEndEvent(attributionResultInfo.toString())
                            // onConfigTimeout fires every time the delay ends, even when
                            // attribution has already succeeded.
                            listener.onConfigTimeout()
                            // The coroutine stops if a non-organic result is already stored or a
                            // deep link was seen. A stored organic result still lets the fallbacks
                            // below replace it.
                            if ((attributionResultInfo != null && !attributionResultInfo!!.isOrganic()) || hasDeeplink) return@launchMain
                            // The branches are tried in order: the Google referrer first, then a
                            // non-organic IP answer, and only then the plain timeout.
                            when {
                                googleInstallRef != null -> {
                                    isInterceptAttribution = true
                                    //=============》存在GoogleInstallRef结果===============
                                    //判断上报pushApi/GoogleInstall结果
                                    //1.如果campaign是applovin_by_brinelin_analyze,先获取pushApi
                                    //2.如果pushApi不是自然量，直接上报Pushapi数据
                                    //3.如果pushApi是自然量或者请求失败，需上报GoogleInstall数据
                                    var isPushApiResult = false
                                    // Holds a fresh push API answer that, when non-organic, is
                                    // reported in place of the referrer result.
                                    var pushApiAttributionInfo: AttributionResultInfo? = null
                                    // Only this campaign value triggers a direct push API request
                                    // before falling back to the referrer data.
                                    if (googleInstallRef!!.campaign == "applovin_by_brinelin_analyze") {
                                        logE("检测到GoogleInstallCampain包含applovin_by_brinelin_analyze，开始获取pushApi")
                                        // This suspends the timeout coroutine until the push API
                                        // answers; a null listener gives null.
                                        pushApiAttributionInfo = appsFlyerListener?.requestAppsflyerPushApi()
                                        // A null or organic push answer leaves isPushApiResult
                                        // false, so the referrer data is reported instead.
                                        if (pushApiAttributionInfo != null && !pushApiAttributionInfo.isOrganic()) {
                                            isPushApiResult = true
                                            //请求pushApi有结果，直接上报数据
                                            logE("获取pushApi为买量，上报pushApi数据")
                                            reportAttribution("af_pushapi", pushApiAttributionInfo, listener, userRegisterInfo)
                                        }
                                    }
                                    // Reached when the campaign differs from the special value, or
                                    // when the push API gave nothing non-organic.
                                    if (!isPushApiResult) {
                                        logE("获取pushApi为空或自然量，上报googleInstall数据")
                                        val installRef = googleInstallRef!!
                                        val googleResult = handlerAttribution(
                                            "Non-organic",
                                            mediaSource = installRef.media_source,
                                            campaign = installRef.campaign,
                                            adSet = installRef.fullMap.af_adset,
                                            source = "google_int"
                                        )
                                        logE("GoogleInstallRef归因结果：$googleResult", "UNClientSDK-AppsFlyerResult")
                                        reportAttribution("google_install_api", googleResult, listener, userRegisterInfo)
                                        //applovin_by_brinelin_analyze渠道延时30s重新请求pushApi
                                        if (googleInstallRef!!.campaign == "applovin_by_brinelin_analyze") {
                                            // As in the first callback, this campaign value gets
                                            // one more push API attempt 30 seconds later.
                                            launchIo { delay(30000L); appsFlyerListener!!.startPushApi() }
                                        }
                                    }
                                }
                                (web2AppUserInfo != null && !web2AppUserInfo!!.isOrganic()) -> {
                                    //=============》不存在GoogleInstallRef结果===============
                                    //1.如果存在非自然量IP归因结果，则用其组装result信息
                                    isInterceptAttribution = true
                                    // Same assembly as in the first AppsFlyer callback: only
                                    // web2app sources are reported, with "Web2Apps" as media
                                    // source.
                                    var ipAttributionResult: AttributionResultInfo? = null
                                    logE("服务端ip归因结果：${web2AppUserInfo}")
                                    val web2AppAttribute = web2AppUserInfo!!.getWeb2AppAttribute1()
                                    //web2app来源
                                    val ipIsWeb2App = web2AppAttribute.source.startsWith("web2app")
                                    val isOrganic = "unknown"                       //默认unknown
                                    val isSourceName = if (ipIsWeb2App) "Web2Apps" else isOrganic
                                    if (ipIsWeb2App || isUpgradeUser()) {
                                        //IP归因结果:web2app来源直接组装
                                        //非web2App来源升级用户也组装
                                        ipAttributionResult = handlerAttribution(
                                            "Non-organic",              //默认非自然量：目前所有来到这边的都默认非自然量
                                            mediaSource = isSourceName,
                                            adSet = web2AppAttribute.source,
                                            campaign = web2AppUserInfo!!.campaign,
                                            campaignId = web2AppUserInfo!!.campaignId,
                                            channel = web2AppAttribute.externalId,
                                            ad = web2AppAttribute.chapter_id,
                                            bookVersion = web2AppAttribute.book_version,
                                            attributeTime = web2AppUserInfo!!.attributeTime,
                                            source = "brinelin_int"
                                        )
                                    }
                                    //ipIsWeb2App来源必要回调
                                    if (ipIsWeb2App && ipAttributionResult != null) {
                                        reportAttribution("ip_sever", ipAttributionResult, listener, userRegisterInfo)
                                    }
                                }
                                else -> {
                                    //超时时间到，还没有回调，上报预归因超时-同时自然量归因
                                    listener.onConfigAttributionTimeout()
                                    // Neither a referrer result nor a non-organic IP answer
                                    // existed when the timeout ended. it.timeout is logged as
                                    // configured, so it can read 0 while 8000 ms was actually
                                    // waited.
                                    logE("归因超时时间到（${it.timeout}ms），请跳转进去主页")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the ".AfId" meta-data is missing or empty. AppsFlyer is not started and
            // no timeout coroutine runs.
            logE("Manifest's appsflyer configuration error in , please check the documentation!!!!!!!!!!")
            // With no AppsFlyer, the config alone decides whether a default result or a timeout
            // goes to the listener.
            val attributionConfig = UNClientSdk.instance.attributionConfig
            if (attributionConfig != null) {
                // An already attributed user, or one a deep link already attributed, gets no callback here.
                if (!attributionConfig.isUserAttributed() && !isInterceptAttribution) {
                    //默认归因为自然量，如果needTestBuyer走测试买量逻辑
                    val defaultResult = if (attributionConfig.needTestBuyer) SdkAttributionResult(
                        "Non-organic",
                        "001",
                        "",
                        "001",
                        "001",
                        "",
                        558L
                    ) else SdkAttributionResult("Organic", "", "", "", "", "")
                    // With needTestBuyer set, the listener gets fixed Non-organic test values;
                    // otherwise it gets Organic with empty fields.
                    listener.onAttributionSuccess(defaultResult)
                }
            } else {
                // Without a config the caller is told at once that the attribution timed out.
                listener.onConfigAttributionTimeout()
            }
        }
        //Web2App归因模块：是否检查ip归因结果
        if (sdk.config.isCheckWebAttr) {
            // A stored result from a Google source makes the IP lookup unnecessary.
            if (attributionResultInfo?.isFromGoogleSource() == true) {
                //Google渠道已归因，取消ip归因
                logE("Google渠道跳过IP归因")
            } else if (isCheckedClipboardAttribution || attributionResultInfo == null) {
                // Runs when the clipboard was checked or nothing is stored yet. A stored
                // non-Google result without a clipboard check skips the lookup without logging.
                logE("开始调用服务端ip归因")
                // The answer is written to the volatile cache whenever it arrives. It is used only
                // by the AppsFlyer first callback or the timeout coroutine that read it
                // afterwards.
                launchIo { web2AppUserInfo = requestUserWeb2AppInfo(sdk.config.web2AppHost).also { logE("打印IP归因结果：${it.toString()}") } }
            }
        } else {
            logE("不需要Web归因跳过ip归因接口")
        }

        //谷歌归因模块：非测试包检查GoogleInstallReferrer归因结果
        if (UNClientSdk.instance.attributionConfig?.isTestPackage == false) {
            // The referrer is queried only while no result is stored or the stored one is organic.
            if (attributionResultInfo == null || attributionResultInfo!!.isOrganic()) {
                //Google Install referrer开始事件
                launchIo {
                    installRefMutex.withLock {
                        // Tracks the start of the referrer query before the client is built.
                        trackGetInstallReferrer()
                        //查询谷歌是否归因信息
                        val referrerClient = InstallReferrerClient.newBuilder(sdk.appContext).build()
                        // startConnection returns at once. All results arrive later through this
                        // listener, after the lock has already been released.
                        referrerClient.startConnection(object : InstallReferrerStateListener {
                            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                //Google Install referrer结束事件
                                when (responseCode) {
                                    // Each non-OK response code is tracked by name, and the
                                    // connection is then closed by the block after the when.
                                    InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                                        trackGetInstallReferrerFailed("SERVICE_DISCONNECTED")
                                    }
                                    InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                                        trackGetInstallReferrerFailed("DEVELOPER_ERROR")
                                    }
                                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                        trackGetInstallReferrerFailed("FEATURE_NOT_SUPPORTED")
                                    }
                                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                        trackGetInstallReferrerFailed("SERVICE_UNAVAILABLE")
                                    }
                                    // Only OK reads the referrer and continues to the backend
                                    // lookup.
                                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                                        //连接ok，取installReferrer信息
                                        val response = referrerClient.installReferrer
                                        val referrer = response.installReferrer
                                        trackGetInstallReferrerSuccess(referrer)
                                        logE("结束GoogleInstallReferrer成功：" + referrer)
                                        // The backend call runs in its own IO coroutine so the
                                        // referrer callback can finish and close the connection
                                        // without waiting for the network.
                                        launchIo {
                                            // The backend base URL comes from meta-data keyed by
                                            // package name plus ".InstallReferenceBase". A missing
                                            // key throws here, before the try below.
                                            val googleInstallRefUrl =
                                                sdk.appContext.getMetaData(AppUtils.getAppPackageName() + ".InstallReferenceBase")
                                                    ?: throw RuntimeException("Cannot found ${AppUtils.getAppPackageName()}.InstallReferenceBase value in metadata")
                                            try {
                                                // A client and Retrofit service are built for this
                                                // single call, with CheckBodyInterceptor on the
                                                // client and Gson for bodies.
                                                val client = OkHttpClient.Builder().addInterceptor(CheckBodyInterceptor()).build()
                                                val netWorkService = Retrofit.Builder().baseUrl(googleInstallRefUrl).client(client)
                                                    .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
                                                    .create(NetworkService::class.java)

                                                //获取版本号，开启日志时取上一个版本号
                                                val versionCode =
                                                    if (sdk.config.isLogcatEnable) AppUtils.getAppVersionCode() - 1 else AppUtils.getAppVersionCode()
                                                // A millisecond timestamp that is both part of the
                                                // signed string and sent in the request.
                                                val timeStamp = System.currentTimeMillis()
                                                // The string to sign is the referrer, then the
                                                // timestamp, then a fixed suffix. Only its MD5 is
                                                // sent, next to the plain referrer and timestamp.
                                                val result = referrer + timeStamp + "REPLACE_WITH_SIGN_SALT"
                                                val md5Result = result.toMD5()
                                                // With logging enabled the version code is reduced
                                                // by one. Example: version 120 is sent as 119.
                                                val requestBody = GoogleInstallRefRequest(
                                                    versionCode, referrer, md5Result, timeStamp
                                                )
                                                //请求后台获取点击归因详情接口
                                                val response = netWorkService.getGoogleInstallRefService(requestBody)
                                                // The code, the body and the message are logged
                                                // together, whatever the outcome.
                                                val responseCode = response.code()
                                                val body = response.body()
                                                logE("GoogleInstallRef结果：code=$responseCode~body=$body~message=${response.message()}")
                                                // Only a successful 200 with a body changes state.
                                                // Any exception from the request is tracked by the
                                                // catch below.
                                                if (response.isSuccessful && responseCode == 200 && body != null) {
                                                    //applovin的不用组装result结果，上面第一次回调解析
                                                    if (referrer.contains("applovin_")) {
                                                        // Referrers containing "applovin_" are only cached.
                                                        // They are reported later by the AppsFlyer organic
                                                        // callback or the timeout coroutine, both of which
                                                        // check googleInstallRef.
                                                        googleInstallRef = body
                                                    } else {
                                                        // Other referrers are reported immediately, under
                                                        // the same lock the AppsFlyer first callback uses,
                                                        // but only if no other source has won.
                                                        synchronized(this@AttributionHandlerCore) { if (!isInterceptAttribution) {
                                                            //标记为拦截
                                                            isInterceptAttribution = true
                                                            //handler归因结果
                                                            val googleResult = handlerAttribution(
                                                                "Non-organic",
                                                                mediaSource = body.media_source,
                                                                campaign = body.campaign,
                                                                adSet = body.fullMap.af_adset,
                                                                source = "google_int"
                                                            )
                                                            // Logs the assembled Google result before it is
                                                            // reported.
                                                            logE("GoogleInstallRef归因结果：$googleResult", "UNClientSDK-AppsFlyerResult")
                                                            reportAttribution("google_install_api", googleResult, listener, userRegisterInfo)
                                                        } }
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                                // Cancellation is rethrown so the coroutine still
                                                // cancels normally. Other errors are only tracked
                                                // and logged, and the attribution state stays
                                                // unchanged.
                                                if (e is CancellationException) throw e
                                                // The false flag separates request errors from the
                                                // unbind failure tracked below with true.
                                                trackGetInstallReferrerError(e.toString(), false)
                                                logE("GoogleInstallRef request failed: ${e}")
                                            }
                                        }
                                    }
                                }
                                // 释放连接
                                try {
                                    // The connection is closed for every response code, including
                                    // OK, whose data was already read above.
                                    if (referrerClient.isReady) {
                                        referrerClient.endConnection()
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // Failures from unbinding the service are tracked with the
                                    // flag true; any other exception is tracked with false.
                                    trackGetInstallReferrerError(e.toString(), true)
                                    logE("InstallReferrer Failed to unbind service ${e}")
                                } catch (e: Exception) {
                                    trackGetInstallReferrerError(e.toString(), false)
                                    logE("Unexpected error while handling InstallReferrer: ${e}")
                                }
                            }

                            // A dropped connection is only logged; there is no reconnect or retry.
                            override fun onInstallReferrerServiceDisconnected() {
                                logE("结束GoogleInstallReferrer")
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * This is the shared success path. It increments getSourceTimes, sends web2app and other
     * results to different uploads, notifies the listener, and pushes the campaign to the server
     * for non-Google, non-empty campaigns.
     */
    private fun reportAttribution(lastSource: String, attributionResultInfo: AttributionResultInfo, listener: AttributionResultListener, deviceRegisterInfo: DeviceRegisterInfo?) {
        getSourceTimes += 1
        if (attributionResultInfo.isWeb2App()) {
            uploadWeb2AppTrack(startTimeMillis, deviceRegisterInfo, attributionResultInfo, lastSource)
        } else {
            uploadAttributionTrack(
                true,
                startTimeMillis,
                attributionResultInfo,
                lastSource,
                deviceRegisterInfo
            )
        }
        // The copy from copyResult gets hasDeeplink and goes to the listener; the argument is not
        // passed on itself.
        val result = attributionResultInfo.copyResult()
        result.isHasDeeplink = hasDeeplink
        listener.onAttributionSuccess(result)
        //非GoogleInstall归因来源上报推送
        if (!attributionResultInfo.isFromGoogleSource() && attributionResultInfo.campaign.isNotEmpty()) {
            // Example: a campaign "spring" from a non-Google source is sent; an empty campaign or
            // a Google result sends nothing.
            listener.onUploadCampaignServer(attributionResultInfo.campaign)
        }
    }

    companion object {
        const val defaultFlag = 0

    }
}
