/*
 * Top-level suspend functions that call the app's backend through a NetworkService created from
 * RetrofitNetwork.retrofit on each call, wrapping the call in runCatching so thrown errors and
 * missing bodies end as null for the caller. The device-info and push-API calls pass plain
 * arguments and key wrappers. The Web2App calls share one pattern: build a PHead of locale,
 * package, device and SDK identifiers, append /verifysource_api to the base taken from the
 * Web2AppHost variant, serialize the request with Gson, sign it with xSignature over method, path,
 * requesttime query and payload, and send it with an EncoderAndDecoder keyed by web2AppAesKey.
 * State shared across calls lives outside these functions: attributionResultInfo,
 * recentCampaignIpUploaded and the IS_IP_SUCCESS preference. requestUserWeb2AppInfo writes
 * IS_IP_SUCCESS and requestUploadUserSubEvent reads it, so the subscription success report depends
 * on an earlier successful IP attribution lookup.
 */
package com.brinelin.novel.net

import android.os.Build
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.af.payment015Channel
import com.brinelin.novel.af.payment015MediaSource
import com.brinelin.novel.event.PaymentParams
import com.brinelin.novel.keep.AdsValues
import com.brinelin.novel.keep.AfActiveRequest
import com.brinelin.novel.keep.AfPushData
import com.brinelin.novel.keep.AppSubEventResult
import com.brinelin.novel.keep.BindUserUUIDRequest
import com.brinelin.novel.keep.DeviceRegisterInfo
import com.brinelin.novel.keep.FacebookCountryRegionRequest
import com.brinelin.novel.keep.FacebookEventInfo
import com.brinelin.novel.keep.FacebookUserRequest
import com.brinelin.novel.keep.IAARequestValue
import com.brinelin.novel.keep.PHead
import com.brinelin.novel.keep.PaymentUploadStyle
import com.brinelin.novel.keep.PinterestEventInfo
import com.brinelin.novel.keep.SnapchatEventInfo
import com.brinelin.novel.keep.SubAttribute
import com.brinelin.novel.keep.TiktokEventInfo
import com.brinelin.novel.keep.UserSubEventData
import com.brinelin.novel.keep.UserSubEventDelayData
import com.brinelin.novel.keep.Web2AppData
import com.brinelin.novel.keep.Web2AppUserInfo
import com.brinelin.novel.net.e_and_d.EncoderAndDecoder
import com.brinelin.novel.net.e_and_d.Web2AppDecode
import com.brinelin.novel.net.e_and_d.Web2AppEncode
import com.brinelin.novel.net.interceptor.HttpAesKey
import com.brinelin.novel.net.interceptor.HttpSignAccessKey
import com.brinelin.novel.sp.getSpBoolean
import com.brinelin.novel.sp.putSpBoolean
import com.brinelin.novel.thinking.Thinking
import com.brinelin.novel.tool.HttpMethod
import com.brinelin.novel.tool.HttpParams
import com.brinelin.novel.tool.attributionResultInfo
import com.brinelin.novel.tool.getAdId
import com.brinelin.novel.tool.getMetaData
import com.brinelin.novel.tool.logE
import com.brinelin.novel.tool.recentCampaignIpUploaded
import com.brinelin.novel.tool.xSignature
import com.brinelin.novel.track.fb_capi_post
import com.brinelin.novel.track.fb_capi_post_failed
import com.brinelin.novel.track.fb_capi_post_success
import com.brinelin.novel.track.trackEvent
import com.brinelin.novel.web2app.HostTag
import com.brinelin.novel.web2app.Web2AppHost
import org.json.JSONObject
import java.util.Locale

/**
 * Fetches the registration info for deviceId and timeZone; a thrown exception, a null response
 * body or a null data field all yield null.
 */
suspend fun requestUserDeviceInfo(timeZone: String, deviceId: String): DeviceRegisterInfo? {
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        networkService.getUserDeviceInfoService(deviceId, timeZone)
    }.map {
        it.body()
    }.getOrNull()?.data
}


/**
 * 获取push api
 */
