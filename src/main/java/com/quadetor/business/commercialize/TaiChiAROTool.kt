/*
 * Reports the revenue of each ad impression to analytics and batches small amounts into a running
 * total held in MMKV storage. Each method logs the single impression and adds its revenue to a
 * cached sum for that network. When the sum reaches 0.01 it is logged as a total event and the
 * cache resets to zero; otherwise the new sum is stored. Admob and Max use separate cache keys, so
 * their totals never mix.
 */
package com.quadetor.business.commercialize

import android.os.Bundle

import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.service.FirebaseAnalyticsManager

object TaiChiAROTool {

    //Admob 广告收益埋点
    fun eventAdmobAdValue(adValue: AdValue) {
        // Precision codes outside 0 to 3 keep the default label "Invalid".
        var precisionType = "Invalid"
        when (adValue.precisionType) {
            0 -> precisionType = "UNKNOWN"

            1 -> precisionType = "ESTIMATED"

            2 -> precisionType = "PUBLISHER_PROVIDED"

            3 -> precisionType = "PRECISE"

            else -> {}
        }

        val bundle = Bundle()
        // valueMicros counts millionths of the currency unit, so 25000 micros gives 0.025.
        val revenue = adValue.valueMicros / 1000000.0
        bundle.putDouble("value", revenue)
        bundle.putString("currency", "USD")
        bundle.putString("precisionType", precisionType)
        FirebaseAnalyticsManager.logAdmobAdImpressionRevenue(bundle)

        val admobValue =
            MMKVs.getDouble("TaichiTroasCache_Admob", 0.0) + revenue
        // Example: a cached 0.006 plus 0.003 gives 0.009, which is stored. A next impression of
        // 0.002 gives 0.011, which is logged, and the cache is reset.
        if (admobValue >= 0.01) {
            val bundleTotal = Bundle()
            bundleTotal.putDouble("value", admobValue)
            bundleTotal.putString("currency", "USD")
            FirebaseAnalyticsManager.logAdmobTotalAdsRevenue001(bundleTotal)
            MMKVs.putDouble("TaichiTroasCache_Admob", 0.0)
        } else {
            MMKVs.putDouble("TaichiTroasCache_Admob", admobValue)
        }
    }


    //Max 广告收益埋点
    fun eventMaxAdValue(impressionData: MaxAd) {
        val bundle = Bundle()
        // MaxAd revenue is already in currency units, so unlike Admob it is used without
        // conversion.
        val revenue = impressionData.revenue
        bundle.putString("ad_platform", "appLovin")
        bundle.putString("ad_source", impressionData.networkName)
        bundle.putString("ad_format", impressionData.format.displayName)
        bundle.putString("ad_unit_name", impressionData.adUnitId)
        bundle.putDouble("value", revenue)
        bundle.putString("currency", "USD")
        FirebaseAnalyticsManager.logMaxAdImpressionRevenue(bundle)

        val maxValue =
            MMKVs.getDouble("TaichiTroasCache_Max", 0.0) + revenue
        if (maxValue >= 0.01) {
            val bundleTotal = Bundle()
            bundleTotal.putDouble("value", maxValue)
            bundleTotal.putString("currency", "USD")
            FirebaseAnalyticsManager.logMaxTotalAdsRevenue001(bundleTotal)
            MMKVs.putDouble("TaichiTroasCache_Max", 0.0)
        } else {
            MMKVs.putDouble("TaichiTroasCache_Max", maxValue)
        }
    }
}
