package com.quadetor.novel

import android.app.Activity
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.unitIds.coldOpenAdUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity
import com.quadetor.business.commercialize.strategy.intervalConfigs
import com.quadetor.business.commercialize.strategy.intervalNull
import com.quadetor.business.commercialize.strategy.updateInterval
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.chapterSwitchAdUnit
import com.quadetor.business.commercialize.unitIds.collapsibleBannerAdUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An ad network stand-in's failure reaches the app's own ad callback, through the app's Ad facade and loader. */
@RunWith(RobolectricTestRunner::class)
class AdStandInTest {

    @Test
    fun coldOpenAdLoadFailsThroughTheAppsCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: AdRequestResult? = null
        MainScope().launch {
            Ad.instance.loadAd(activity, coldOpenAdUnit) { _, r -> if (r == AdRequestResult.LoadFailed) result = r }
        }
        assertEquals(AdRequestResult.LoadFailed, AppRun.until(20) { result })
    }

    /** The reader's AdMob banner: the network's no-fill reaches the listener that the banner loader sets after asking for the ad. */
    @Test
    fun admobBannerNoFillReachesTheAppsCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(AdRequestResult.LoadFailed, load(activity, collapsibleBannerAdUnit))
    }

    /** The chapter-switch interstitial: refused by the interval strategy inside its interval, asked of the network after it. */
    @Test
    fun secondInterstitialInsideItsIntervalIsRefusedThenAllowed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        intervalNull = false
        intervalConfigs = IntervalEntity(adType = "interstitial", time = 60, number = 5).apply { processAdTypes() }
        try {
            updateInterval(AdType.Interstitial) // what a shown interstitial records when it closes (AdListenerProxy)
            assertTrue(load(activity, chapterSwitchAdUnit) is AdRequestResult.OnAdIntercept)
            // 61 s later, by the strategy's own record of the last show
            intervalConfigs = intervalConfigs!!.apply { list.forEach { it.lastShowAdTime -= 61_000 } }
            assertEquals(AdRequestResult.LoadFailed, load(activity, chapterSwitchAdUnit))
        } finally {
            intervalConfigs = null
        }
    }

    private fun load(activity: Activity, unit: AdEntity): AdRequestResult {
        var result: AdRequestResult? = null
        MainScope().launch {
            Ad.instance.loadAd(activity, unit) { _, r ->
                if (r is AdRequestResult.OnAdIntercept || r == AdRequestResult.LoadFailed) result = result ?: r
            }
        }
        return AppRun.until(20) { result }
    }
}