suspend fun requestUserPushApi(pushApiSignKey: String, aesKey: String): AfPushData? {
    // The get_pushapi event is tracked before any network work, so it is recorded even when the
    // request later fails.
    trackEvent("get_pushapi", null)

    // getAdId is called outside runCatching, so an exception from it reaches the caller instead of
    // becoming null.
    val uuid = getAdId()
    val clientSdk = UNClientSdk.instance
    // The AppsFlyer UID read here is only logged; the request below reads it again and sends an
    // empty string when it is null.
    val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(clientSdk.appContext)
    logE("打印appsflyerId：$appsFlyerId")
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        val packageName = AppUtils.getAppPackageName()
        // Both keys are wrapped in the HttpSignAccessKey and HttpAesKey types that
        // getUserPushApiService takes as separate arguments.
        val httpSignAccessKey = HttpSignAccessKey(pushApiSignKey)
        val httpAesKey = HttpAesKey(aesKey)
        networkService.getUserPushApiService(
            uuid,
            packageName,
            AppsFlyerLib.getInstance().getAppsFlyerUID(clientSdk.appContext) ?: "",
            httpSignAccessKey,
            httpAesKey
        )
    }.map {
        it.body()
    }.getOrNull()?.data
}


/**
 * 绑定用户uuid
 */
suspend fun requestBindUserUUIDService(
    host: Web2AppHost
): Any? {
    val uuId = getAdId()
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        val locale = Locale.getDefault()
        val clientSdk = UNClientSdk.instance
        val appConfig = clientSdk.config

        // This head carries distinctId and timeZone but no phone or extendJson; each Web2App call
        // below fills a different set of optional PHead fields.
        val head = PHead(
            cversion = AppUtils.getAppVersionCode(),
            country = locale.country,
            lang = locale.language,
            pkgName = AppUtils.getAppPackageName(),
            androidid = DeviceUtils.getAndroidID(),
            adid = uuId,
            model = Build.MODEL,
            system = Build.VERSION.RELEASE,
            ua = System.getProperty("http.agent") ?: "",
            distinctId = Thinking.getDistinctId(),
            timeZone = clientSdk.mZone,
            userId = clientSdk.appExtendInfo?.userId,
            clientUserId = clientSdk.appExtendInfo?.clientUuid
        )
        // Each Web2AppHost variant supplies its base from a different property; a base of h
        // becomes h/verifysource_api.
        val hostTag = when (host) {
            is Web2AppHost.OverseasTest -> {
                HostTag(host = host.testHost + "/verifysource_api")
            }

            is Web2AppHost.OverseasRelease -> {
                HostTag(host = host.host + "/verifysource_api")
            }

            is Web2AppHost.CustomHost -> {
                HostTag(host = host.customHost + "/verifysource_api")
            }
        }

        // One timestamp feeds the requesttime query used both in the signed parameters and in the
        // URL actually requested, so the two agree.
        val requestTime = System.currentTimeMillis()
        // This JSON is only the signed payload; the service receives a second BindUserUUIDRequest
        // built from the same head and prodKey.
        val dataJson = Gson().toJson(
            BindUserUUIDRequest(
                phead = head,
                prodKey = appConfig.web2AppProdKey
            )
        )

        // 生成签名
        val query = "requesttime=$requestTime"
        // With requestTime 1234 the URL is /ISO1818300?requesttime=1234, while requestUrl and
        // queryString below hold its two halves separately for signing.
        val xSignUrl = "/ISO1818300?$query"
        val params = HttpParams.Builder().apply {
            method = HttpMethod.Post
            requestUrl = "/ISO1818300"
            queryString = query
            payload = dataJson
        }.build()
        // The signature is derived with web2AppXSignKey from the POST method, path, query and
        // payload JSON built above.
        val xSign =
            xSignature(appConfig.web2AppXSignKey, params)
        // EncoderAndDecoder pairs Web2AppEncode and Web2AppDecode with web2AppAesKey and goes to
        // the service call together with the host tag and signature.
        val e_and_d =
            EncoderAndDecoder(Web2AppEncode(), Web2AppDecode(), appConfig.web2AppAesKey)
        networkService.bindUserUUIDService(xSignUrl,hostTag,e_and_d,xSign,
            BindUserUUIDRequest(
                phead = head,
                prodKey = appConfig.web2AppProdKey
            )
        )
    }.map {
        // Returns the raw body as Any?, or null if anything inside runCatching threw.
        it.body()
    }.getOrNull()
}

