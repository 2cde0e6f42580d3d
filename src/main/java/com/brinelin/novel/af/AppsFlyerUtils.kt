/*
 * Builds an AttributionResultInfo from raw attribution values, pulling the agent, book id,
 * short-book id and chapter number out of the campaign and ad names. It then reports each
 * attribution as user properties plus a get-source track event. A persisted counter,
 * getSourceTimes, and two persisted lists of campaigns and ad names already reported decide
 * whether an event is named get_source, get_source_sec or get_source_old. Every upload function
 * picks that name before calling uploadAttributionUserSet, because that call is where the two
 * lists grow. Only uploadMetaDeepLinkAttributionTrack and checkOldCacheGetSourceTimes raise the
 * counter here.
 */
package com.brinelin.novel.af

import com.brinelin.novel.NumberSearchData
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.keep.DeviceRegisterInfo
import com.brinelin.novel.sp.getSpBoolean
import com.brinelin.novel.sp.getSpInt
import com.brinelin.novel.sp.putSpBoolean
import com.brinelin.novel.sp.putSpInt
import com.brinelin.novel.tool.attributionResultInfo
import com.brinelin.novel.tool.isFirstInstall
import com.brinelin.novel.tool.logE
import com.brinelin.novel.tool.mmkvGsonFromJsonList
import com.brinelin.novel.tool.mmkvGsonToJson
import com.brinelin.novel.tool.putAttributionResultInfo
import com.brinelin.novel.track.baseTrackGetSource
import com.brinelin.novel.track.updateUserSet

/**
 * Number of attributions handled so far, kept under GET_SOURCE_TIMES so it survives restarts;
 * upload functions treat a value above 1 as a repeat attribution.
 */
var getSourceTimes: Int = getSpInt("GET_SOURCE_TIMES", 0)
    set(value) {
        // Every assignment, even of an unchanged value, persists the count and shifts the SDK's
        // currentAttributionTime into mLastAttributionTime before stamping the current time, so
        // the pair always holds the last two attribution moments.
        field = value
        putSpInt("GET_SOURCE_TIMES", value)
        UNClientSdk.instance.apply {
            mLastAttributionTime = UNClientSdk.instance.currentAttributionTime
            currentAttributionTime = System.currentTimeMillis()
        }
        logE("归因次数+1,，目前次数：${value}")
    }

/**
 * Media sources whose campaign is not split for an agent; isFromOneLine checks membership here.
 */
val oneLineLists: List<String> = listOf("Web2Apps")

/**
 * Persisted under CAN_UPDATE_CAMPAIGN, defaulting to true; uploadAttributionUserSet recomputes it
 * whenever a non-empty campaign is reported.
 */
@Volatile
var canUpdateEventCampaign: Boolean = getSpBoolean("CAN_UPDATE_CAMPAIGN", true)
    set(value) {
        field = value
        putSpBoolean("CAN_UPDATE_CAMPAIGN", value)
    }

/**
 * Campaigns already reported, loaded from JSON storage, or empty when nothing is stored; it is
 * replaced with a new list rather than mutated in place.
 */
@Volatile
private var campaignCache: List<String> = mmkvGsonFromJsonList("CAMPAIGN_CACHE_KEY") ?: listOf()

/**
 * Ad names already reported; a match counts as a repeat only when the media source is
 * "applovin_int".
 */
@Volatile
private var aplAdCache: List<String> = mmkvGsonFromJsonList("APL_AD_CACHE_KEY") ?: listOf()

/**
 * Always returns the built info, saving it first unless isAutoSave is false; parsing failures
 * leave the derived fields unset instead of throwing.
 */
