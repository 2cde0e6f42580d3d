/*
 * Receives AppsFlyer conversion callbacks, turns the raw conversion map into an
 * AttributionResultInfo and hands it to the callbacks supplied through the constructor. A
 * first-launch or retargeting callback is parsed inside a launched coroutine. Google-sourced
 * fields come from the JSON in af_sub4, and anything still missing comes from the deep_link_sub
 * keys. The result goes to onPreAttributionSuccess unless clipboard attribution already succeeded.
 * Other success callbacks, and both failure callbacks, can start the Push API path: startPushApi,
 * then verifyPushApi under a mutex, then requestAppsflyerPushApi, whose result goes to
 * onPushApiSuccess. The stored FIRST_AF_TIME and AF_PUSH_API_TIME values and the shared
 * attributionResultInfo and pushApiResultInfo decide whether that path runs.
 */
package com.brinelin.novel.af

import com.appsflyer.AppsFlyerConversionListener
import com.blankj.utilcode.util.JsonUtils
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.net.requestUserPushApi
import com.brinelin.novel.sp.getSpLong
import com.brinelin.novel.sp.putSpLong
import com.brinelin.novel.tool.attributionResultInfo
import com.brinelin.novel.tool.launch
import com.brinelin.novel.tool.launchMain
import com.brinelin.novel.tool.logE
import com.brinelin.novel.tool.pushApiResultInfo
import com.brinelin.novel.tool.putPushApiResultInfo
import com.brinelin.novel.track.trackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONException
import org.json.JSONObject

/**
 * isCheckedClipboardSuccess is read-only and fixed at construction, so one listener instance
 * either always or never skips the first-launch parsing; the three lambdas are the listener's
 * outputs, each given a source tag such as af_scrn or af_pushapi.
 */