/**
 * 获取用户web2app信息
 */
suspend fun requestUserWeb2AppInfo(
    host: Web2AppHost
): Web2AppUserInfo? {
    // attributionResultInfo is read once, so the duplicate check, the tracked click ids and
    // extendJson all use the same snapshot.
    val attributionResult = attributionResultInfo
    // 同一campaign已上报过则不再请求
    if (recentCampaignIpUploaded == attributionResult?.campaign) {
        // Returns early when recentCampaignIpUploaded equals the current campaign; a null
        // attribution with nothing recorded also matches, since null equals null.
        return null
    }
    // The campaign is marked before the request is sent, so a request that fails is not repeated
    // for that campaign by later calls.
    attributionResult?.let {
        recentCampaignIpUploaded = it.campaign
    }
    // JSONObject.put with a null value removes the key rather than storing it, so missing click
    // ids are simply absent from the event.
    trackEvent("get_ipserver_post", JSONObject().apply {
        put("fbclid", attributionResult?.fbclid)
        put("ttclid", attributionResult?.ttclid)
    })
    val uuId = getAdId()
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)

    return runCatching {
        val locale = Locale.getDefault()
        // The same two click ids reach the server as a JSON string inside PHead.extendJson.
        val bodyJson = JSONObject().apply {
            put("fbclid", attributionResult?.fbclid)
            put("ttclid", attributionResult?.ttclid)
        }
        val clientSdk = UNClientSdk.instance
        val appConfig = clientSdk.config
        // This head adds phone and extendJson but leaves out distinctId and timeZone.
        val head = PHead(
            cversion = AppUtils.getAppVersionCode(),
            country = locale.country,
            lang = locale.language,
            pkgName = AppUtils.getAppPackageName(),
            androidid = DeviceUtils.getAndroidID(),
            adid = uuId,
            model = Build.MODEL,
            system = Build.VERSION.RELEASE,
            ua = System.getProperty("http.agent") ?: "",
            phone = clientSdk.appExtendInfo?.phone,
            extendJson = bodyJson.toString(),
            userId = clientSdk.appExtendInfo?.userId,
            clientUserId = clientSdk.appExtendInfo?.clientUuid
        )
        val hostTag = when (host) {
            is Web2AppHost.OverseasTest -> {
                HostTag(host = host.testHost + "/verifysource_api")
            }

            is Web2AppHost.OverseasRelease -> {
                HostTag(host = host.host + "/verifysource_api")
            }

            is Web2AppHost.CustomHost -> {
                HostTag(host = host.customHost + "/verifysource_api")
            }
        }
        // Unlike most other calls here, this one serializes the same Web2AppData instance for
        // signing that it passes to the service.
        val dataJson = Web2AppData(
            phead = head,
            prodKey = appConfig.web2AppProdKey
        )
        // 生成签名
        val query = "requesttime=${System.currentTimeMillis()}"
        // requesttime is read from the clock once into query, so the signed query and the URL
        // carry the same value.
        val xSignUrl = "/ISO1818003?$query"
        val dataJsonPayload = Gson().toJson(dataJson)
        val params = HttpParams.Builder().apply {
            method = HttpMethod.Post
            requestUrl = "/ISO1818003"
            queryString = query
            payload = dataJsonPayload
        }.build()
        val xSign =
            xSignature(appConfig.web2AppXSignKey, params)
        val e_and_d =
            EncoderAndDecoder(Web2AppEncode(), Web2AppDecode(), appConfig.web2AppAesKey)
        networkService.getUserWeb2AppInfoService(xSignUrl, hostTag, e_and_d, xSign, dataJson)
    }.onFailure {
        logE("get_ipserver_failed Reason：${it.message}")
        trackEvent("get_ipserver_failed", JSONObject().apply {
            put("reason", it.message)
        })
    }.map {
        // A null body makes getOrNull return null, which skips the let block: null is returned and
        // no success or failure event is tracked.
        it.body()
    }.getOrNull()?.let {
        // A userFrom of -1 counts as a failed lookup and tracks the server msg; any other value
        // stores IS_IP_SUCCESS for requestUploadUserSubEvent to read.
        if (it.userInfo.userFrom != -1) {
            logE("打印ip归因：${it.userInfo}")
            putSpBoolean("IS_IP_SUCCESS", true)
            trackEvent("get_ipserver_success", JSONObject().apply {
                put("attribution_from", it.userInfo.attributeFrom)
            })
        } else {
            trackEvent("get_ipserver_failed", JSONObject().apply {
                put("reason", it.msg)
            })
        }
        // userInfo is returned from both branches, so a -1 result still reaches the caller.
        it.userInfo
    }
}