fun handlerAttribution(
    afStatus: Any? = null,
    mediaSource: Any? = null,
    source: Any? = null,
    campaign: Any? = null,
    campaignId: Any? = null,
    bookId: Any? = null,
    chapterId: Any? = null,
    bookVersion: Any? = null,
    channel: Any? = null,
    keyWords: Any? = null,
    googleGclid: Any? = null,
    googleGbraid: Any? = null,
    googleWbraid: Any? = null,
    ad: Any? = null,
    adSet: Any? = null,
    isAutoSave: Boolean = true,
    fbclid: Any?=null,
    ttclid:Any?=null,
    scCid: Any?=null,
    platformClickId:Any?=null,
    isIgnoreCache:Boolean=false,
    isAttributionFromAF:Boolean=false,
    attributeTime:Long?=null,
    sourceChannel:String?=null
): AttributionResultInfo {
    // Every space is stripped from the campaign, so later parsing and cache lookups use the
    // compacted name; a bookId that is not a number becomes null.
    val info = AttributionResultInfo(
        afStatus = afStatus,
        mediaSource = mediaSource,
        source=source,
        campaign = campaign?.toString()?.replace(" ", ""),
        campaignId = campaignId,
        bookId = runCatching { bookId?.toString()?.toLong() }.getOrNull(),
        chapterId = chapterId?.toString(),
        h5BookVersion = bookVersion?.toString(),
        channel = channel?.toString(),
        keyWords = keyWords,
        googleGclid = googleGclid,
        googleGbraid = googleGbraid,
        googleWbraid = googleWbraid,
        ad = ad,
        adSet = adSet,
        fbclid = fbclid,
        ttclid = ttclid,
        scCid = scCid,
        platformClickId = platformClickId,
        isAttributionFromAF=isAttributionFromAF,
        attributeTime=attributeTime,
        sourceChannel = sourceChannel
    ).apply attribution@{
        // the agent is the campaign prefix before the first underscore
        if (campaign != null && !oneLineLists.contains(mediaSource)) {
            // Uses the raw campaign: "ab_summer_01" gives agent "ab". With no underscore, indexOf
            // is -1, substring throws and the failure is swallowed; a leading underscore yields an
            // empty prefix, and the agent is left alone in both cases.
            runCatching {
                val campaignString = campaign.toString()
                val substring = campaignString.substring(0, campaignString.indexOf("_", 0))
                logE("handleInfo:agent =[${substring}]", "UNClientSDK-AppsFlyerResult")
                if (substring.isNotEmpty()) {
                    this.agent = substring
                }
            }
        }

        // the book id follows "bid_" in the ad name or, failing that, in the campaign
        val adNameString=ad.toString()
        // For ad names with these markers, the ad name wins even over a passed bookId:
        // "x_apl_bid_123_v2" leaves "123_v2" after "bid_", which is cut at the next underscore to
        // 123. A null ad becomes "null", matches neither marker and falls to the campaign branch.
        if(adNameString.contains("_mtg_")||adNameString.contains("_apl_")){
            runCatching {
                val bid = adNameString.substringAfter("bid_", "")
                bid.substring(0, bid.indexOf("_", 0)).toLong()
            }.getOrNull()?.let { abookId ->
                this.bookId = abookId
            }
        }else if (bookId == null || bookId.toString().isEmpty()) {
            // Runs only when no bookId was passed. Campaign "c_bid_456_cid_7_x" gives 456. The
            // number must be followed by an underscore; when "bid_" is missing, the empty
            // remainder makes indexOf -1, and the failure is logged.
            kotlin.runCatching {
                val bid =
                    this.campaign.substringAfter("bid_", "")
                bid.substring(0, bid.indexOf("_", 0)).toLong()
            }.apply {
                if (isSuccess) {
                    val getOrThrow = getOrThrow()
                    this@attribution.bookId = getOrThrow
                    logE("截取BookId成功：$getOrThrow")
                }
                exceptionOrNull()?.let {
                    logE("截取BookId失败：${it.message}")
                }
            }
        }



        // "x_abnovel_88_y" gives abShortBookId 88; any parsing failure is ignored silently.
        if (this.campaign.contains("_abnovel_")) {
            kotlin.runCatching {
                val bid =
                    this.campaign.substring(this.campaign.indexOf("_abnovel_") + "_abnovel_".length)
                bid.substring(0, bid.indexOf("_", 0)).toLong()
            }.apply {
                if (isSuccess) {
                    this@attribution.abShortBookId = getOrThrow()
                }
            }
        }

        // the chapter number follows "cid_" in the campaign
        kotlin.runCatching {
            // "c_bid_456_cid_7_x" gives chapterNo 7; a chapter number at the very end, with no
            // trailing underscore, fails and leaves chapterNo unchanged.
            val bid =
                this.campaign.substringAfter("cid_", "")
            bid.substring(0, bid.indexOf("_", 0)).toInt()
        }.apply {
            if (isSuccess) {
                this@attribution.chapterNo = getOrThrow()
            }
        }

        // Saving happens inside apply, so the stored copy already carries every derived field.
        if (isAutoSave) {
            putAttributionResultInfo(this)
        }
    }

    return info
}

