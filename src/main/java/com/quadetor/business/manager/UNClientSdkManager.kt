/*
 * Wraps a single UNClient instance that drives client-side attribution, web-to-app book opening,
 * deep links and payment reporting, and turns the client's callbacks into LiveDataBus events that
 * other screens observe. initAppsflyer must run first: it builds the config from appConfigService
 * values, creates mUNClientSdk, starts attribution with a listener and registers a
 * NovelAppListener that the client queries for user data. Every other method calls straight into
 * mUNClientSdk, so calling them earlier fails on the uninitialized lateinit property. Shared state
 * is the client itself, globalUserInfo (read during payment reporting) and hasColdStart (read when
 * a web book is opened).
 */
package com.quadetor.business.manager

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.isReleaseHost
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.anovel.NovelBase
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.arouter.readerService
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.login.googleAdId
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.af.addCurrentWebBookId
import com.quadetor.business.network.request.updateUserCampaign
import com.quadetor.business.pay.billing.PayResult
import com.quadetor.business.server_config.user.User
import com.quadetor.business.server_config.user.userStyle
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.business.inputIntent
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.utils.TimeZoneUtils
import com.brinelin.novel.AppConfig
import com.brinelin.novel.UNClient
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.UNConfig
import com.brinelin.novel.af.AFDeepLinkResult
import com.brinelin.novel.af.AttributionConfig
import com.brinelin.novel.af.AttributionResultListener
import com.brinelin.novel.af.SdkAttributionResult
import com.brinelin.novel.callback.NovelAppListener
import com.brinelin.novel.event.PaymentParams
import com.brinelin.novel.event.UserPayExtraInfo
import com.brinelin.novel.keep.AppExtendInfo
import com.brinelin.novel.keep.PaymentType
import com.brinelin.novel.keep.PaymentUploadStyle
import com.brinelin.novel.web.AppScheme
import com.brinelin.novel.web2app.Web2AppHost
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.json.JSONObject

/**
 * 客户端SDK管理：初始化、归因回调及支付上报
 */
object UNClientSdkManager : NovelBase() {

    /** Callers reach the object as UNClientSdkManager.instance. */
    val instance: UNClientSdkManager get() = this
    /**
     * Assigned only inside initAppsflyer; reading it before then throws
     * UninitializedPropertyAccessException, which is why the callbacks below guard with
     * isInitialized.
     */
    lateinit var mUNClientSdk: UNClient

    /**
     * Read by uploadPayment for taskEmail, nickName and uuid; when null, those payment fields are
     * sent as null.
     */
    var globalUserInfo: UserAllInfo? = null
        set(value) {
            field = value
        }

    /**
     * Delegates to the client, so it is only valid after initAppsflyer.
     */
    fun isSecondAttribution(): Boolean {
        return mUNClientSdk.isSecondAttribution()
    }

    fun hasCheckDeviceRegister(): Boolean {
        return mUNClientSdk.hasCheckDeviceRegister()
    }

