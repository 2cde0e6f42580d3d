package com.quadetor.novel

import android.view.View
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.launcher.LauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A fresh organic install: the launcher intent runs the splash flow, waits out the attribution (AppsFlyer, started with the
 * manifest's id, gets no answer offline), its splash showing no Skip, and ends on the main screen, whose featured tab shows the
 * backend's books.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherEndsOnMainScreenWithTheBackendsBooks() {
        // The splash shows no Skip while it waits (only applySplash shows it, with its click), until the launcher goes on.
        val launcher = AppRun.startUntil(LauncherActivity::class.java).get()
        val skip = launcher.findViewById<View>(com.quadetor.business.R.id.count_text)
        val next = AppRun.until(40) { assertFalse(skip.isShown); shadowOf(launcher.application).nextStartedActivity }
        val main = AppRun.startUntil(BookTokMainActivity::class.java, intent = next).get()
        AppRun.until { AppRun.texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
        // the attribution client's own timer (armed on its AppsFlyer path only) ran out with no campaign
        AppRun.until { UNClientSdkManager.hasAttributionTimedOut().takeIf { it } }
        assertNull(userAttributionInfo)
    }
}