/**
 * True when mediaSource is one of oneLineLists.
 */
fun AttributionResultInfo.isFromOneLine(): Boolean {
    return oneLineLists.contains(mediaSource)
}

/**
 * Reads getSourceTimes without changing it, so the event name depends on the count as it stood
 * before this call.
 */
fun uploadAttributionTrack(
    isSuccess: Boolean,
    startTime: Long?,
    attributionResultInfo: AttributionResultInfo,
    from:String,
    device: DeviceRegisterInfo?=null
) {
    // A non-empty source takes precedence over mediaSource.
    var media_source =
        if (attributionResultInfo.source.isEmpty()) attributionResultInfo.mediaSource else attributionResultInfo.source
    // && binds tighter than ||, so a campaign already in campaignCache marks the event old for any
    // media source, while an ad-name match counts only for "applovin_int".
    var getSourceName = if(getSourceTimes>1)  {
        if(attributionResultInfo.mediaSource=="applovin_int"&&aplAdCache.contains(attributionResultInfo.ad)||campaignCache.contains(attributionResultInfo.campaign)){
            "get_source_old"
        }else{
            "get_source_sec"
        }

    }  else  "get_source"
    updateUserSet(
        "media_source",
        media_source
    )
    // Must run after getSourceName is chosen: it adds the current campaign and ad to the caches,
    // and choosing afterwards would mark every attribution as old.
    uploadAttributionUserSet(attributionResultInfo)
    baseTrackGetSource(
        getSourceName,
        startTime,
        from,
        device?.userStyle,
        media_source,
        attributionResultInfo.campaign,
        attributionResultInfo.campaignId,
        attributionResultInfo.ad,
        attributionResultInfo.adSet,
        attributionResultInfo.bookId,
        attributionResultInfo.h5BookVersion?.toLong(),
        attributionResultInfo.keyWords,
        attributionResultInfo.googleGclid,
        attributionResultInfo.googleGbraid,
        attributionResultInfo.googleWbraid,
        isSuccess = isSuccess
    )
}
/**
 * Sends a user property only for fields that are non-empty, and records new campaigns and ad names
 * in the persisted caches.
 */