    /**
     * 客户端SDK初始化
     */
    @DelicateCoroutinesApi
    @ExperimentalCoroutinesApi
    fun initAppsflyer() {
        setUserAttrInfoSuperProperties(userAttributionInfo)
        // The advertising id is fetched only when none is stored; the lookup runs on an IO
        // coroutine so it never blocks the caller, and the rest of initialization continues
        // without waiting for it.
        if (googleAdId.isNullOrEmpty()) {
            launchIo {
                // A lookup that throws yields null and leaves the stored id untouched, while a
                // result whose id is null becomes an empty string that is still stored.
                val googleAdId = try {
                    (AdvertisingIdClient.getAdvertisingIdInfo(appContext).id ?: "")
                } catch (e: Throwable) {
                    null
                }
                googleAdId?.let {
                    // Fully qualified because the local val above shadows the top-level googleAdId
                    // property of the same name.
                    com.quadetor.business.login.googleAdId = it
                    setAdIdUserSuperProperties(it)
                }
            }
        }
        // The same host decides both the API host and whether the release or the test web-to-app
        // host is used; uploadPayment repeats this choice.
        val netHost = appConfigService.APP_NET_HOST()
        val unConfig = UNConfig(
            host = netHost,
            pushApiSignKey = appConfigService.USER_TAG_PUSH_ACCESS_MG_KEY(),
            pushApiAesKey = appConfigService.USER_TAG_PUSH_MG_KEY(),
            web2AppHost = (if (netHost.isReleaseHost()) Web2AppHost.OverseasRelease() else Web2AppHost.OverseasTest()),
            web2AppProdKey = appConfigService.WEB2APP_PROD_KEY(),
            web2AppXSignKey = appConfigService.WEB2APP_X_SIGN_KEY(),
            web2AppAesKey = appConfigService.WEB2APP_AES_KEY(),
            aesKey = appConfigService.aesKey(),
            accessKey = appConfigService.accessKey(),
            isLogcatEnable = isDebugModel(),
            appConfig = AppConfig(appString(R.string.app_name))
        )
        // From here on, every method of this object can reach the client.
        mUNClientSdk = UNClientSdk.newInstance(appContext, unConfig)

        // A timeout of 15000 is what the onConfigTimeout log reports as 15 s; afStatus and
        // mediaSource come from any saved attribution info and are null on a first run.
        val attributionConfig = AttributionConfig(
            timeout = 15000,
            afStatus = userAttributionInfo?.afStatus,
            mediaSource = userAttributionInfo?.mediaSource
        )

        // 客户端归因
        mUNClientSdk.startAttribution(
            attributionConfig, TimeZoneUtils.getCurrentTimeZone(),
            object : AttributionResultListener {
                override suspend fun onStartAppLogin() {
                    LiveDataBus.postUnit("SDK_ALLOW_LOGIN")
                }

                override fun onAttributionSuccess(result: SdkAttributionResult) {
                    logE("[客户端归因] 归因成功(AF/剪贴板) >>> ", "客户端业务日志")

                    finishAttributionResult(
                        result,
                        sdkResult = !::mUNClientSdk.isInitialized || mUNClientSdk.canUpdateEventCampaign()
                    )
                    // Web-to-app buyers also get the attributed book and version recorded so the
                    // book can be reopened.
                    if (userAttributionInfo?.isWeb2AppBuyer() == true) {
                        logE("[客户端归因] 归因成功(AF/剪贴板) 首次激活Web的回调（from:剪贴板-优先级高） >>> ", "客户端业务日志")
                        addCurrentWebBookId(result.bookId, result.bookVersion)
                    }

                    logE("[客户端归因] 归因成功(AF/剪贴板) 是否深链 = ${result.isHasDeeplink} >>> ", "客户端业务日志")
                    // With a deep link, the launcher and main screens are not told to check
                    // attribution; the deep link path handles navigation instead.
                    if (!result.isHasDeeplink) {
                        // 通知启动页
                        logE("[客户端归因] 通知启动页/首页检测 归因信息，并进行跳转⏭️ ", "客户端业务日志")
                        LiveDataBus.postBoolean("LAUNCHER_CHECK_APP_USER_ATTR_INFO", true)
                        LiveDataBus.postBoolean("MAIN_CHECK_APP_USER_ATTR_INFO", true)
                    }
                    // Locale handling and the book-info event run on every success, with or
                    // without a deep link.
                    LocaleManager.finishAttribution()
                    postAttributionReadyEvent()
                }

                override fun onAttributionFailed(error: String) {
                    logE("[客户端归因] 归因失败 >>> ", "客户端业务日志")
                }

                override fun onConfigTimeout() {
                    logE("[客户端归因] ❗❗❗15s客户端超时❗❗❗️ >>> ", "客户端业务日志")
                    // Only the main screen gets a false check flag here; the launcher is not
                    // notified on timeout.
                    attributionTimedOut = true
                    LiveDataBus.postBoolean("MAIN_CHECK_APP_USER_ATTR_INFO", false)
                }

                override fun onOpenBookFromWeb(result: SdkAttributionResult) {
                    logE("[客户端归因] Web 归因成功（二次Web买量进来，才会走这里）  >>> ", "客户端业务日志")
                    // Same result handling as onAttributionSuccess, but the book id is always
                    // recorded and the result object itself is posted for the reader to open.
                    finishAttributionResult(
                        result,
                        sdkResult = !::mUNClientSdk.isInitialized || mUNClientSdk.canUpdateEventCampaign()
                    )
                    addCurrentWebBookId(result.bookId, result.bookVersion)
                    logE("[客户端归因] Web 通知书籍跳转 >>> (onOpenBookFromWeb：${userAttributionInfo})", "客户端业务日志")
                    LiveDataBus.postObject("SDK_WEB2APP_READING", SdkAttributionResult::class.java, result)
                    LocaleManager.finishAttribution()
                    // hasColdStart defaults to false, so the IP upload happens only after it has
                    // been set to true.
                    if (hasColdStart) {
                        logE("[客户端归因] Web 冷启动(触发uploadIPServer) >>> ", "客户端业务日志")
                        mUNClientSdk.uploadIPServer()
                    }
                }

                override fun onPushApiSuccess(result: SdkAttributionResult) {
                    logE("[客户端归因] PushApi 归因成功  >>> ", "客户端业务日志")
                    finishAttributionResult(
                        result,
                        sdkResult = !::mUNClientSdk.isInitialized || mUNClientSdk.canUpdateEventCampaign()
                    )
                    // Unlike the AF and web paths, push-API success passes true to
                    // finishAttribution and posts no navigation events.
                    LocaleManager.finishAttribution(true)
                }

                override fun onUploadCampaignServer(campaign: String) {
                    logE("[客户端归因] 上报campaign给服务器 >>> ", "客户端业务日志")
                    // The campaign update is a network call, so it runs on an IO coroutine and its
                    // outcome is not reported back to the client.
                    launchIo {
                        updateUserCampaign(campaign)
                    }
                }

                override fun onConfigAttributionTimeout() {
                    logE("[客户端归因] 归因超时，执行跳转App主页 >>> ", "客户端业务日志")
                }

                override fun launchAfDeepLinkResult(result: AFDeepLinkResult) {
                    logE("[客户端归因] AF（延时）深度链接 >>> ", "客户端业务日志")
                    // Only ShareDeeplink results are acted on; any other result type is logged and
                    // ignored.
                    when (result) {
                        is AFDeepLinkResult.ShareDeeplink -> {
                            logE("[客户端归因] AF（延时）深度链接 - 通知跳转 >>> ", "客户端业务日志")
                            LiveDataBus.postString("SDK_DEEPLINK_FROM_SHARE", result.bookId)
                        }
                    }
                }

                override fun launchMetaDeepLinkResult(
                    result: SdkAttributionResult,
                    isColdStart: Boolean
                ) {
                    logE("[客户端归因] Meta深度链接 >>> ", "客户端业务日志")
                    // Uses the default sdkResult, unlike the other success callbacks, which pass
                    // the canUpdateEventCampaign check.
                    finishAttributionResult(result)
                    result.bookId?.let {
                        // On a cold start the id is posted as a string for the launcher to pick
                        // up, and a zero id is dropped; on a warm start the reader page is opened
                        // directly with the id.
                        if (isColdStart) {
                            val bookId = result.bookId
                            if (bookId != 0L) {
                                LiveDataBus.postString("SDK_FB_AD_DEEPLINK", bookId.toString())
                            } else {
                                logE("[客户端归因] Meta深度链接 BookId为0 不做处理 >>> ", "客户端业务日志")
                            }
                        } else {
                            readerService?.startReadPage(it, "fb_deeplink")
                        }
                    }
                }


            }
        )

        // The client pulls these values on demand, so they reflect the login and attribution state
        // at the moment it asks, not at registration.
        mUNClientSdk.registerNovelListener(object : NovelAppListener {
            override fun getAppExtendInfo(): AppExtendInfo {
                return AppExtendInfo(phone = userLoginInfo?.virtualPhone)
            }

            override fun getUserInfo(): JSONObject {
                val info = JSONObject()
                // Campaign and media source are added only when attribution info exists; the token
                // and uuid likewise require a login.
                userAttributionInfo?.let {
                    info.put("campaign", it.campaign)
                    info.put("media_source", it.mediaSource)
                }
                info.put("packageName", AppUtils.getAppPackageName())
                info.put("distinct_id",ThinkingManager.instance.getDistinctId())
                userLoginInfo?.let {
                    info.put("token", it.token)
                    info.put("uuid", it.uuid)
                }
                // Reads userStyle once into a local so the emptiness check and both puts use the
                // same value; an empty style adds neither key.
                val userStyle = userStyle
                if (userStyle.isNotEmpty()) {
                    info.put("skuPlanName", userStyle)
                    info.put("userStyle", userStyle)
                }
                info.put("language", getCurrentLocalLanguageOrSystem())
                // 日志中不输出登录token
                logE("Novel getUserInfo：${JSONObject(info.toString()).apply { remove("token") }}")
                return info
            }

            override fun startAppScheme(json: String, webFrom: String) {
                // With no activity on top, the scheme cannot be opened and a generic error is
                // shown instead.
                ActivityUtils.getTopActivity()?.let {
                    inputIntent(json, it, webFrom)
                } ?: run {
                    showCommonError()
                }

            }
        })
    }

