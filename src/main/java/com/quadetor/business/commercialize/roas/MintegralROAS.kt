/*
 * Forwards ad revenue from three mediation sources (AdMob, AppLovin MAX and TradPlus) to the
 * Mintegral revenue manager, tagged for AppsFlyer attribution. Each function reads the device's
 * AppsFlyer UID and builds the revenue params entity for its mediation source from "AppsFlyer" and
 * that UID. It then fills the entity with the ad's revenue or info strings and hands it to
 * MBridgeRevenueManager.track with the app context. The functions share no state and can be called
 * in any order.
 */
package com.quadetor.business.commercialize.roas

import com.applovin.mediation.MaxAd
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.quadetor.base.tool.appContext
import com.mbridge.msdk.out.reveue.MBridgeRevenueManager
import com.mbridge.msdk.out.reveue.MBridgeRevenueParamsEntityForAdmob
import com.mbridge.msdk.out.reveue.MBridgeRevenueParamsEntityForMax
import com.mbridge.msdk.out.reveue.MBridgeRevenueParamsEntityForTradPlus
import com.tradplus.ads.base.bean.TPAdInfo

internal fun uploadAFMintegralROASAdmob(
    adValue: AdValue,
    admobResponseInfo: ResponseInfo? = null
) {
    val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
    val rewardedVideoTrack = MBridgeRevenueParamsEntityForAdmob(
        "AppsFlyer",
        appsFlyerUID
    )
    rewardedVideoTrack.setAdmobRevenueInfo(
        adValue.precisionType, adValue.valueMicros,
        adValue.getCurrencyCode()
    )
    // When the response info is left at its null default, Kotlin's nullable toString produces the
    // text "null", and that text is what gets sent.
    rewardedVideoTrack.setAdmobResponseInfo(
        admobResponseInfo.toString()
    )

    MBridgeRevenueManager.track(appContext, rewardedVideoTrack)
}

internal fun uploadAFMintegralROASMax(maxAd: MaxAd) {

    val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

    val rewardedVideoTrack = MBridgeRevenueParamsEntityForMax(
        "AppsFlyer",
        appsFlyerUID
    )
    // The ad and its waterfall are passed as their string forms, and the revenue precision and
    // amount are set in a separate call.
    rewardedVideoTrack.setMaxAdInfo(
        maxAd.toString(),
        maxAd.waterfall.toString(),
    )

    rewardedVideoTrack.setMaxRevenueInfo(maxAd.revenuePrecision,maxAd.revenue)
    MBridgeRevenueManager.track(appContext, rewardedVideoTrack)
}

internal fun uploadAFMintegralROASTradPlus(
    tpAdInfo:TPAdInfo
) {
    val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

    val rewardedVideoTrack = MBridgeRevenueParamsEntityForTradPlus(
        "AppsFlyer",
        appsFlyerUID
    )

    rewardedVideoTrack.setTradPlusAdInfo(tpAdInfo.toString())
    rewardedVideoTrack.setDspInfo("dspname", "dspinfo")
    MBridgeRevenueManager.track(appContext, rewardedVideoTrack)
}