/**
 * 上传用户订阅事件
 */
suspend fun requestUploadUserSubEvent(
    host: Web2AppHost,
    paymentParams: PaymentParams
): AppSubEventResult? {
    // fb_capi_post runs before the upload, and only for normal payments; the outcome is reported
    // below through fb_capi_post_success or fb_capi_post_failed.
    if (paymentParams.isNormalPayment()) {
        fb_capi_post(paymentParams)
    }
    val uuId = getAdId()
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        val userPayExtraInfo = paymentParams.userPayExtraInfo
        val attributionResult = attributionResultInfo
        val bodyJson = JSONObject().apply {
            // When userPayExtraInfo is null, extendJson is the empty object {} and no click ids
            // are sent, because the click-id puts sit inside this block too.
            userPayExtraInfo?.let { extraInfo ->
                extraInfo.city?.let { put("city", it) }
                extraInfo.province?.let { put("province", it) }
                extraInfo.country?.let { put("country", it) }
                extraInfo.zipCode?.let { put("zipCode", it) }
                extraInfo.firstName?.let { put("firstName", it) }
                extraInfo.lastName?.let { put("lastName", it) }
                extraInfo.gender?.let { put("gender", it) }
                put("fbclid", attributionResult?.fbclid)
                put("ttclid", attributionResult?.ttclid)
                put("ScCid", attributionResult?.scCid)
                put("platformClickId", attributionResult?.platformClickId)
            }
        }
        val locale = Locale.getDefault()
        val clientSdk = UNClientSdk.instance
        val appConfig = clientSdk.config
        val head = PHead(
            cversion = AppUtils.getAppVersionCode(),
            country = locale.country,
            lang = locale.language,
            pkgName = AppUtils.getAppPackageName(),
            androidid = DeviceUtils.getAndroidID(),
            adid = uuId,
            model = Build.MODEL,
            system = Build.VERSION.RELEASE,
            ua = System.getProperty("http.agent") ?: "",
            taskEmail = userPayExtraInfo?.taskEmail,
            email = userPayExtraInfo?.thirdEmail,
            fbId = paymentParams.fbid,
            userId = userPayExtraInfo?.userId,
            userName = userPayExtraInfo?.userName,
            phone = userPayExtraInfo?.phone,
            extendJson = bodyJson.toString(),
            clientUserId = clientSdk.appExtendInfo?.clientUuid
        )
        val hostTag = when (host) {
            is Web2AppHost.OverseasTest -> {
                HostTag(host = host.testHost + "/verifysource_api")
            }

            is Web2AppHost.OverseasRelease -> {
                HostTag(host = host.host + "/verifysource_api")
            }

            is Web2AppHost.CustomHost -> {
                HostTag(host = host.customHost + "/verifysource_api")
            }
        }

        val requestTime = System.currentTimeMillis()
        // Only a special channel gets a SubAttribute holding the payment type and orderId; every
        // other case, including no attribution, sends the JSON of a default SubAttribute.
        val attribute = if (attributionResult != null && attributionResult.isSpecialChannel()) {
            Gson().toJson(
                SubAttribute(
                    paymentParams.type.type,
                    paymentParams.orderId.toString()
                )
            )
        } else {
            Gson().toJson(
                SubAttribute()
            )
        }
        // FirstChapterPayment sends the book id; every other style and a null extra info send
        // orderId. A non-null style implies non-null extra info, which is why
        // userPayExtraInfo.bookId needs no safe call.
        val bookId = when (userPayExtraInfo?.style) {
            PaymentUploadStyle.FirstChapterPayment -> {
                userPayExtraInfo.bookId
            }

            PaymentUploadStyle.InitSkuPayment -> {
                paymentParams.orderId
            }

            else -> {
                paymentParams.orderId
            }
        }
        // Paired with bookId above: FirstChapterPayment sends the chapter id, every other case
        // sends skuId.
        val subId = when (userPayExtraInfo?.style) {
            PaymentUploadStyle.FirstChapterPayment -> {
                userPayExtraInfo.chapterId
            }

            PaymentUploadStyle.InitSkuPayment -> {
                paymentParams.skuId
            }

            else -> {
                paymentParams.skuId
            }
        }

        // With no else branch the when must cover every PaymentUploadStyle plus null, so adding a
        // style forces a choice here; missing extra info maps to deloSubscribe, like a normal
        // payment.
        val eventName = when (userPayExtraInfo?.style) {
            PaymentUploadStyle.FirstChapterPayment -> {
                "addToCart"
            }

            PaymentUploadStyle.InitSkuPayment -> {
                "completeOrder"
            }

            PaymentUploadStyle.NormalPayment -> {
                "deloSubscribe"
            }

            null -> "deloSubscribe"
        }

        // requestTime appears both as the second constructor argument, as a string, and in the
        // signed query below.
        val dataJson = Gson().toJson(
            UserSubEventData(
                head,
                requestTime.toString(),
                attribute,
                bookId,
                subId,
                paymentParams.amount,
                paymentParams.currency,
                appConfig.web2AppProdKey,
                eventName
            )
        )

        // 生成签名
        val query = "requesttime=$requestTime"
        val xSignUrl = "/ISO1818005?$query"
        val params = HttpParams.Builder().apply {
            method = HttpMethod.Post
            requestUrl = "/ISO1818005"
            queryString = query
            payload = dataJson
        }.build()
        val xSign =
            xSignature(appConfig.web2AppXSignKey, params)
        val e_and_d =
            EncoderAndDecoder(Web2AppEncode(), Web2AppDecode(), appConfig.web2AppAesKey)
        // The service receives a fresh UserSubEventData built from the same arguments as the
        // signed JSON above.
        networkService.getUseSubEventUploadService(
            xSignUrl,
            hostTag,
            e_and_d,
            xSign,
            UserSubEventData(
                head,
                requestTime.toString(),
                attribute,
                bookId,
                subId,
                paymentParams.amount,
                paymentParams.currency,
                appConfig.web2AppProdKey,
                eventName
            )
        )
    }.map {
        it.body()
    }.onSuccess {
        // Success needs a non-null body with code 1000; anything else, including a null body,
        // reports fb_capi_post_failed for normal payments with the body's string form, which is
        // null for a missing body.
        if (it != null && it.code == 1000) {
            // fb_capi_post_success also needs the IS_IP_SUCCESS flag and a non-organic
            // attribution; if either is missing after a 1000 reply, neither success nor failure is
            // reported.
            if (paymentParams.isNormalPayment() && getSpBoolean("IS_IP_SUCCESS")) {
                val attributionResult = attributionResultInfo
                if (attributionResult != null && !attributionResult.isOrganic()) {
                    fb_capi_post_success(paymentParams)
                }
            }
        } else {
            if (paymentParams.isNormalPayment()) {
                fb_capi_post_failed(paymentParams, "$it")
            }
        }
    }.onFailure {
        // A thrown error reports its message instead; the caller still gets null.
        if (paymentParams.isNormalPayment()) {
            fb_capi_post_failed(paymentParams, it.message)
        }
    }.getOrNull()
}