internal class AppsFlyerListener(
    private val isCheckedClipboardSuccess: Boolean,
    private val onPreAttributionSuccess: (CoroutineScope, String, AttributionResultInfo) -> Unit,
    private val onPushApiSuccess: (String, AttributionResultInfo) -> Unit,
    private val onAttributionFailed: (String) -> Unit
) : AppsFlyerConversionListener {
    @DelicateCoroutinesApi
    @ExperimentalCoroutinesApi
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        // The whole conversion map is logged and tracked before any filtering, so every success
        // callback produces an onConversionDataSuccess event.
        val response = JSONObject(conversionData)
        logE("onConversionDataSuccess======>\n${JsonUtils.formatJson(response.toString())}", "UNClientSDK-AppsFlyerResult")
        val conversionParam = JSONObject()
        conversionParam.put("data", response)
        trackEvent("onConversionDataSuccess", conversionParam)
        val isFirstLaunch = response.opt("is_first_launch")
        val isRetargeting = response.opt("is_retargeting")
        // Only a Boolean true matches here; a String value "true" is not equal to true and takes
        // the else branch.
        if (isFirstLaunch == true || isRetargeting == true) {
            // runCatching covers the call to launch itself; code that runs later inside the
            // coroutine is outside it.
            runCatching {
                launch {
                    val afStatus = response.opt("af_status")
                    val mediaSource = response.opt("media_source")
                    // For example, a media_source of "x_google" gives true: campaign is dropped,
                    // af_sub1..3 become the three Google click ids, and media_source itself
                    // becomes the source.
                    val isGoogleSource = mediaSource?.toString()?.contains("_google") == true
                    val campaign = if (isGoogleSource) null else response.opt("campaign")
                    var campaignId = response.opt("campaign_id")
                    // campaignIdSpare1 starts as deep_link_sub5 and is what finally reaches
                    // handlerAttribution; see the override before handlerAttribution is called.
                    var campaignIdSpare1 = response.opt("deep_link_sub5")
                    val afSub1 = response.opt("af_sub1")
                    val afSub2 = response.opt("af_sub2")
                    val afSub3 = response.opt("af_sub3")
                    val afSub4 = response.opt("af_sub4")
                    val afKeywords = response.opt("af_keywords")
                    val afAd = response.opt("af_ad")
                    val afAdSet = response.opt("af_adset")
                    var sourceString: Any? = null
                    var bookId: Any? = null
                    var chapterId: Any? = null
                    var version: Any? = null
                    var brinelinSub1: Any? = null
                    var brinelinSub2: Any? = null
                    var brinelinSub3: Any? = null
                    if (isGoogleSource) {
                        brinelinSub1 = afSub1
                        brinelinSub2 = afSub2
                        brinelinSub3 = afSub3
                        sourceString = mediaSource
                        if (afSub4 != null) {
                            //Google渠道的自定义参数在af_sub4的JSON里解析
                            runCatching {
                                // If af_sub4 is not valid JSON the fields stay null and fall back
                                // below; if it parses, campaignId is replaced by af_cid even when
                                // that key is missing.
                                val afSub4Json = JSONObject(afSub4.toString())
                                bookId = afSub4Json.opt("book_id")
                                chapterId = afSub4Json.opt("chapter_id")
                                version = afSub4Json.opt("book_version")
                                campaignId = afSub4Json.opt("af_cid")
                            }
                        }
                    }
                    // These fallbacks fill anything the Google branch left null and are the only
                    // source for the other channels.
                    if (bookId == null) bookId = response.opt("deep_link_sub1")
                    if (chapterId == null) chapterId = response.opt("deep_link_sub2")
                    if (version == null) version = response.opt("deep_link_sub8")
                    if (sourceString == null) sourceString = response.opt("deep_link_sub3")
                    logE("handleInfo:afStatus =[$afStatus]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:mediaSource =[$mediaSource]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:campaign =[$campaign]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:campaignId =[$campaignId]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:campaignIdSpare1 =[$campaignIdSpare1]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:bookId =[$bookId]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:chapterId =[$chapterId]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:bookVersion =[$version]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:source =[$sourceString]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afSub1 =[$afSub1]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afSub2 =[$afSub2]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afSub3 =[$afSub3]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afSub4 =[$afSub4]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afAd =[$afAd]", "UNClientSDK-AppsFlyerResult")
                    logE("handleInfo:afAdSet =[$afAdSet]", "UNClientSDK-AppsFlyerResult")
                    // When clipboard attribution already succeeded, nothing is stored or reported
                    // for this callback.
                    if (!isCheckedClipboardSuccess) {
                        // Rewritten on every qualifying callback, so the 24-hour Push API window
                        // counts from the latest one.
                        putSpLong("FIRST_AF_TIME", System.currentTimeMillis())
                        // Example: campaign_id "123" with deep_link_sub5 "456" passes "123"; an
                        // empty or missing campaign_id passes "456".
                        if (!campaignId?.toString().isNullOrEmpty()) {
                            campaignIdSpare1 = campaignId
                        }
                        val attributionResultInfo = handlerAttribution(
                            afStatus = afStatus,
                            mediaSource = mediaSource,
                            source = sourceString,
                            campaign = campaign,
                            campaignId = campaignIdSpare1,
                            bookId = bookId,
                            chapterId = chapterId,
                            bookVersion = version,
                            keyWords = afKeywords,
                            googleGclid = brinelinSub1,
                            googleGbraid = brinelinSub2,
                            googleWbraid = brinelinSub3,
                            ad = afAd,
                            adSet = afAdSet,
                            isAutoSave = false,
                            isIgnoreCache = true,
                            sourceChannel = "af_int"
                        )
                        logE("SCRN/OneLink归因结果：$attributionResultInfo", "UNClientSDK-AppsFlyerResult")
                        // The raw upload runs before isAttributionFromAF is changed, so the
                        // uploaded string shows the result without that flag.
                        uploadAttributionRawData(response, attributionResultInfo)
                        // A media source such as "web2app_fb" contains "web2app" after lowercasing
                        // and is left unflagged.
                        if (!attributionResultInfo.mediaSource.lowercase().contains("web2app")) {
                            attributionResultInfo.isAttributionFromAF = true
                        }
                        // The coroutine's own scope is handed on so the callback can keep working
                        // inside it.
                        onPreAttributionSuccess.invoke(this, "af_scrn", attributionResultInfo)
                    } else {
                        logE("已通过剪切板归因，跳过SCRN/OneLink", "UNClientSDK-AppsFlyerResult")
                    }

                }
            }
        } else {
            //仅在尚无归因结果或归因为自然量时尝试拉取PushApi
            if (attributionResultInfo == null || attributionResultInfo?.isOrganic() == true) {
                //请求PushApi的条件：1、首次AF回调后24小时内 2、距上次请求PushApi至少10分钟 3、PushApi尚无缓存数据
                val firstAfTime = getSpLong("FIRST_AF_TIME")
                val currentTimeMillis = System.currentTimeMillis()
                // 1000 * 60 * 60 * 24 is 86,400,000 ms; a stored time of 0 or less counts as never
                // recorded and skips the request.
                if (firstAfTime > 0 && (currentTimeMillis - firstAfTime < 1000 * 60 * 60 * 24)) {
                    val lastRequestPushApiTime = getSpLong("AF_PUSH_API_TIME")
                    val intervalTime = currentTimeMillis - lastRequestPushApiTime
                    // 1000 * 60 * 10 is 600,000 ms; a request made five minutes ago gives 300,000
                    // and goes to the log below instead.
                    if (lastRequestPushApiTime == 0L || intervalTime >= 1000 * 60 * 10) {
                        if (pushApiResultInfo == null) {
                            launchMain {
                                startPushApi()
                            }
                        }
                    } else {
                        logE("未达到请求PushApi间隔时间：${1000 * 60 * 10}，当前时间为：$intervalTime", "UNClientSDK-AppsFlyerResult")
                    }
                } else {
                    logE("超过有一天有效期，跳过请求Push", "UNClientSDK-AppsFlyerResult")
                }
            }

        }

    }

    /**
     * Both failure callbacks act only while no attribution result exists; a null error reaches
     * onAttributionFailed as the text "null", then startPushApi runs without its delay.
     */
    override fun onConversionDataFail(error: String?) {
        logE("onAttributionFailure：\n $error", "UNClientSDK-AppsFlyerResult")
        if (attributionResultInfo == null) {
            onAttributionFailed.invoke(error.toString())
            launchMain {
                startPushApi()
            }
        }
    }

    override fun onAppOpenAttribution(map: Map<String, String>) {
    }

    override fun onAttributionFailure(error: String?) {
        logE("onAttributionFailure：\n $error", "UNClientSDK-AppsFlyerResult")
        if (attributionResultInfo == null) {
            onAttributionFailed.invoke(error.toString())
            launchMain {
                startPushApi()
            }
        }
    }

    /**
     * One mutex per listener so that concurrent startPushApi calls reach the Push API request one
     * at a time.
     */
    private val pushApiMutex = Mutex()
    private suspend fun verifyPushApi() {
        //向 AF结果校验 Push Api
        pushApiMutex.withLock {
            // The cache is checked inside the lock, so a call queued behind a running request
            // re-checks pushApiResultInfo once that request has finished.
            if (pushApiResultInfo == null) {
                val pushApiResultInfo = requestAppsflyerPushApi()
                // A null result from the request calls no callback.
                pushApiResultInfo?.also {
                    if (!it.mediaSource.lowercase().contains("web2app")) {
                        it.isAttributionFromAF = true
                    }
                    onPushApiSuccess.invoke("af_pushapi", it)
                }
            } else {
                logE("PushApi缓存有数据啦", "UNClientSDK-AppsFlyerResult")
            }
        }
    }

    /**
     * 请求Appsflyer Push Api 处理归因结果
     */
    suspend fun requestAppsflyerPushApi(): AttributionResultInfo? {
        // The timestamp is written before the request, so a failed or empty request still counts
        // toward the 10-minute interval.
        putSpLong("AF_PUSH_API_TIME", System.currentTimeMillis())
        val signKey = UNClientSdk.instance.config.pushApiSignKey
        val aesKey = UNClientSdk.instance.config.pushApiAesKey
        val pushApiResult = requestUserPushApi(signKey, aesKey)
        logE("获取PushApi结果：$pushApiResult", "UNClientSDK-AppsFlyerResult")

        val param = JSONObject()
        // org.json removes the key when the value put is null, so an empty result is tracked as an
        // event without "result".
        param.put("result", pushApiResult)
        trackEvent("push_api_result", param)

        if (pushApiResult == null) return null
        // Only a non-null result is cached.
        putPushApiResultInfo(pushApiResult)
        var mediaSource: String? = null
        var campaignId: Any? = null
        var bookId: Any? = null
        var chapterId: Any? = null
        var version: Any? = null
        var brinelinSub1: Any? = null
        var brinelinSub2: Any? = null
        var brinelinSub3: Any? = null
        var afAdName: Any? = null
        var afAdSetName: Any? = null
        // An organic result leaves every field and the mapped source null.
        if (pushApiResult.isNotOrganic()) {
            if (pushApiResult.isFromGoogleSource()) {
                val analysisGoogleSub4Map = pushApiResult.analysisGoogleSub4()
                val originalDataMap = pushApiResult.getOriginalData()
                // When af_sub4 cannot be analysed the Google fields stay null, but the media
                // source is still copied below.
                if (analysisGoogleSub4Map != null) {
                    campaignId = analysisGoogleSub4Map.opt("af_cid")
                    bookId = analysisGoogleSub4Map.opt("book_id")
                    chapterId = analysisGoogleSub4Map.opt("chapter_id")
                    version = analysisGoogleSub4Map.opt("book_version")
                    //af_sub和广告名取自原始数据
                    originalDataMap?.let {
                        brinelinSub1 = it.opt("af_sub1")
                        brinelinSub2 = it.opt("af_sub2")
                        brinelinSub3 = it.opt("af_sub3")
                        afAdName = it.opt("af_ad")
                        afAdSetName = it.opt("af_adset")
                    }
                }
                mediaSource = pushApiResult.mediaSource
            } else {
                //非Google渠道：Web2Apps 映射为 web2app_fb
                mediaSource = if (pushApiResult.mediaSource == "Web2Apps") {
                    "web2app_fb"
                } else {
                    pushApiResult.mediaSource
                }
            }
        }
        // mediaSource gets the raw value and source the mapped one, so "Web2Apps" arrives as
        // mediaSource "Web2Apps" with source "web2app_fb".
        return handlerAttribution(
            mediaSource = pushApiResult.mediaSource,
            source = mediaSource,
            campaign = pushApiResult.campaign,
            campaignId = campaignId,
            bookId = bookId,
            chapterId = chapterId,
            bookVersion = version,
            googleGclid = brinelinSub1,
            googleGbraid = brinelinSub2,
            googleWbraid = brinelinSub3,
            ad = afAdName,
            adSet = afAdSetName,
            sourceChannel = "brinelin_int"
        )

    }


    /**
     * 归因结果为自然流量时拉取PushApi数据，需要时先延迟60秒
     * @param isFirstAttribution 是否需要延迟
     */
    suspend fun startPushApi(isFirstAttribution: Boolean = false) {
        // 1000 * 60 is a 60,000 ms wait; the calls in this listener use the default false and skip
        // it.
        if (isFirstAttribution) {
            delay(1000 * 60)
        }
        // The Push API is checked only when the shared result is organic; a null or non-organic
        // result returns at once.
        if (attributionResultInfo?.isOrganic() == true) {
            logE("开始获取PushApi......", "UNClientSDK-AppsFlyerResult")
            verifyPushApi()
        }
    }

    /**
     * A JSONException while building the params is printed, and the check_raw_attribution event is
     * then not sent.
     */
    private fun uploadAttributionRawData(response: JSONObject, bizInfo: AttributionResultInfo) {
        val params = JSONObject()
        try {
            params.put("af_original_data", response)
            params.put("data", bizInfo.toString())
            trackEvent("check_raw_attribution", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
