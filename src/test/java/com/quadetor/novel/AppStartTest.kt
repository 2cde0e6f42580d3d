package com.quadetor.novel

import com.quadetor.novel.component.BookTokMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh install: the launcher intent runs the splash flow and ends on the main screen, whose featured tab shows the backend's books. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherEndsOnMainScreenWithTheBackendsBooks() {
        val main = AppRun.startUntil(BookTokMainActivity::class.java).get()
        AppRun.until { AppRun.texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
    }
}