    /**
     * 冷启动时，打开书籍信息
     * @param appIntent Intent
     * @param isColdStart Boolean
     */
    fun launchMetaDeeplink(appIntent: Intent?, isColdStart: Boolean, isFirstInit: Boolean) {
        // Nothing is forwarded when the intent or its data URI is null.
        appIntent?.data?.let {
            mUNClientSdk.launchMetaDeeplink(it, isColdStart, isFirstInit)
        }
    }

    /**
     * 将AppScheme回调交给SDK处理，未传context时使用栈顶Activity
     * @param type AppScheme
     */
    fun onAppSchemeCallback(type: AppScheme, context: Context? = null) {
        // With no context given and no top activity, the !! throws a NullPointerException.
        mUNClientSdk.onAppSchemeCallback(context ?: ActivityUtils.getTopActivity()!!, type)
    }

    /**
     * 归因结果结束，通知书籍信息 LiveDataBus
     */
    fun postAttributionReadyEvent() {
        LiveDataBus.postBoolean("SDK_ATTR_BOOK_INFO_LOAD", true)
    }

    fun startWebActivity(context: android.content.Context, url: String, from: String) {
        mUNClientSdk.startWebActivity(context, url, from)
    }

    /**
     * 上报支付
     * @param isSubscribe Boolean false 普通的支付
     * @param style PaymentUploadStyle NormalPayment
     * @param payResult PayResult? 用户支付，PayResult中的tradeNo可以直接使用 orderId
     * @param bookId Long?
     * @param chapterId Long?
     * @param needDelayPayment Boolean 是否同时上报延迟支付事件
     */
    fun uploadPayment(
        isSubscribe: Boolean = false,
        style: PaymentUploadStyle = PaymentUploadStyle.NormalPayment,
        payResult: PayResult? = null,
        bookId: Long? = null,
        chapterId: Long? = null,
        needDelayPayment: Boolean = true,
    ) {
        // Reading the lateinit client here, before launching the coroutine, makes an uninitialized
        // client throw on the caller's thread.
        mUNClientSdk

        launchIo() {
            val netHost = appConfigService.APP_NET_HOST()
            val host = if (netHost.isReleaseHost()) Web2AppHost.OverseasRelease() else Web2AppHost.OverseasTest()
            val productId: Int = PaymentParams.DEFAULT_INT
            val paymentParamsBuilder: PaymentParams.Builder = PaymentParams.Builder()
                .apply {
                    // Without a payResult the event is still sent, with amount 0 and an empty
                    // order id and SKU.
                    amount = payResult?.amount?.toInt() ?: 0
                    orderId = payResult?.tradeNo ?: ""
                    skuId = payResult?.skuId ?: ""
                    this.type = if (isSubscribe) PaymentType.SUB else PaymentType.TOPUP
                }
            userLoginInfo?.let {
                // Email and Facebook id are attached only for Meta-platform logins.
                if (it.isMetaPlatform()) {
                    paymentParamsBuilder.apply {
                        email = it.email
                        fbid = it.fbid
                    }
                }
            }

            // Cached IP data is used first; otherwise requestIpService is tried, and its data is
            // read only if it reports success, else no location lookup is made.
            val countryAreaInfo = if (userIpData != null) {
                userIpData
            } else if (requestIpService()) {
                userIpData
            } else {
                null
            }

            val r: UserZipCodeResult? = countryAreaInfo?.let {
                // The zip-code request runs synchronously on this IO coroutine; any exception or
                // empty body yields null, and then city, province, country and zip code are all
                // sent as null.
                runCatching {
                    httpZipCodeRetrofit.create(CheckZipCodeService::class.java)
                        .getUserZipCodeData(it.areacode, it.zipcode)
                        .body()
                }.getOrNull()
            }
            // thirdEmail prefers the login email and falls back to the virtual email; city and
            // province come from the first returned place only.
            paymentParamsBuilder.userPayExtraInfo =
                UserPayExtraInfo(
                    style = style,
                    taskEmail = globalUserInfo?.taskEmail,
                    thirdEmail = userLoginInfo?.email ?: userLoginInfo?.virtualEmail,
                    city = r?.places?.firstOrNull()?.placeName,
                    province = r?.places?.firstOrNull()?.stateAbbreviation,
                    country = r?.countryAbbreviation,
                    zipCode = r?.postCode,
                    firstName = userLoginInfo?.firstName,
                    lastName = userLoginInfo?.lastName,
                    userName = globalUserInfo?.nickName,
                    userId = globalUserInfo?.uuid,
                    bookId = bookId?.toString(),
                    chapterId = chapterId?.toString(),
                    phone = userLoginInfo?.virtualPhone
                )
            val build = paymentParamsBuilder.build()
            mUNClientSdk.uploadUserSubEvent(host, build)
            // The delayed event reuses the exact same built parameters as the immediate one.
            if (needDelayPayment) {
                mUNClientSdk.uploadUserSubDelayEvent(host, build)
            }
        }
    }

    /**
     * 通知SDK登出或注销成功，并上报用户分组事件
     */
    fun uploadRebuildAttribution() {
        // The client is told about the logout or deletion before the user group is tracked again
        // with the current userStyle.
        mUNClientSdk.logoutOrDeleteAccountSuccess()
        User.trackUserEvent("ab_user", userStyle)
    }

    /**
     * Read in onOpenBookFromWeb to decide whether to upload the IP on a web book open.
     */
    var hasColdStart: Boolean = false

}
