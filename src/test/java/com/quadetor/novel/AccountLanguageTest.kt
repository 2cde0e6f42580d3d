package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.language.LanguageChangeActivity
import com.quadetor.business.component.ui.language.LanguageChangingActivity
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.novel.component.BookTokMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** In its own JVM: the language choice changes the process locale. */
@RunWith(RobolectricTestRunner::class)
class AccountLanguageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun find(v: View, text: String): View? = AppRun.find(v, text)

    private fun clickable(v: View): View {
        var c: View = v
        while (!c.isClickable) c = c.parent as View
        return c
    }

    private fun view(a: Activity, id: String): View = a.findViewById<View>(a.resources.getIdentifier(id, "id", a.packageName))!!

    private fun main(): BookTokMainActivity = AppRun.mainScreen()

    /** The next activity the app starts, started and returned. */
    private fun next(): Activity = AppRun.start(AppRun.until(10) { shadowOf(app).nextStartedActivity }).get()

    @Test
    fun spanishFromSettingsRestartsScreensInSpanishAndIsKept() {
        val main = main()
        view(main, "me_tab").performClick()
        AppRun.until { view(main, "setting_item").takeIf { it.isShown } }.performClick()
        val settings = next()
        clickable(AppRun.until { find(settings.window.decorView, "Language") }).performClick()
        val languages = next() as LanguageChangeActivity
        assertFalse(view(languages, "language_submit").isEnabled)   // the current language is not a change
        val spanish = AppRun.until { find(languages.window.decorView, "Español") }
        AppRun.tapInWindow(spanish)
        // the picked row shows its mark
        AppRun.until { (spanish.parent as View).findViewById<View>(com.quadetor.business.R.id.selected_state).takeIf { it.isShown && it.width > 0 } }
        view(languages, "language_submit").performClick()
        val changing = next() as LanguageChangingActivity
        AppRun.until(10) { changing.isFinishing.takeIf { it } }
        assertEquals("es", getCurrentLocalLanguageOrSystem())
        assertEquals("es", MMKVs.getString("LOCAL_LANGUAGE"))   // kept for the next start
        // On a device the locale change recreates the screens; Robolectric does not, so the main screen is started again
        // as the system would: it comes up in Spanish, on the Me tab.
        val again = AppRun.start(Intent(app, BookTokMainActivity::class.java)).get()
        assertEquals("es", again.resources.configuration.locales[0].language)
        AppRun.until { view(again, "setting_item").takeIf { it.isShown } }
    }
}
