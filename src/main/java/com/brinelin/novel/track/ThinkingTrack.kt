/*
 * Builds one attribution event from source data and sends it through trackEvent, then copies the
 * ad and ad set into user settings and super properties and calls markInstalled. For the
 * get_source_sec event it also derives att_times from a stored preference timestamp.
 */
package com.brinelin.novel.track

import com.brinelin.novel.af.canUpdateEventCampaign
import com.brinelin.novel.sp.getSpLong
import com.brinelin.novel.sp.putSpLong
import com.brinelin.novel.tool.calculateDaysDifference
import com.brinelin.novel.tool.markInstalled
import org.json.JSONObject

/**
 * 获取Source事件跟踪
 */
fun baseTrackGetSource(
    event: String,
    startTime: Long?,
    attributionFrom: String,
    deviceInfo: String?,
    mediaSource: String? = null,
    campaignName: String,
    campaignId: String?,
    ad: String? = null,
    adSet: String? = null,
    bookId: Long? = null,
    h5BookVersion: Long? = null,
    keywords: String? = null,
    gclid: String? = null,
    gbraid: String? = null,
    wbraid: String? = null,
    isSuccess: Boolean
) {
    val trackParams = JSONObject()
    // Only the get_source_old event carries campaign_click.
    if ("get_source_old" == event) {
        trackParams.put("campaign_click", campaignName)
    }
    trackParams.put("attribution_from", attributionFrom)
    deviceInfo?.let { trackParams.put("attribution_device", it) }
    // With org.json, putting a null value removes the key, so an absent media source, book id,
    // version or keywords leaves no field.
    trackParams.put("media_source", mediaSource)

    if (canUpdateEventCampaign) {
        trackParams.put("campaign_name", campaignName)
    }
    campaignId?.let {
        if (it.isNotEmpty()) {
            trackParams.put("campaign_id", it)
        }
    }

    ad?.let {
        if (it.isNotEmpty()) {
            trackParams.put("ad", it)
            setSuperProperties("ad", it)
        }
    }
    adSet?.let {
        if (it.isNotEmpty()) {
            trackParams.put("adset", it)
        }
    }

    trackParams.put("book_id", bookId)
    trackParams.put("h5_book_version", h5BookVersion)
    trackParams.put("keywords", keywords)

    gclid?.let { trackParams.put("gclid", it) }
    gbraid?.let { trackParams.put("gbraid", it) }
    wbraid?.let { trackParams.put("wbraid", it) }
    trackParams.put("is_media_success", isSuccess)

    startTime?.let {
        val nowTime = System.currentTimeMillis()
        // Elapsed seconds since startTime, so 2500 ms gives 2.5.
        trackParams.put("get_source_time", (nowTime - it) / 1000.0F)
    }

    if ("get_source_sec" == event) {
        // LAST_ATTR_TIME is written only when it is missing, so day counts run from the first
        // get_source_sec call.
        val lastAttrTime = getSpLong("LAST_ATTR_TIME", 0)
        val now = System.currentTimeMillis()
        var mTimes: Long
        if (lastAttrTime == 0L) {
            putSpLong("LAST_ATTR_TIME", now)
            mTimes = 0
        } else {
            val days = calculateDaysDifference(now, lastAttrTime)
            // After 13 days the count cycles through 7 to 13: 14 days gives 7, 20 gives 7 + 6 =
            // 13, and 21 gives 7 again.
            if (days > 13) {
                mTimes = 7 + (days - 14) % 7
            } else {
                mTimes = days
            }
        }
        putSpLong("ATTR_TIMES", mTimes)
        trackParams.put("att_times", mTimes)
    }
    trackEvent(event, trackParams)
    ad?.let {
        if (it.isNotEmpty()) {
            updateUserSet("ad_name", it)
            setSuperProperties("ad_name", it)
        }
    }
    adSet?.let { if (it.isNotEmpty()) updateUserSet("adset_name", it) }
    // Ads whose name holds _apl_ or _mtg_ are also stored as campaign_aplname.
    if (ad != null && (ad.contains("_apl_") || ad.contains("_mtg_"))) {
        updateUserSet("campaign_aplname", ad)
    }
    markInstalled()
}