/**
 * 延时上传订阅
 */
suspend fun requestUploadUserSubDelayEvent(
    host: Web2AppHost,
    paymentParams: PaymentParams
): AppSubEventResult? {
    // attributionResultInfo is captured before runCatching and feeds the campaign, media source,
    // channel and every click id below.
    val uuId = getAdId()
    val attributionResult = attributionResultInfo
    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        val userPayExtraInfo = paymentParams.userPayExtraInfo
        val locale = Locale.getDefault()
        val clientSdk = UNClientSdk.instance
        val appConfig = clientSdk.config
        // This is the fullest head variant: user contact fields, distinctId, timeZone and
        // thinkDataEventProperties together.
        val head = PHead(
            cversion = AppUtils.getAppVersionCode(),
            country = locale.country,
            lang = locale.language,
            pkgName = AppUtils.getAppPackageName(),
            androidid = DeviceUtils.getAndroidID(),
            adid = uuId,
            model = Build.MODEL,
            system = Build.VERSION.RELEASE,
            ua = System.getProperty("http.agent") ?: "",
            taskEmail = userPayExtraInfo?.taskEmail,
            email = userPayExtraInfo?.thirdEmail,
            fbId = paymentParams.fbid,
            userId = userPayExtraInfo?.userId,
            userName = userPayExtraInfo?.userName,
            phone = userPayExtraInfo?.phone,
            distinctId = Thinking.getDistinctId(),
            timeZone = clientSdk.mZone,
            thinkDataEventProperties = userPayExtraInfo?.thinkDataEventProperties,
            clientUserId = clientSdk.appExtendInfo?.clientUuid
        )
        val hostTag = when (host) {
            is Web2AppHost.OverseasTest -> {
                HostTag(host = host.testHost + "/verifysource_api")
            }

            is Web2AppHost.OverseasRelease -> {
                HostTag(host = host.host + "/verifysource_api")
            }

            is Web2AppHost.CustomHost -> {
                HostTag(host = host.customHost + "/verifysource_api")
            }
        }
        // 生成签名
        val requestTime = System.currentTimeMillis()
        // The lookup key is the package name plus .AfId, for example com.example.app.AfId, read
        // through getMetaData on the app context.
        val channelInfo = AppUtils.getAppPackageName() + ".AfId"
        val params = AfActiveRequest(
            appAfId = clientSdk.appContext.getMetaData(channelInfo),
            c = attributionResult?.campaign,
            advertising_id = uuId
        )
        // Both values are null when no attribution result exists.
        val afChannel = attributionResult?.payment015MediaSource()
        val afASource = attributionResult?.payment015Channel()
        // purchaseChannel is always the constant GOOGLE here.
        val geo = "GOOGLE"
        // orderId fills both orderId and originTransactionId, and the click ids are grouped into
        // per-platform nested objects instead of an extendJson string.
        val pubDelayData = UserSubEventDelayData(
            phead = head,
            afActiveRequest = params,
            eventTime = requestTime.toString(),
            mediaSource = afChannel,
            contentType = paymentParams.type.type,
            orderId = paymentParams.orderId,
            originTransactionId = paymentParams.orderId,
            skuId = paymentParams.skuId,
            amount = paymentParams.amount,
            currency = paymentParams.currency,
            prodKey = appConfig.web2AppProdKey,
            purchaseChannel = geo,
            tiktokEventInfo = TiktokEventInfo(
                advertising_id = uuId,
                ttclid = attributionResult?.ttclid
            ),
            facebookEventInfo = FacebookEventInfo(
                fbclid = attributionResult?.fbclid,
                facebookCountryRegionRequest = FacebookCountryRegionRequest(
                    city = userPayExtraInfo?.city,
                    country = userPayExtraInfo?.country,
                    province = userPayExtraInfo?.province,
                    zipCode = userPayExtraInfo?.zipCode
                ),
                facebookUserRequest = FacebookUserRequest(
                    fbId = paymentParams.fbid,
                    fbName = userPayExtraInfo?.userName,
                    firstName = userPayExtraInfo?.firstName,
                    lastName = userPayExtraInfo?.lastName,
                    gender = userPayExtraInfo?.gender
                )
            ),
            snapchatEventRequest = SnapchatEventInfo(
                ScCid = attributionResult?.scCid
            ),
            eventRequest = PinterestEventInfo(
                platformClickId = attributionResult?.platformClickId
            ),
            channel = afASource
        )
        // The signed JSON is built from the same pubDelayData instance that is passed to the
        // service.
        val dataJson = Gson().toJson(pubDelayData)
        val query = "requesttime=$requestTime"
        val xSignUrl = "/ISO1818015?$query"
        val paramsBase = HttpParams.Builder().apply {
            method = HttpMethod.Post
            requestUrl = "/ISO1818015"
            queryString = query
            payload = dataJson
        }.build()
        val xSign = xSignature(appConfig.web2AppXSignKey, paramsBase)
        val e_and_d =
            EncoderAndDecoder(Web2AppEncode(), Web2AppDecode(), appConfig.web2AppAesKey)
        networkService.getUseSubEventUploadDelayService(xSignUrl, hostTag, e_and_d, xSign, pubDelayData)
    }.map {
        // Nothing is reported here: thrown errors and null bodies both just return null.
        it.body()
    }.getOrNull()
}


