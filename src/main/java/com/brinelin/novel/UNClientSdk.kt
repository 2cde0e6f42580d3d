/*
 * Runs install and re-engagement attribution for the host app and exposes the SDK calls the host
 * and web pages use. Construction registers activity lifecycle callbacks, and each activity start
 * goes through internalAttribution. The first accepted start reads device registration info, a
 * pending Meta deep link and the Web2App clipboard, then hands the outcome to
 * AttributionHandlerCore. Later returns to the foreground only re-check the clipboard. State is
 * shared through in-memory flags and shared-preference keys, and startAttribution has to have
 * stored the listener before the first clipboard pass reaches it.
 */
package com.brinelin.novel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.brinelin.novel.af.AttributionConfig
import com.brinelin.novel.af.AttributionResultInfo
import com.brinelin.novel.af.AttributionResultListener
import com.brinelin.novel.af.canUpdateEventCampaign
import com.brinelin.novel.af.checkOldCacheGetSourceTimes
import com.brinelin.novel.af.copyResult
import com.brinelin.novel.af.getSourceTimes
import com.brinelin.novel.af.handlerAttribution
import com.brinelin.novel.af.uploadFromDeleteTrack
import com.brinelin.novel.af.uploadMetaDeepLinkAttributionTrack
import com.brinelin.novel.af.uploadNumberSearchAttributionTrack
import com.brinelin.novel.af.uploadWeb2AppTrack
import com.brinelin.novel.attribution.AttributionHandlerCore
import com.brinelin.novel.callback.NovelAppListener
import com.brinelin.novel.event.EventFlowBus
import com.brinelin.novel.event.PaymentParams
import com.brinelin.novel.keep.AdsValues
import com.brinelin.novel.keep.AppSubEventResult
import com.brinelin.novel.keep.DeviceRegisterInfo
import com.brinelin.novel.keep.Web2AppClipboard
import com.brinelin.novel.max.MaxSdkManager
import com.brinelin.novel.net.requestBindUserUUIDService
import com.brinelin.novel.net.requestUploadIAAEventService
import com.brinelin.novel.net.requestUploadUserSubDelayEvent
import com.brinelin.novel.net.requestUploadUserSubEvent
import com.brinelin.novel.net.requestUserDeviceInfo
import com.brinelin.novel.net.requestUserWeb2AppInfo
import com.brinelin.novel.sp.getSpInt
import com.brinelin.novel.sp.getSpLong
import com.brinelin.novel.sp.putSpInt
import com.brinelin.novel.sp.putSpLong
import com.brinelin.novel.tool.clearClipboard
import com.brinelin.novel.tool.clipboardFirst
import com.brinelin.novel.tool.attributionResultInfo
import com.brinelin.novel.tool.launchIo
import com.brinelin.novel.tool.launchMain
import com.brinelin.novel.tool.logE
import com.brinelin.novel.tool.putAttributionResultInfo
import com.brinelin.novel.tool.startWeb
import com.brinelin.novel.ui.NovelWebActivity
import com.brinelin.novel.web.AppScheme
import com.brinelin.novel.web2app.Web2AppHost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.math.abs

import org.json.JSONObject

/**
 * Building an instance registers its own lifecycle callbacks on the application, so newInstance
 * keeps a single instance in the companion.
 */
