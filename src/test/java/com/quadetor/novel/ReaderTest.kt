package com.quadetor.novel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.database.AppDatabase
import com.quadetor.business.login.userLoginInfo
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.read.R
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.records.LightType
import com.quadetor.read.records.readingSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.litao.slider.NiftySlider
import com.quadetor.business.tools.px
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The reader's helpers for the reader tests: the main screen, the reader as the app opens it, what it shows. */
internal object ReaderRun {
    val app get() = RuntimeEnvironment.getApplication()

    /** The main screen: from the launcher intent the first time in this JVM, later as the launcher opens it for a logged-in user. */
    fun main(): BookTokMainActivity {
        com.blankj.utilcode.util.Utils.init(app)
        val main = if (userLoginInfo == null) AppRun.startUntil(BookTokMainActivity::class.java).get()
        else AppRun.start(Intent(app, BookTokMainActivity::class.java)).get() as BookTokMainActivity
        AppRun.until { AppRun.texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** The app's own route into the reader (ReaderActivity.launchReadActivity), at a chapter when [chapterNo] is given. */
    fun open(from: Activity, bookId: Long, chapterNo: Int? = null): ReaderActivity {
        ReaderActivity.launchReadActivity(from, "featured", bookId, chapterNo = chapterNo, isIgnoreHistory = chapterNo != null)
        return follow()
    }

    fun follow(): ReaderActivity = started().get() as ReaderActivity

    /** The readers started since a test last cleared this, to be closed by the test that needs them gone. */
    val opened = mutableListOf<ActivityController<out Activity>>()

    /** The reader that the app started, with its controller. */
    fun started() = AppRun.start(AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ReaderActivity::class.java.name } })
        .also { opened += it }

    fun shows(a: Activity, text: String, seconds: Long = 25): String = try {
        AppRun.until(seconds) { AppRun.texts(a.window.decorView).firstOrNull { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("'$text' not shown; shown: ${AppRun.texts(a.window.decorView)}; fragments: ${fragments(a)}")
    }

    fun fragments(a: Activity) = (a as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }

    fun dialog(withView: Int): Dialog = AppRun.until {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(withView) != null }
    }

    fun find(v: View, text: String): View? = when (v) {
        is TextView -> if (v.text.toString() == text) v else null
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    fun clickable(v: View): View {
        var c: View = v
        while (!c.isClickable) c = c.parent as View
        return c
    }

    /**
     * Opens the reader's setting panel (a tap in the middle of the page) and then one of its tabs. In scroll mode the
     * panel ignores a tap that comes just after a drag began, so the tap is repeated until the panel shows.
     */
    fun panel(r: ReaderActivity, tab: Int) {
        AppRun.until(5) {
            if (!r.binding.settingPanel.isShown || r.findViewById<View>(tab)?.isShown != true) r.binding.settingPanel.invokeVisibility()
            r.findViewById<View>(tab)?.takeIf { it.isShown }
        }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}

/** Book intro, reading and the settings panel, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    @Before
    fun utilcode() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun bookIntroShowsInTheReaderAndARemovedBookShowsTheRemovedState() {
        val main = ReaderRun.main()
        val reader = ReaderRun.open(main, 1001)
        ReaderRun.shows(reader, "lighthouse")
        ReaderRun.open(main, 1012)
        val removed = ReaderRun.dialog(com.quadetor.business.R.id.close)
        // The removed-book dialog keeps back from the user, not the other keys: a volume key goes on to the system.
        assertFalse(removed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun aBookFromTheFeaturedTabIsReadCachedAndItsPositionKept() {
        val main = ReaderRun.main()
        ReaderRun.clickable(ReaderRun.find(main.window.decorView, "The Quiet Detective")!!).performClick()
        val reader = ReaderRun.follow()
        ReaderRun.shows(reader, "Overdue")
        assertEquals(4, runBlocking { AppDatabase.db.chapterDao().getChapterCount(1007) })
        assertEquals(reader.readerContext.currentChapter!!.chapterId, AppRun.until { runBlocking { AppDatabase.db.historyDao().getEntity(1007) } }.chapterId)
    }

    @Test
    fun settingsAreKeptAndAppliedWhenTheReaderOpensAgain() {
        val main = ReaderRun.main()
        val reader = ReaderRun.open(main, 1005, chapterNo = 1)
        ReaderRun.shows(reader, "Too Hot")
        ReaderRun.panel(reader, R.id.icon_reader_light)
        reader.findViewById<View>(R.id.dark_theme).performClick()
        // the line spacing selector's "+" widens the lines by a step
        ReaderRun.panel(reader, R.id.icon_reader_setting)
        val spacing = readingSetting.lineSpacingMultiplier
        reader.findViewById<View>(R.id.line_setting_selector).findViewById<View>(R.id.right_selector).performClick()
        assertEquals(spacing + 0.05f, readingSetting.lineSpacingMultiplier, 0.001f)
        // A finger on the font-size slider near its large end: the panel keeps the size it gives when the finger lifts.
        val slider = reader.findViewById<NiftySlider>(R.id.size_slider)
        assertEquals(readingSetting.frontSize, slider.value)
        touch(AppRun.until { slider.takeIf { it.isShown && it.width > 0 } }, 0.9f)
        val size = readingSetting.frontSize
        assertTrue("font size $size", size > 20f && size == slider.value)
        reader.finish()
        val again = ReaderRun.open(main, 1005, chapterNo = 1)
        ReaderRun.shows(again, "Too Hot")
        assertEquals(LightType.BLACK, readingSetting.themeColor)
        assertEquals(ContextCompat.getColor(again, readingSetting.readerBackground), (again.binding.root.background as ColorDrawable).color)
        assertEquals(size, readingSetting.frontSize)
        AppRun.until { AppRun.views(again.binding.readingContainer).firstOrNull { it.id == R.id.chapter_content && it.isShown && (it as TextView).textSize == size.px } }
        ReaderRun.panel(again, R.id.icon_reader_setting)
        assertEquals(size, again.findViewById<NiftySlider>(R.id.size_slider).value)
    }

    /** A tap of a finger at [x] (a fraction of its width) across the middle of [v]. */
    private fun touch(v: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * v.width, v.height / 2f, 0))
    }
}
