package com.quadetor.novel

import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.novel.component.BookTokMainActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A fresh organic install: the launcher intent runs the splash flow, waits out the attribution (AppsFlyer, started with the
 * manifest's id, gets no answer offline) and ends on the main screen, whose featured tab shows the backend's books.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherEndsOnMainScreenWithTheBackendsBooks() {
        val main = AppRun.startUntil(BookTokMainActivity::class.java).get()
        AppRun.until { AppRun.texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
        // the attribution client's own timer (armed on its AppsFlyer path only) ran out with no campaign
        AppRun.until { UNClientSdkManager.hasAttributionTimedOut().takeIf { it } }
        assertNull(userAttributionInfo)
    }
}