class UNClientSdk(
    internal val config: UNConfig,
    application: Application,
    internal val appConfig: UNAppConfig? = null
) : UNClient {

    companion object {

        /**
         * 归因次数
         */
        @JvmStatic
        fun getAttributionTimes() =
            getSpLong("ATTR_TIMES", 0)

        /**
         * Assigned only by newInstance and never cleared.
         */
        private var client: UNClient? = null

        /**
         * Throws InstantiationError until newInstance has run; the cast holds because newInstance
         * only ever stores a UNClientSdk.
         */
        internal val instance: UNClientSdk
            get() {
                val client = client ?: throw InstantiationError("Please init UNClientSdk first!!!")
                return client as UNClientSdk
            }

        /**
         * Only the first call creates the client, and later calls return it unchanged, ignoring
         * their context and config.
         */
        fun newInstance(context: Application, config: UNConfig): UNClient {
            if (client == null) {
                client = UNClientSdk(config, context)
            }
            return client!!
        }
    }

    /**
     * The Application, used for clipboard reads and clears.
     */
    internal var appContext: Context = application

    /**
     * Null while no NovelAppListener is registered.
     */
    internal val appExtendInfo get() = novelAppListener?.getAppExtendInfo()

    /**
     * Holds campaign, book id and cold-start flag saved by launchMetaDeeplink on first init;
     * startClipboardAttribution dispatches it once and then clears it.
     */
    internal var metaDeepLinkData: Triple<String?, Long, Boolean>? = null

    /**
     * 归因回调
     */
    private lateinit var mAttributionResultListener: AttributionResultListener

    /**
     * 宿主APP小说SDK回调参数
     */
    private var novelAppListener: NovelAppListener? = null

    /**
     * 归因配置参数
     */
    internal var attributionConfig: AttributionConfig? = null
        /**
         * Only startAttribution assigns this.
         */
        private set

    /**
     * Kept in shared preferences with a default of 0, so every read and write goes through
     * getSpLong and putSpLong.
     */
    internal var currentAttributionTime: Long
        get() = getSpLong("CURRENT_SOURCE_TIME", 0L)
        set(value) = putSpLong("CURRENT_SOURCE_TIME", value)

    /**
     * Returned by getLastAttributionTime and persisted like the current time.
     */
    internal var mLastAttributionTime: Long
        get() = getSpLong("LAST_SOURCE_TIME", 0L)
        set(value) = putSpLong("LAST_SOURCE_TIME", value)

    /**
     * Becomes true after the first clipboard pass, which tells later passes not to call
     * onStartAppLogin, not to record a request time and not to treat a clipboard hit as a
     * first-install attribution.
     */
    private var attributionStarted = false

    /**
     * Guards the full attribution chain so it starts at most once per instance.
     */
    private var attributionLaunched = false

    /**
     * 上次归因的启动onStart回调实际
     */
    private var lastAttributionCheckTime = 0L

    /**
     * 当前启动APP的acitivyt数量
     */
    private var activeActivityCount = 0

    /**
     * 剪切板数据是否归因成功
     */
    private var clipboardAttributed = false

    /**
     * 首次归因且无缓存归因信息时记录的请求时间
     */
    private var attributionRequestTime: Long? = null

    /**
     * 是否拦截归因
     * 跳转MetaDeepLink页面
     */
    @Volatile
    private var interceptAttribution = false

    init {

        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // The count is read before it is incremented, so only a start with no other started
            // activity counts as entering the foreground.
            override fun onActivityStarted(activity: Activity) {
                internalAttribution(activeActivityCount == 0)
                activeActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Returns to 0 when the last activity stops, so the next start counts as a
                // foreground entry again.
                activeActivityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun internalAttribution(isFirstAttribution: Boolean) {

        //矫正数据
        checkOldCacheGetSourceTimes()

        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 计算与上次归因的差值，绝对差值 >= 500毫秒;  则跳转
        if (abs(currentTime - lastAttributionCheckTime) < 500) return

        // The timestamp only moves when a check passes the 500 ms window, for example accepted at
        // 1000, a start at 1300 is dropped, and a start at 1600 runs.
        lastAttributionCheckTime = currentTime

        // The flag is set before the coroutine launches, so a second start cannot launch the full
        // chain a second time.
        if (!attributionLaunched) {
            attributionLaunched = true
            launchIo {
                val deviceInfo = startClipboardAttribution()
                // Set only after the clipboard pass, so inside that first pass attributionStarted
                // is still false.
                attributionStarted = true
                // 执行所有归因
                val handlerCore = AttributionHandlerCore()
                // interceptAttribution is set during the clipboard pass when a stored Meta deep
                // link was dispatched.
                if (interceptAttribution) {
                    handlerCore.isInterceptAttribution = true
                }
                handlerCore.startAllAttribution(
                    clipboardAttributed,
                    deviceInfo,
                    mAttributionResultListener
                )
            }
        } else if (isFirstAttribution) {
            // Later foreground entries only re-check the clipboard; starts while the app is
            // already visible do nothing more.
            launchIo {
                startClipboardAttribution()
            }
        }
    }

    /**
     * Returns the registration info, or null when a stored Meta deep link was handled instead.
     */
    private suspend fun startClipboardAttribution(): DeviceRegisterInfo? {

        "开始计时延迟500ms获取剪切板".logE()
        delay(500)

        // Snapshot of the cached attribution result taken before this pass can overwrite it.
        val clipboardInfo = attributionResultInfo
        // A request time is recorded only on the first pass with no cached result, otherwise null
        // is sent to uploadWeb2AppTrack.
        attributionRequestTime =
            if (attributionStarted || clipboardInfo != null) null else System.currentTimeMillis()

        //获取用户注册信息
        val deviceRegisterInfo = requestUserRegisterInfo(mZone)

        // 第一次获取到归因信息时，回调登录; 如果是后台切前台，不回调
        if (!attributionStarted) mAttributionResultListener.onStartAppLogin()

        //透传MetaDeepLink 参数
        metaDeepLinkData?.let {
            // Interception is flagged before dispatching so the full chain started afterwards sees
            // it, and the clipboard is neither read nor cleared on this path.
            interceptAttribution = true
            //处理DeepLink
            dispatchMetaDeepLink(it.first, it.second, it.third)
            // Cleared so the same deep link is dispatched only once.
            metaDeepLinkData = null
            return null
        }

        //不需要Web归因跳过剪切板获取
        if (!config.isCheckWebAttr) {
            "不需要Web归因跳过剪切板获取".logE()
            // Skips the clipboard entirely and leaves its content untouched.
            return deviceRegisterInfo
        }

        //获取WEB剪切板归因参数
        val clipboard = withContext(Dispatchers.Main) { getWeb2AppClipboard() }
        "获取剪切板数据：$clipboard".logE()
        // False as well when the clipboard held nothing parsable.
        val appPkgEquals = AppUtils.getAppPackageName() == clipboard?.packageName
        if (clipboard != null && !appPkgEquals) {
            "获取到异常包名：${AppUtils.getAppPackageName()}，跳过剪切板归因".logE()
        }

        // 非自身包名不处理
        if (appPkgEquals && clipboard?.isFromWeb() == true && clipboard.utm_campaign?.contains("campaign.name") != true) {

            // Read by startAllAttribution on the first pass and stays true for the rest of the
            // instance.
            clipboardAttributed = true

            //保存归因成功次数
            ++getSourceTimes

            // The status and media source are fixed, while the rest comes from the parsed
            // clipboard.
            val result = handlerAttribution(
                "Non-organic",
                "Web2Apps",
                clipboard.source,
                clipboard.realCampaign,
                clipboard.realCampaignId,
                clipboard.book_id?.toLongOrNull(),
                clipboard.chapter_id,
                clipboard.book_version,
                null,
                clipboard.af_keywords,
                clipboard.gclid,
                clipboard.gbraid,
                clipboard.wbraid,
                clipboard.realAd,
                clipboard.realAdSet,
                false,
                clipboard.fbclid,
                clipboard.ttclid,
                clipboard.ScCid,
                clipboard.platformClickId,
                sourceChannel = "brinelin_int"
            )

            //上传Web2App跟踪事件
            uploadWeb2AppTrack(
                attributionRequestTime,
                deviceRegisterInfo,
                result,
                from = "clipboard"
            )

            // True only on the first pass, when the config reports the user as not attributed and
            // no cached result existed, for example a fresh install goes to onAttributionSuccess
            // while a later return goes to onOpenBookFromWeb; a null attributionConfig also leads
            // to onOpenBookFromWeb.
            val autoEventOpen =
                !attributionStarted && attributionConfig?.isUserAttributed() == false && clipboardInfo == null
            if (autoEventOpen) {
                mAttributionResultListener.onAttributionSuccess(result.copyResult())
            } else {
                //二次归因&用户主动触达
                mAttributionResultListener.onOpenBookFromWeb(result.copyResult())
            }

            // The campaign is sent to the server only for non-Google sources.
            if (!clipboard.isFromGoogleSource()) {
                clipboard.utm_campaign?.let {
                    mAttributionResultListener.onUploadCampaignServer(it)
                }
            }
        } else if (clipboard?.utm_campaign?.contains("campaign.name") == true) {
            "剪切板获取到异常campaign，忽略剪切板归因".logE()
        }

        //清楚剪切板
        if (clipboard != null) appContext.clearClipboard()
        // The clipboard is cleared whenever it parsed, whether it was used or rejected, so the
        // same content is not read again on the next foreground pass.
        return deviceRegisterInfo
    }

    override fun launchMetaDeeplink(data: Uri, isColdStart: Boolean, isFirstInit: Boolean) {
        var campaign: String? = null
        // A missing or non-numeric book_id leaves bookId null and the link is ignored.
        val bookId = try {
            val bookIdParam = data.getQueryParameter("book_id")
            campaign = data.getQueryParameter("campaign")
            "Data-bookId: $bookIdParam".logE("DeepLinkTest")
            "Data-campaign: $campaign".logE("DeepLinkTest")
            bookIdParam?.toLong()
        } catch (ignore: Throwable) {
            null
        }
        bookId?.let {
            // On first init the link waits for startClipboardAttribution, and a later first-init
            // call replaces an undispatched earlier one.
            if (isFirstInit) {
                // 首次初始化时，保存数据
                metaDeepLinkData = Triple(campaign, it, isColdStart)
            } else {
                //处理DeepLink
                dispatchMetaDeepLink(campaign, it, isColdStart)
            }
        }
    }

    private fun dispatchMetaDeepLink(campaign: String?, bookId: Long, isColdStart: Boolean) {

        campaign?.let { mAttributionResultListener.onUploadCampaignServer(it) }

        // The source is fixed to Facebook Ads, and a missing campaign becomes an empty string.
        val result = AttributionResultInfo(
            afStatus = "Non-organic",
            mediaSource = "Facebook Ads",
            bookId = bookId,
            campaign = campaign ?: ""
        )

        // Cached before the listener runs, so later clipboard passes see a non-null cached result.
        putAttributionResultInfo(result)

        //跳转落地页
        mAttributionResultListener.launchMetaDeepLinkResult(result.copyResult(), isColdStart)

        //MetaDeeplink埋点事件
        uploadMetaDeepLinkAttributionTrack(true, null, result, from = "fb_deeplink")
    }

    override fun registerNovelListener(listener: NovelAppListener) {
        novelAppListener = listener
    }

    override fun initMaxSdk(context: Context) {
        MaxSdkManager.init(context)
    }

    override fun logoutOrDeleteAccountSuccess() {
        val result = attributionResultInfo
        // Nothing is uploaded when no attribution result is cached.
        if (result != null) {
            launchIo {
                val deviceRegisterInfo = requestUserRegisterInfo(mZone)
                uploadFromDeleteTrack(deviceRegisterInfo, result, from = "rebuild")
            }
        }
    }

    /**
     * Never null, falling back to an empty JSONObject, with a toast only when logcat output is
     * enabled.
     */
    internal val userInfo: JSONObject
        get() {
            val info = novelAppListener?.getUserInfo()
            if (info == null && config.isLogcatEnable) {
                Toast.makeText(ActivityUtils.getTopActivity(), "NovelSdk获取用户信息失败，请检查", Toast.LENGTH_SHORT)
                    .show()
            }
            return info ?: JSONObject()
        }

    override fun startNumberSearchAttribution(data: NumberSearchData) {
        //保存归因成功次数
        ++getSourceTimes
        uploadNumberSearchAttributionTrack(data)
    }

    override suspend fun requestUploadIAAEvent(
        host: Web2AppHost,
        adsValues: AdsValues
    ): Any? {
        return requestUploadIAAEventService(host, adsValues).also {
            "requestUploadIAAEvent Result：$it".logE()
        }
    }

    override suspend fun requestBindUserUUIDEvent(host: Web2AppHost): Any? {
        return requestBindUserUUIDService(host).also {
            "requestBindUserUUIDEvent Result：$it".logE()
        }
    }

    override suspend fun uploadUserSubEvent(
        host: Web2AppHost,
        params: PaymentParams
    ): AppSubEventResult? {
        return requestUploadUserSubEvent(host, params).also {
            "UploadUserSubEvent Result：$it".logE()
        }
    }

    override suspend fun uploadUserSubDelayEvent(
        host: Web2AppHost,
        params: PaymentParams
    ): AppSubEventResult? {
        return requestUploadUserSubDelayEvent(host, params).also {
            "UploadUserSubDelayEvent Result：$it".logE()
        }
    }

    override fun isSecondAttribution(): Boolean {
        // For example a count of 1 gives false, and 2 or more gives true.
        return getSourceTimes > 1
    }

    override fun hasCheckDeviceRegister(): Boolean {
        // requestUserRegisterInfo treats -1 as never fetched.
        return getSpInt("USER_REGISTER_INFO") != -1
    }

    override fun isOldUserDevice(): Boolean {
        // 0 is the value requestUserRegisterInfo stores for a device handled as old.
        return getSpInt("USER_REGISTER_INFO") == 0
    }

    override fun canUpdateEventCampaign(): Boolean {
        "输出canUpdateEventCampaign2：$canUpdateEventCampaign".logE()
        return canUpdateEventCampaign
    }

    override fun getLastAttributionTime(): Long {
        return mLastAttributionTime
    }

    /**
     * With a stored -1 it requests device info with the Android ID and stores isNew only on a
     * non-null reply, so a failed request is retried on the next call.
     */
    private suspend fun requestUserRegisterInfo(zone: String): DeviceRegisterInfo? {

        val deviceRegisterInfo = getSpInt("USER_REGISTER_INFO").let {

            when (it) {
                -1 -> {
                    //第一次获取注册信息
                    DeviceUtils.getAndroidID().let { devId ->
                        requestUserDeviceInfo(zone, devId).apply {
                            "获取设备信息：${this}".logE()
                            //缓存设备信息
                            this?.let { info ->
                                putSpInt("USER_REGISTER_INFO", info.isNew)
                            }
                        }
                    }
                }

                // For example, a stored 1 from the first fetch is rewritten to 0 here, so only the
                // pass that fetched it reports the device as new.
                1, 2 -> {
                    //直接置为0，作为老设备处理
                    putSpInt("USER_REGISTER_INFO", 0)
                    DeviceRegisterInfo(0, true)
                }

                else -> {
                    DeviceRegisterInfo(it, true)
                }
            }
        }

        Log.e("RequestUserRegisterInfo", "Result：$deviceRegisterInfo")
        return deviceRegisterInfo
    }

    override fun uploadIPServer() {
        launchMain {
            // Uses the singleton's config, which is this instance when it was made by newInstance.
            requestUserWeb2AppInfo(instance.config.web2AppHost)
        }
    }

    override fun startWebActivity(context: Context, url: String, targetFrom: String) {
        context.startWeb(null, url, targetFrom)
    }

    /**
     * 后台配置值
     */
    internal var mZone = ""

    /**
     * 开始归因事件
     */
    override fun startAttribution(
        config: AttributionConfig,
        zone: String,
        result: AttributionResultListener
    ) {
        // Only stores the inputs; attribution itself is driven by activity starts.
        this.mAttributionResultListener = result
        this.attributionConfig = config
        this.mZone = zone
    }

    override fun getWeb2AppClipboard(): Web2AppClipboard? {
        // Reads the first clipboard item; an empty value or JSON that fails to parse yields null.
        val clipboardContent = appContext.clipboardFirst()
        val gson = Gson()
        "获取剪切板原始数据：$clipboardContent".logE()
        return try {
            if (clipboardContent.isNullOrEmpty()) {
                null
            } else {
                gson.fromJson(clipboardContent, Web2AppClipboard::class.java)
            }
        } catch (ignore: Throwable) {
            null
        }
    }

    override fun host(): String {
        return config.host
    }

    /**
     * 宿主APP回调拉起新的Sdk
     */
    internal fun startAppScheme(json: String, webFrom: String) {
        // Does nothing while no NovelAppListener is registered.
        novelAppListener?.startAppScheme(json, webFrom)
    }

    /**
     * 宿主APP事件回调
     */
    override fun onAppSchemeCallback(context: Context, type: AppScheme) {

        //支付成功失败都立即消费
        if (type is AppScheme.PAY_SUCCESS) {

            // Payment success is posted on the PAYMENT_RESULT channel only from a
            // NovelWebActivity, and any failure while posting is swallowed by runCatching.
            if (context is NovelWebActivity) {
                runCatching {
                    EventFlowBus.with<AppScheme>("PAYMENT_RESULT")
                        .post((context as LifecycleOwner).lifecycleScope, type)
                }
            }
        } else if (type is AppScheme.PAY_FAILED) {

            // Payment failure follows the same path, and all other AppScheme types are ignored.
            if (context is NovelWebActivity) {
                runCatching {
                    EventFlowBus.with<AppScheme>("PAYMENT_RESULT")
                        .post((context as LifecycleOwner).lifecycleScope, type)
                }
            }
        }
    }
}
