package com.quadetor.novel

import android.content.Intent
import android.view.View
import com.quadetor.business.component.dialog.ForcedUpdateDialog
import com.quadetor.novel.component.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * App update from the backend's update config: below the minimum version the start stops at the forced
 * update dialog and never reaches the main screen; its "Update now" opens the store page. Its own class: a cold start needs the attribution SDK
 * bound to this test's application.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun forcedUpdateStopsTheStartAtTheUpdateDialog() {
        StubBackend.startIfNeeded()
        StubBackend.setAppUpdate(2, 2)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launcher = AppRun.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LauncherActivity::class.java)).get() as LauncherActivity
            val dialog = AppRun.until { launcher.supportFragmentManager.fragments.firstOrNull { it is ForcedUpdateDialog }?.view }
            assertTrue(AppRun.texts(dialog).contains("Bug fixes and faster chapter loading."))
            assertNull(shadowOf(app).nextStartedActivity)
            // "Update now" opens the store page that the update config names
            dialog.findViewById<View>(com.quadetor.business.R.id.update_now).performClick()
            val market = AppRun.until(10) { shadowOf(app).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, market.action)
            assertEquals("market://details?id=${app.packageName}", market.dataString)
            // On a device with no store app to open that page, the tap leaves the dialog up instead of crashing the app
            shadowOf(app).checkActivities(true)
            dialog.findViewById<View>(com.quadetor.business.R.id.update_now).performClick()
            assertTrue(dialog.isAttachedToWindow)
        } finally {
            StubBackend.setAppUpdate(1, 0)
        }
    }
}