fun uploadAttributionUserSet(attributionResultInfo: AttributionResultInfo){
    if (attributionResultInfo.campaignId.isNotEmpty()) {
        updateUserSet(
            "campaign_id",
            attributionResultInfo.campaignId
        )
    }
    if (attributionResultInfo.campaign.isNotEmpty()) {
        // True when the cache is empty or lacks this campaign; with cache ["a_b"] and campaign
        // "a_b" it is false, and the campaign properties are not re-sent.
        canUpdateEventCampaign=campaignCache.isEmpty()||campaignCache.contains(attributionResultInfo.campaign)==false
        logE("输出旧的campaign列表：$campaignCache")
        logE("输出canUpdateEventCampaign：$canUpdateEventCampaign")
        if(canUpdateEventCampaign){
            updateUserSet(
                "campaign_name",
                attributionResultInfo.campaign
            )
            updateUserSet(
                "campaign",
                attributionResultInfo.campaign
            )
            // Copies, appends, swaps and persists; because only unseen campaigns reach this point,
            // the cache holds each campaign once.
            val mutableList=campaignCache.toMutableList()
            mutableList.add(attributionResultInfo.campaign)
            logE("输出新的campaign列表：$mutableList")

            campaignCache=mutableList
            "CAMPAIGN_CACHE_KEY".mmkvGsonToJson(mutableList)
            logE("更新campaign缓存：$mutableList")
        }

    }
    if (attributionResultInfo.agent.isNotEmpty()) {
        updateUserSet("agent", attributionResultInfo.agent)
    }

    // Every new non-empty ad name is cached whatever its media source, though lookups consult this
    // cache only for "applovin_int".
    if (attributionResultInfo.ad.isNotEmpty()) {
        updateUserSet("ad", attributionResultInfo.ad)
        if(!aplAdCache.contains(attributionResultInfo.ad)){
            val mutableList=aplAdCache.toMutableList()
            mutableList.add(attributionResultInfo.ad)

            aplAdCache=mutableList
            "APL_AD_CACHE_KEY".mmkvGsonToJson(mutableList)
            logE("更新adName缓存：$mutableList")
        }

    }

    if (attributionResultInfo.adSet.isNotEmpty()) {
        updateUserSet("ad_set", attributionResultInfo.adSet)
    }

    // Keywords and click ids are sent only for Google-source attributions, and each one only when
    // non-empty.
    if (attributionResultInfo.isFromGoogleSource()) {
        if (!attributionResultInfo.keyWords.isNullOrEmpty()) {
            updateUserSet("keywords", attributionResultInfo.keyWords)
        }

        if (!attributionResultInfo.googleGclid.isNullOrEmpty()) {
            updateUserSet("gclid", attributionResultInfo.googleGclid)
        }

        if (!attributionResultInfo.googleGbraid.isNullOrEmpty()) {
            updateUserSet("gbraid", attributionResultInfo.googleGbraid)
        }

        if (!attributionResultInfo.googleWbraid.isNullOrEmpty()) {
            updateUserSet("wbraid", attributionResultInfo.googleWbraid)
        }
    }
}
/**
 * The event is always get_source_sec or get_source_old, because getSourceTimes is never checked;
 * the start time is null, and keywords and click ids reach the user properties but not the event.
 */
fun uploadFromDeleteTrack(
    device: DeviceRegisterInfo?,
    attributionResultInfo: AttributionResultInfo,
    from:String
){
    // For isNew 0 or 2, the label depends on the web source type and whether this is a first
    // install; it is empty when the source is neither Meta nor Google. Any other isNew value,
    // including a null device, uses source.
    val media_source=if(device?.isNew==0||device?.isNew==2){
        if(isFirstInstall()){
            if (attributionResultInfo.isFromWebMetaSource()) {
                "re_web2app_fb"
            }else if (attributionResultInfo.isFromGoogleSource()) {
                "re_web2app_google"
            }else{
                ""
            }

        }else{
            if (attributionResultInfo.isFromWebMetaSource()) {
                "web2app_fb_sec"
            }else if (attributionResultInfo.isFromGoogleSource()) {
                "web2app_google_sec"
            }else{
                ""
            }
        }

    }else{
        attributionResultInfo.source
    }
    val getSourceName = if(attributionResultInfo.mediaSource=="applovin_int"&&aplAdCache.contains(attributionResultInfo.ad)||campaignCache.contains(attributionResultInfo.campaign)){
        "get_source_old"
    }else{
        "get_source_sec"
    }
    updateUserSet(
        "media_source",
        media_source
    )
    uploadAttributionUserSet(attributionResultInfo)
    baseTrackGetSource(
        getSourceName,
        null,
        from,
        device?.userStyle,
        media_source,
        attributionResultInfo.campaign,
        attributionResultInfo.campaignId,
        attributionResultInfo.ad,
        attributionResultInfo.adSet,
        attributionResultInfo.bookId,
        attributionResultInfo.h5BookVersion?.toLong(),
        isSuccess = true
    )
}

/**
 * Wraps NumberSearchData as a "Non-organic" attribution through handlerAttribution, whose default
 * isAutoSave also stores it as the saved attribution.
 */
