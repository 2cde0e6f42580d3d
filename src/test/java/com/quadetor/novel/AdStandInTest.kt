package com.quadetor.novel

import android.app.Activity
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.unitIds.coldOpenAdUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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
}
