/*
 * Sends ad and reading milestones to AppsFlyer, and ad clicks to ThinkingManager as well, using
 * MMKV boolean flags to limit the once-only events. The click flag is cleared only when AppsFlyer
 * reports success and is set back to true on error, so clicks keep being reported until one is
 * accepted. The two reading events clear their flags right after logging, without waiting for a
 * result. Revenue events carry no flag and are sent on every call.
 */
package com.quadetor.business.commercialize.tool

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.appContext
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.track.AdTrackEntity
import com.quadetor.business.commercialize.track.alias
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import org.json.JSONObject

/**
 * 发送广告点击事件
 */
internal fun postAfAdClick(afAdType: String, entity: AdTrackEntity) {
    //仅在点击标记为 true 时进行上报操作
    val isSaveClickEventCanPost = MMKVs.getBoolean("FIRST_AD_CLICK", true)
    // A missing key reads as true, so the first click on a fresh install is reported.
    if (!isSaveClickEventCanPost) return
    val json = JSONObject()
    json.putValid("ad_place", entity.adScene)
    json.putValid("ad_type", entity.adType)
    json.putValid("ad_fillsource", entity.adFillSource)
    json.putValid("ad_revenue", entity.adReward)
    ThinkingManager.track("af_ad_click", json)
    // Any exception thrown while logging to AppsFlyer is swallowed; by then the ThinkingManager
    // event above has already been sent.
    runCatching {
        val eventsParams = hashMapOf<String, Any>(
            "af_currency" to "USD",
            "af_adrev_ad_type" to afAdType,
        )
        AppsFlyerLib.getInstance().logEvent(
            appContext, "af_ad_click", eventsParams,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    MMKVs.putBoolean("FIRST_AD_CLICK", false)
                }

                override fun onError(errorCode: Int, msg: String) {
                    MMKVs.putBoolean("FIRST_AD_CLICK", true)
                }
            }
        )
    }
}

/**
 * 上传进入阅读界面
 */
internal fun postAfFirstReadActivity() {
    // takeIf yields null once the flag is false, so run is skipped and the event is not sent
    // again.
    AppsFlyerLib.getInstance().takeIf {
        MMKVs.getBoolean("FIRST_ENTER_READ_ACT", true)
    }?.run {
        logEvent(appContext, "af_read_book", null, null)
        MMKVs.putBoolean(
            "FIRST_ENTER_READ_ACT", false
        )
    }
}

/**
 * 上传第一次进入付费章节
 */
internal fun postAfFirstReadPayChapter() {
    AppsFlyerLib.getInstance().takeIf {
        MMKVs.getBoolean("FIRST_ENTER_READ_PAY_CHAPTER", true)
    }?.run {
        logEvent(appContext, "af_read_topay", null, null)
        MMKVs.putBoolean(
            "FIRST_ENTER_READ_PAY_CHAPTER", false
        )
    }
}

/**
 * 将广告上报给AppsFlyer平台
 * @param type 广告类型
 * @param adUnitId 广告位id
 * @param revenue 广告价格
 */
internal fun uploadAfEventValue(type: AdType, adUnitId: String, revenue: Double) {
    // Failures in logEvent are swallowed and both callbacks ignore the outcome, so a failed
    // revenue event is not retried.
    runCatching {
        val eventsParams = hashMapOf<String, Any>(
            "af_currency" to "USD",
            "af_content_id" to adUnitId,
            "af_content_type" to type.alias(),
            "af_revenue" to revenue
        )
        AppsFlyerLib.getInstance().logEvent(
            appContext, "event_value", eventsParams, object : AppsFlyerRequestListener {
                override fun onSuccess() {}
                override fun onError(errorCode: Int, msg: String) {}
            }
        )
    }
}
