package com.quadetor.novel

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.quadetor.business.attribution.userAttributionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Install referrer: Play's referrer of an ad click goes from the attribution client to the backend's referrer analysis
 * (the manifest's InstallReferenceBase) and makes the user non-organic, with the campaign the backend read from it.
 * Its own class: the attribution client asks Play once per process, on the first start.
 */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    /** Play's install-referrer service as Play answers it on this device: the referrer of the ad the user installed from. */
    fun playAnswersReferrer(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val play = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = play.packageName
            @Suppress("DEPRECATION")
            versionCode = 80837300   // the oldest Play Store the referrer library talks to
            applicationInfo = ApplicationInfo().apply { packageName = play.packageName }
        })
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(play)
        shadowOf(app.packageManager).addServiceIfNotPresent(play)
        shadowOf(app.packageManager).addIntentFilterForService(play, IntentFilter(bind.action))
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        }
        service.attachInterface(service, IGetInstallReferrerService::class.java.name)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, service)
        // Play services' advertising-id service, which AppsFlyer binds once Play is installed, is not on this device
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }

    @Test
    fun adCampaignInThePlayReferrerAttributesTheUser() {
        StubBackend.startIfNeeded()
        playAnswersReferrer("utm_source=google&utm_medium=cpc&utm_campaign=spring-reads&utm_content=mystery-fans")
        AppRun.mainScreen()
        val info = AppRun.until { userAttributionInfo?.takeIf { it.campaign == "spring-reads" } }
        assertFalse(info.isOrganic())
        assertEquals("google", info.mediaSource)
    }
}

/** A campaign whose name carries no "bid_" gives the user no book. Its own class, for the same reason. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerNoBookTest {

    @Test
    fun campaignWithoutABookIdGivesNoBook() {
        StubBackend.startIfNeeded()
        InstallReferrerTest().playAnswersReferrer("utm_source=google&utm_medium=cpc&utm_campaign=fb_2025_q3")
        AppRun.mainScreen()
        assertNull(AppRun.until { userAttributionInfo?.takeIf { it.campaign == "fb_2025_q3" } }.bookId)
    }
}