fun uploadNumberSearchAttributionTrack(
    data: NumberSearchData,
    device: DeviceRegisterInfo?=null
){
    var getSourceName = if(getSourceTimes>1)  {
        if(data.mediaSource=="applovin_int"&&aplAdCache.contains(data.adName)||campaignCache.contains(data.campaign)){
            "get_source_old"
        }else{
            "get_source_sec"
        }

    }  else  "get_source"
    updateUserSet(
        "media_source",
        data.mediaSource
    )
    // The event sends no campaign id, and it takes bookId from data rather than from the book id
    // parsed out of the campaign or ad.
    uploadAttributionUserSet(handlerAttribution(
        "Non-organic",
        data.mediaSource,
        ad = data.adName,
        campaign = data.campaign,
        sourceChannel = "brinelin_int"
    ))

    baseTrackGetSource(
        getSourceName,
        null,
        data.from,
        device?.userStyle,
        data.mediaSource,
        data.campaign,
        null,
        data.adName,
        bookId = data.bookId,
        isSuccess = true
    )
}
/**
 * Counts this call first: a counter of 0 becomes 1 and yields get_source, while 1 becomes 2 and
 * yields get_source_sec or get_source_old. A missing device is reported as "device_unknown".
 */
fun uploadMetaDeepLinkAttributionTrack(
    isSuccess: Boolean,
    startTime: Long?,
    attributionResultInfo: AttributionResultInfo,
    from:String,
    device: DeviceRegisterInfo?=null
) {
    getSourceTimes=getSourceTimes+1
    var media_source =
        if (attributionResultInfo.source.isEmpty()) attributionResultInfo.mediaSource else attributionResultInfo.source
    var getSourceName = if(getSourceTimes>1)  {
        if(attributionResultInfo.mediaSource=="applovin_int"&&aplAdCache.contains(attributionResultInfo.ad)||campaignCache.contains(attributionResultInfo.campaign)){
            "get_source_old"
        }else{
            "get_source_sec"
        }

    }  else  "get_source"
    updateUserSet(
        "media_source",
        media_source
    )
    uploadAttributionUserSet(attributionResultInfo)
    baseTrackGetSource(
        getSourceName,
        startTime,
        from,
        device?.userStyle?:"device_unknown",
        media_source,
        attributionResultInfo.campaign,
        attributionResultInfo.campaignId,
        attributionResultInfo.ad,
        attributionResultInfo.adSet,
        attributionResultInfo.bookId,
        attributionResultInfo.h5BookVersion?.toLong(),
        attributionResultInfo.keyWords,
        attributionResultInfo.googleGclid,
        attributionResultInfo.googleGbraid,
        attributionResultInfo.googleWbraid,
        isSuccess = isSuccess
    )
}

/**
 * When a saved attribution already exists but the counter is 0, the counter is set to 1, so the
 * next counted attribution is treated as a repeat; the setter also stamps the attribution times.
 */
fun checkOldCacheGetSourceTimes(){
    attributionResultInfo?.apply {
        if(getSourceTimes==0){
            getSourceTimes++
        }
    }
}

/**
 * For isNew 0 or 2, source "web2app_fb" becomes "re_web2app_fb" when the counter is exactly 1 and
 * "web2app_fb_sec" otherwise, including at 0. Other devices keep source as it is. The event always
 * reports success.
 */
fun uploadWeb2AppTrack(startTime: Long?, device: DeviceRegisterInfo?, attributionResultInfo: AttributionResultInfo, from: String) {
    var media_source = if(device?.isNew==0||device?.isNew==2){
        if(getSourceTimes==1){
            "re_${attributionResultInfo.source}"
        }else{
            attributionResultInfo.source+"_sec"
        }
    }else{
        attributionResultInfo.source
    }
    var getSourceName = if(getSourceTimes>1){
        if(attributionResultInfo.mediaSource=="applovin_int"&&aplAdCache.contains(attributionResultInfo.ad)||campaignCache.contains(attributionResultInfo.campaign)){
            "get_source_old"
        }else{
            "get_source_sec"
        }
    }  else  "get_source"
    updateUserSet(
        "media_source",
        media_source
    )
    uploadAttributionUserSet(attributionResultInfo)
    baseTrackGetSource(
        getSourceName,
        startTime,
        from,
        device?.userStyle,
        media_source,
        attributionResultInfo.campaign,
        attributionResultInfo.campaignId,
        attributionResultInfo.ad,
        attributionResultInfo.adSet,
        attributionResultInfo.bookId,
        attributionResultInfo.h5BookVersion?.toLong(),
        attributionResultInfo.keyWords,
        attributionResultInfo.googleGclid,
        attributionResultInfo.googleGbraid,
        attributionResultInfo.googleWbraid,
        isSuccess = true
    )
}