/**
 * 上传IAA事件
 */
suspend fun requestUploadIAAEventService(host: Web2AppHost, adsValues: AdsValues): Any? {
    val uuId = getAdId()

    val networkService =
        RetrofitNetwork.retrofit.create(NetworkService::class.java)
    return runCatching {
        val locale = Locale.getDefault()
        val clientSdk = UNClientSdk.instance
        val appConfig = clientSdk.config
        // This head has the same fields as the one in requestBindUserUUIDService: distinctId and
        // timeZone, no contact fields.
        val head = PHead(
            cversion = AppUtils.getAppVersionCode(),
            country = locale.country,
            lang = locale.language,
            pkgName = AppUtils.getAppPackageName(),
            androidid = DeviceUtils.getAndroidID(),
            adid = uuId,
            model = Build.MODEL,
            system = Build.VERSION.RELEASE,
            ua = System.getProperty("http.agent") ?: "",
            distinctId = Thinking.getDistinctId(),
            timeZone = clientSdk.mZone,
            userId = clientSdk.appExtendInfo?.userId,
            clientUserId = clientSdk.appExtendInfo?.clientUuid
        )
        val hostTag = when (host) {
            is Web2AppHost.OverseasTest -> {
                HostTag(host = host.testHost + "/verifysource_api")
            }

            is Web2AppHost.OverseasRelease -> {
                HostTag(host = host.host + "/verifysource_api")
            }

            is Web2AppHost.CustomHost -> {
                HostTag(host = host.customHost + "/verifysource_api")
            }
        }

        val requestTime = System.currentTimeMillis()
        // billChannel and type are sent through their value properties rather than as the objects
        // themselves.
        val dataJson = Gson().toJson(
            IAARequestValue(
                phead = head,
                prodKey = appConfig.web2AppProdKey,
                amount = adsValues.amount,
                billChannel = adsValues.billChannel.value,
                billTime = adsValues.billTime,
                currency = adsValues.currency,
                extJson = adsValues.extJson,
                objId = adsValues.objId,
                objType = adsValues.objType,
                type = adsValues.type.value
            )
        )

        // 生成签名
        val query = "requesttime=$requestTime"
        val xSignUrl = "/ISO1818200?$query"
        val paramsBase = HttpParams.Builder().apply {
            method = HttpMethod.Post
            requestUrl = "/ISO1818200"
            queryString = query
            payload = dataJson
        }.build()
        val xSign = xSignature(appConfig.web2AppXSignKey, paramsBase)
        val e_and_d =
            EncoderAndDecoder(Web2AppEncode(), Web2AppDecode(), appConfig.web2AppAesKey)
        // A second IAARequestValue with identical arguments is passed to the service; the
        // signature covers the Gson JSON built above.
        networkService.uploadIAAService(
            xSignUrl,
            hostTag,
            e_and_d,
            xSign,
            IAARequestValue(
                phead = head,
                prodKey = appConfig.web2AppProdKey,
                amount = adsValues.amount,
                billChannel = adsValues.billChannel.value,
                billTime = adsValues.billTime,
                currency = adsValues.currency,
                extJson = adsValues.extJson,
                objId = adsValues.objId,
                objType = adsValues.objType,
                type = adsValues.type.value
            )
        )
    }.onFailure {
        // Failure is only logged, and the function then returns null.
        logE("打印200失败结果："+it.message)
    }.map {
        it.body()
    }.onSuccess {
        // The logged result is null when the response had no body.
        logE("打印200结果："+it)
    }.getOrNull()
}
