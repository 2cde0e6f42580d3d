package com.quadetor.novel

import android.content.Intent
import android.view.View
import com.brinelin.novel.af.SdkAttributionResult
import com.quadetor.business.component.dialog.give_gifts.NewcomerGiftsManager
import com.quadetor.business.component.dialog.give_gifts.WelcomeGiftForNewcomersDialog
import com.quadetor.business.component.ui.language.NoteLanguageActivity
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.manager.LocaleManager
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.widget.suspension.getUserCurrentReadChapterInfo
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import stubs.backend.StubBackend

/**
 * Starts on a running main screen: hot start from the background, the new-user welcome gift, the first-run
 * language pick, the region check of the app start.
 * The host has no internet: the test JVMs' resolver (src/test/resources/hosts) names the host that utilcode's reachability probe looks up.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    /** The main screen with the backend's books; the first cold start of the class goes through the launcher (it logs in). */
    @Suppress("UNCHECKED_CAST")
    private fun main(): ActivityController<BookTokMainActivity> {
        val main = if (userLoginInfo == null) AppRun.startUntil(BookTokMainActivity::class.java)
        else AppRun.start(Intent(app, BookTokMainActivity::class.java)) as ActivityController<BookTokMainActivity>
        AppRun.until { AppRun.texts(main.get().window.decorView).firstOrNull { it == "The Quiet Detective" } }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** A Spanish-market campaign asks for Spanish; OK keeps "es" and rebuilds the main screen. */
    @Test
    fun spanishCampaignAsksForTheLanguageAndKeepsThePick() {
        main()
        // what the attribution SDK's success callback does with a campaign of the Spanish market
        UNClientSdkManager.instance.finishAttributionResult(SdkAttributionResult("Non-organic", "Facebook Ads", "", "spring_esp_01", "", ""))
        LocaleManager.finishAttribution()
        val ask = AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == NoteLanguageActivity::class.java.name } }
        val note = AppRun.start(ask).get() as NoteLanguageActivity
        try {
            note.binding.okBtn.performClick()
            assertEquals("es", getCurrentLocalLanguageOrSystem())
            val next = shadowOf(app).nextStartedActivity
            assertEquals(BookTokMainActivity::class.java.name, next?.component?.className)
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next!!.flags)
            assertTrue(note.isFinishing)
        } finally {
            LocaleManager.setLower12NewLocale("en")
        }
    }

    /** Back from the first read, the welcome gift shows once. */
    @Test
    fun welcomeGiftShowsOnceAfterTheFirstRead() {
        val main = main()
        // leaving the reader (its back press marks the read exit), the main screen resumes
        NewcomerGiftsManager.updateReadExit()
        main.pause().resume()
        val gift = AppRun.until {
            main.get().supportFragmentManager.findFragmentByTag("WelcomeGiftForNewcomersDialog") as? WelcomeGiftForNewcomersDialog
        }
        assertTrue(AppRun.texts(gift.requireView()).contains("+ 100"))
        gift.dismiss()
        NewcomerGiftsManager.updateReadExit()
        main.pause().resume()
        runCatching { AppRun.until(3) { null as Unit? } }
        assertNull(main.get().supportFragmentManager.findFragmentByTag("WelcomeGiftForNewcomersDialog"))
    }

    /** The app start looks up where the IP is (stand-in backend) and then tells the backend the country. */
    @Test
    fun regionCheckLooksUpTheIpAndTellsTheBackend() {
        main()
        // The look-up ends in the background, maybe after the main screen's own requests: the app's next request carries it.
        AppRun.until { com.quadetor.business.manager.userIpCountry.takeIf { it.isNotEmpty() } }
        runBlocking { com.quadetor.business.network.repo.UserRepository().requestUserInfo() }
        assertEquals("United+States", StubBackend.userCountry)
    }

    /**
     * Recreated from its saved state (as after a rotation), the main screen still reaches the pages that its pager restored:
     * with a book being read, the continue-read card leaves with Featured and comes back with it.
     */
    @Test
    fun recreatedMainScreenKeepsTheContinueReadCardToFeatured() {
        val main = main()
        // what the reader keeps of the book being read
        getUserCurrentReadChapterInfo().updateInfo(1007L, "The Quiet Detective", "", "Chapter 1")
        main.recreate()
        val screen = main.get()
        AppRun.until { AppRun.texts(screen.findViewById(R.id.main_container)).firstOrNull { it == "The Quiet Detective" } }
        val card = screen.findViewById<View>(R.id.suspend_continue_read_view)
        AppRun.tapInWindow(screen.findViewById(R.id.explore_tab))
        runCatching { AppRun.until(3) { null as Unit? } }   // Explore's list comes in and asks for the card
        assertFalse(card.isShown)
        AppRun.tapInWindow(screen.findViewById(R.id.featured_tab))
        AppRun.until(10) { card.takeIf { it.isShown && "The Quiet Detective" in AppRun.texts(it) } }
    }

    /** Home key, then the launcher icon again; with no hot-open ad fill the launcher closes over the main screen. */
    @Test
    fun hotStartWithNoAdFillEndsBackOnTheMainScreen() {
        val main = main()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        main.pause().stop()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity::class.java))
        shadowOf(launcher.get()).setIsTaskRoot(false)
        launcher.setup()
        AppRun.until(10) { launcher.get().isFinishing.takeIf { it } }
        assertNull(shadowOf(app).nextStartedActivity)
        main.restart().resume()
        assertTrue(AppRun.texts(main.get().window.decorView).contains("The Quiet Detective"))
    }
}
