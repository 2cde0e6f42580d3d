/*
 * Gives AdType values a display label and category checks, and reports each ad lifecycle step to
 * ThinkingManager: request, fill, fill failure, show, show failure, click, close and reward. Each
 * tracker builds a new JSONObject from fields of the AdTrackEntity it is given and adds each field
 * through putValid. It adds MaxAd or MaxError details when the untyped argument is of that class,
 * then sends the object under a fixed event name. Timed events carry request_time, which is the
 * seconds between track.startTime and the moment the tracker runs, formatted by timeDecimals. No
 * state is kept between calls; everything comes from the entity passed in.
 */
package com.quadetor.business.commercialize.track

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import java.text.DecimalFormat
import org.json.JSONObject

/**
 * Returns an upper-case label for each listed type. Any other AdType value falls through to
 * "UN_KNOW".
 */
fun AdType.alias(): String {
    return if (this == AdType.AppOpen) {
        "APP OPEN"
    } else if (this == AdType.Interstitial) {
        "INTERSTITIAL"
    } else if (this == AdType.Banner) {
        "BANNER"
    } else if (this == AdType.Native) {
        "NATIVE"
    } else if (this == AdType.Reward) {
        "REWARDED"
    } else if (this == AdType.RewardInter) {
        "REWARDED INTERSTITIAL"
    } else if (this == AdType.AudioIconAd) {
        "AUDIO_ICON"
    } else {
        "UN_KNOW"
    }
}

fun AdType.isBannerOrNative(): Boolean {
    return this == AdType.Banner || this == AdType.Native
}

/**
 * True only when both checks hold: the type is Native and the entity's scene string equals
 * CHAPTER_NATIVE's scene.
 */
fun AdType.isChapterNative(adEntity: AdEntity): Boolean {
    return this == AdType.Native && adEntity.adScene == MaxScene.CHAPTER_NATIVE.scene
}


/**
 * The receiver is never read, so the result depends only on the entity's scene. Any AdType with
 * the chapter-unlock scene gives true.
 */
fun AdType.isChapterUnLockScene(adEntity: AdEntity): Boolean {
    return adEntity.adScene == MaxScene.CHAPTER_UNLOCK.scene
}

/**
 * Only Reward and Interstitial match; RewardInter and the other types give false.
 */
fun AdType.isRewardAdOrInter(): Boolean {
    return this == AdType.Reward || this == AdType.Interstitial
}

fun onAdClickTrack(track: AdTrackEntity) {
    val ad = JSONObject()
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_type", track.adType)
    ad.putValid("ad_request_place", track.adRequestPlace)
    ad.putValid("ad_platform", track.adProviderType)
    ThinkingManager.track("ad_click", ad)
}

/**
 * Same fields as the click event plus closeStatue, sent as ad_close.
 */
fun onAdCloseTrack(track: AdTrackEntity) {
    val ad = JSONObject()
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_type", track.adType)
    ad.putValid("close_statue", track.closeStatue)
    ad.putValid("ad_request_place", track.adRequestPlace)
    ad.putValid("ad_platform", track.adProviderType)
    ThinkingManager.track("ad_close", ad)
}

/**
 * error is typed Any? so callers can pass whatever error object they hold. The mediated network
 * code and message are added only when it is a MaxError; otherwise only the entity's failCode and
 * failReason describe the failure.
 */
fun onAdDisplayFailedTrack(track: AdTrackEntity, error: Any? = null) {
    val ad = JSONObject()
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("fail_code", track.failCode)
    ad.putValid("fail_reason", track.failReason)
    if (error is MaxError) {
        ad.putValid("fail_net_work_error_code", error.mediatedNetworkErrorCode)
        ad.putValid("fail_net_work_error_message", error.mediatedNetworkErrorMessage)
    }
    ad.putValid("ad_type", track.adType)
    // Measured at send time. For example, startTime 10000 and now 11500 give "1.5".
    ad.putValid("request_time", System.currentTimeMillis().timeDecimals(track.startTime))
    ad.putValid("ad_request_place", track.adRequestPlace)
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_PrecisionType", track.adPrecisionType)
    ThinkingManager.track("ad_show_failed", ad)
}

