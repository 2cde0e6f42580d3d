package com.quadetor.novel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.component.ui.EditContentActivity
import com.quadetor.business.network.request.requestReadHistory
import com.quadetor.business.network.request.requestUploadFollowBook
import com.quadetor.novel.component.fragment.shelf.adapter.LibraryViewedAdapter
import com.quadetor.business.network.request.requestUserFollowList
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.viewmodel.read.ReadingEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.quadetor.business.R as BR

/** The shelf (a book followed in the reader) and the past reads, each listed from the backend and removed in the edit screen (the shelf's edit button and the edit screen's buttons tapped inside the window); a past read tapped as its list is replaced. */
@RunWith(RobolectricTestRunner::class)
class ShelfHistoryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun utilcode() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun shows(v: View, text: String): String = try {
        AppRun.until { AppRun.texts(v).firstOrNull { it == text } }
    } catch (e: AssertionError) {
        throw AssertionError("'$text' not shown; shown: ${AppRun.texts(v).filter { it.isNotBlank() }}")
    }

    /** A finger drag from right to left over the reader's pages, then a moment to settle. */
    private fun turnPage(v: View) {
        val t = SystemClock.uptimeMillis()
        fun ev(a: Int, i: Int, x: Float) = MotionEvent.obtain(t, t + i * 16L, a, x * v.width, 0.5f * v.height, 0)
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, 0.8f))
        for (i in 1..10) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, i, 0.8f - 0.07f * i))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 11, 0.1f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Leaves the reader as Android does once it finishes: paused, stopped and destroyed. (finish() alone leaves it running
     * here, and its first chapter, loaded late, was then reported read during the next test, ahead of that test's book.)
     */
    private fun leave(c: ActivityController<out Activity>) {
        c.get().finish()
        c.pause().stop().destroy()
    }

    /** The shelf tab of the main screen, on its favorites (0) or past reads (1) section. */
    private fun shelf(main: BookTokMainActivity, section: Int): View {
        main.findViewById<View>(R.id.library_tab).performClick()
        main.findViewById<View>(if (section == 0) R.id.cl_tab_left else R.id.cl_tab_right).performClick()
        return main.navigationAdapter!!.getFragment(0)!!.requireView()
    }

    /** The shelf's edit button, tapped where the user sees it, opens the edit screen of the section in front, showing [book]. */
    private fun openEdit(main: BookTokMainActivity, book: String): Activity {
        // The button opens the editor once the section's list has loaded (until then it shows a tip): tap until it does.
        val edit = AppRun.start(AppRun.until {
            AppRun.tapInWindow(main.findViewById(R.id.shelf_edit))
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == EditContentActivity::class.java.name }
        }).get()
        shows(edit.window.decorView, book)
        return edit
    }

    /** All of the edit screen's list is selected, removed and confirmed, tapping "Select all" and "Remove" where the user sees them. */
    private fun removeAll(edit: Activity, book: String) {
        AppRun.tapInWindow(edit.findViewById(BR.id.tv_select_all))
        AppRun.tapInWindow(edit.findViewById(BR.id.btn_remove))
        ShadowDialog.getLatestDialog().findViewById<View>(BR.id.tv_ui_confirm).performClick()
        AppRun.until { book.takeIf { it !in AppRun.texts(edit.window.decorView) } }
    }

    @Test
    fun aBookFollowedInTheReaderIsOnTheShelfAndEditRemovesIt() {
        val main = ReaderRun.main()
        ReaderActivity.launchReadActivity(main, "featured", 1001L)
        val rc = ReaderRun.started()
        val reader = rc.get() as ReaderActivity
        ReaderRun.shows(reader, "lighthouse")
        if (!reader.binding.settingPanel.isShown) reader.binding.settingPanel.invokeVisibility()
        AppRun.until { reader.findViewById<View>(com.quadetor.read.R.id.ic_collect_book).takeIf { it.isShown && it.isClickable } }.performClick()
        AppRun.until { runBlocking { requestUserFollowList(1, 20) }?.userFollowRecords?.list?.takeIf { l -> l.any { it.bookId == 1001L } } }
        leave(rc)

        shows(shelf(main, 0), "The Lighthouse Letters")
        val edit = openEdit(main, "The Lighthouse Letters")
        // Nothing selected yet: remove asks for a selection instead of removing.
        AppRun.tapInWindow(edit.findViewById(BR.id.btn_remove))
        AppRun.until { ShadowToast.getTextOfLatestToast()?.takeIf { it == edit.getString(BR.string.activity_edit_remove_select_toast) } }
        removeAll(edit, "The Lighthouse Letters")
        assertFalse(runBlocking { requestUserFollowList(1, 20) }!!.userFollowRecords.list!!.any { it.bookId == 1001L })
    }

    @Test
    fun aBookReadFromTheFeaturedTabIsInThePastReadsAndEditDeletesIt() {
        val main = ReaderRun.main()
        ReaderRun.clickable(ReaderRun.find(main.window.decorView, "The Quiet Detective")!!).performClick()
        val rc = ReaderRun.started()
        val reader = rc.get() as ReaderActivity
        ReaderRun.shows(reader, "Overdue")
        // The intro page comes first; a finger turns the page to the first chapter, which the reader reports as read.
        repeat(5) { if ((reader.readerContext.currentChapter?.chapterNo ?: 0) < 1) turnPage(reader.binding.readingContainer) }
        AppRun.until { runBlocking { requestReadHistory(1, 12) }?.list?.takeIf { l -> l.any { it.bookId == 1007L } } }
        leave(rc)

        shows(shelf(main, 1), "The Quiet Detective")
        // The row tapped as the list is replaced (the backend's answer handled in the frame of the finger's lift), before the
        // list is laid out again, leaves the app running; tapped again once it is, it opens its book in the reader.
        val reads = main.findViewById<RecyclerView>(R.id.rv_past_reads)
        fun row() = AppRun.find(reads, "The Quiet Detective")!!.let { var v: View = it; while (v.parent != reads) v = v.parent as View; v }
        val viewed = reads.adapter as LibraryViewedAdapter
        while (shadowOf(app).nextStartedActivity != null) Unit
        Handler(Looper.getMainLooper()).post { viewed.notifyData(viewed.getData().toMutableList()) }
        AppRun.tapInWindow(row())
        AppRun.until { reads.takeIf { !it.isLayoutRequested && AppRun.find(it, "The Quiet Detective") != null } }
        AppRun.tapInWindow(row())
        assertEquals(1007L, AppRun.until { shadowOf(app).nextStartedActivity }.getParcelableExtra<ReadingEngine>("READING_DATA")?.bookId)
        removeAll(openEdit(main, "The Quiet Detective"), "The Quiet Detective")
        assertFalse(runBlocking { requestReadHistory(1, 12) }!!.list!!.any { it.bookId == 1007L })
    }

    @Test
    fun selectAllAfterARemoveSelectsOnlyTheBooksLeft() {
        val main = ReaderRun.main()
        runBlocking { requestUploadFollowBook(1001, 1); requestUploadFollowBook(1007, 1) }
        shelf(main, 0)
        val edit = openEdit(main, "The Lighthouse Letters")
        val list = edit.findViewById<View>(BR.id.rv_edit)
        // One book tapped and removed; "Select all" then selects the book left (removed with it), and the removed one stays away.
        AppRun.tapInWindow(AppRun.until { AppRun.find(list, "The Quiet Detective") }.let { var v: View = it; while (v.parent != list) v = v.parent as View; v })
        AppRun.tapInWindow(edit.findViewById(BR.id.btn_remove))
        ShadowDialog.getLatestDialog().findViewById<View>(BR.id.tv_ui_confirm).performClick()
        AppRun.until { "The Quiet Detective".takeIf { it !in AppRun.texts(list) } }
        AppRun.tapInWindow(edit.findViewById(BR.id.tv_select_all))
        AppRun.until { list.takeIf { !it.isLayoutRequested && AppRun.find(it, "The Lighthouse Letters") != null } }
        assertNull("the removed book is back after Select all", AppRun.find(list, "The Quiet Detective"))
        AppRun.tapInWindow(edit.findViewById(BR.id.btn_remove))
        ShadowDialog.getLatestDialog().findViewById<View>(BR.id.tv_ui_confirm).performClick()
        AppRun.until { runBlocking { requestUserFollowList(1, 20) }?.userFollowRecords?.list?.takeIf { it.isEmpty() } }
    }
}
