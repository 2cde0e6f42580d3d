package com.quadetor.novel

import android.view.View
import cn.thinkingdata.analytics.TDAnalytics
import com.blankj.utilcode.util.DeviceUtils
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.ump.GDPRManager
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.server_config.bring.bringSwitch
import com.quadetor.novel.component.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** What the app does at start besides its screens: remote configuration, the consent step, analytics events and attribution uploads. */
@RunWith(RobolectricTestRunner::class)
class ConfigAndTrackingTest {

    /** The backend serves the review switch (module 315, ServerConfigSupplier(2) off the release host) turned on. */
    @Before
    fun backendServesTheReviewSwitchOn() {
        StubBackend.startIfNeeded()
        StubBackend.setRemoteConfig(315, listOf(mapOf("on-off" to "on")))
    }

    // ---- remote configuration (config_list_v2) through Configuration's listener

    @Test
    fun remoteConfigFromTheBackendTurnsTheReviewSwitchOn() {
        AppRun.mainScreen()
        AppRun.until { bringSwitch.takeIf { it } }   // the switch's value ("on-off": "on"), as BringSwitchManager's listener keeps it
    }

    // ---- the launcher's GDPR step (UMP)

    @Test
    fun launcherConsentStepObtainsConsentAndSettingsOfferPrivacyOptions() {
        val main = AppRun.mainScreen()
        assertTrue(GoogleGDPR.hasConsent(main))
        assertTrue(GDPRManager.getGDPRRequestState())
        fun view(id: String): View = main.findViewById(main.resources!!.getIdentifier(id, "id", main.packageName))
        view("me_tab").performClick()
        AppRun.until { view("setting_item").takeIf { it.isShown } }.performClick()
        val settings = AppRun.start(AppRun.until(10) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).get()
        assertTrue(settings is SettingActivity)
        AppRun.until { AppRun.find(settings.window.decorView, "Privacy options") }
    }

    // ---- analytics (ThinkingData) and the attribution client's uploads

    /** The device check goes out encrypted with the settings' key (the backend reads no other body) and the client keeps its answer. */
    @Test
    fun startIsTrackedAndTheAttributionClientRegistersTheDevice() {
        AppRun.mainScreen()
        val enter = AppRun.until { TDAnalytics.getRecordedEvents().firstOrNull { it.name == "enter_app" } }
        assertEquals("normal", enter.properties.getString("enter_way"))
        AppRun.until { StubBackend.knowsDevice(DeviceUtils.getAndroidID()).takeIf { it } }
        AppRun.until { UNClientSdkManager.hasCheckDeviceRegister().takeIf { it } }
    }

    /** Error path: no Play install-referrer service on the device: the attribution client tracks why, the user stays organic. */
    @Test
    fun missingInstallReferrerIsTrackedAndTheUserStaysOrganic() {
        AppRun.mainScreen()
        val failed = AppRun.until { TDAnalytics.getRecordedEvents().firstOrNull { it.name == "get_install_referrer_failed" } }
        assertEquals("FEATURE_NOT_SUPPORTED", failed.properties.getString("reason"))
        AppRun.until { UNClientSdkManager.hasAttributionTimedOut().takeIf { it } }
        assertTrue(userAttributionInfo?.isOrganic() ?: true)
    }
}