/**
 * ecpm and adReward come from the entity. DSP id and name are added only when adInfo is a MaxAd,
 * so a null or other object leaves them out.
 */
fun onAdDisplayTrack(track: AdTrackEntity, adInfo: Any? = null) {
    val ad = JSONObject()
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_reward", track.adReward)
    ad.putValid("ad_type", track.adType)
    ad.putValid("request_time", System.currentTimeMillis().timeDecimals(track.startTime))
    ad.putValid("ad_request_place", track.adRequestPlace)
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_PrecisionType", track.adPrecisionType)
    ad.putValid("ad_ecpm", track.ecpm)
    if (adInfo is MaxAd) {
        ad.putValid("ad_dspId", adInfo.dspId)
        ad.putValid("ad_dspName", adInfo.dspName)
    }
    ThinkingManager.track("ad_show", ad)
}

/**
 * Sent as ad_fill_failed. Its failure detail comes only from failCode and failReason on the
 * entity, with no network error fields.
 */
fun onAdLoadedFailedTrack(track: AdTrackEntity) {
    val ad = JSONObject()
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("fail_code", track.failCode)
    ad.putValid("fail_reason", track.failReason)
    ad.putValid("ad_type", track.adType)
    ad.putValid("request_time", System.currentTimeMillis().timeDecimals(track.startTime))
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_PrecisionType", track.adPrecisionType)
    ThinkingManager.track("ad_fill_failed", ad)
}

/**
 * Sent as ad_fill. This event has no ad_request_place, so it uses fewer fields than the show
 * event.
 */
fun onAdLoadedTrack(track: AdTrackEntity, adInfo: Any? = null) {
    val ad = JSONObject()
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_reward", track.adReward)
    ad.putValid("ad_type", track.adType)
    ad.putValid("request_time", System.currentTimeMillis().timeDecimals(track.startTime))
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_PrecisionType", track.adPrecisionType)
    if (adInfo is MaxAd) {
        ad.putValid("ad_dspId", adInfo.dspId)
        ad.putValid("ad_dspName", adInfo.dspName)
    }
    ThinkingManager.track("ad_fill", ad)
}

/**申请广告*/
fun onAdRequestStartedTrack(track: AdTrackEntity) {
    // The request event sends only unit, scene, platform and type, with no timing field.
    val ad = JSONObject()
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_type", track.adType)
    ThinkingManager.track("ad_request", ad)
}

/**奖励发放*/
fun onAdRewardRevenueTrack(track: AdTrackEntity) {
    val ad = JSONObject()
    ad.putValid("ad_fillsource", track.adFillSource)
    ad.putValid("ad_fillsource_id", track.adFillSourceId)
    ad.putValid("ad_id", track.adUnitId)
    ad.putValid("ad_place", track.adScene)
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_platform", track.adProviderType)
    ad.putValid("ad_type", track.adType)
    // This is the elapsed time from startTime to the moment the reward is tracked.
    ad.putValid("request_time", System.currentTimeMillis().timeDecimals(track.startTime))
    ad.putValid("ad_reward", track.adReward)
    ThinkingManager.track("ad_reward", ad)
}

/**
 * Returns the elapsed seconds between startTime and the receiver as text with at most two
 * decimals. For example, 13000 minus 10000 is 3.0, which prints as "3" because the # pattern drops
 * trailing zeros.
 */
fun Long.timeDecimals(startTime: Long): String {
    // A new formatter is built on each call, so no instance is shared between threads. The pattern
    // constructor uses the default locale's symbols, so the decimal separator can be a comma.
    val df = DecimalFormat("#.##")
    // Dividing by 1000.0 keeps the fraction. A startTime later than the receiver gives a negative
    // result.
    val time = (this - startTime) / 1000.0
    return df.format(time)
}
