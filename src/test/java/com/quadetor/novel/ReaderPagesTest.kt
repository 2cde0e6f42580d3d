package com.quadetor.novel

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.quadetor.read.R
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.readingSetting
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quadetor.business.component.dialog.read.exit.AddShelfDialog
import com.quadetor.business.network.request.requestUserFollowList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import com.quadetor.business.widget.gifts.ReadManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.quadetor.business.component.dialog.read.feedback.LoginDialog
import com.quadetor.business.login.lastLoginUUIDCache
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestLogin
import com.quadetor.read.retrofit.ReadingService
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Reading a chapter and turning to the next one in each reading mode, as a finger does.
 * Leaving the reader (stay offer, add-to-shelf prompt, exit recommendations), reporting a chapter error and the
 * reading time that the gift tab's reading reward counts.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderPagesTest {

    @Before
    fun utilcode() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    /** A finger drag over [v] from ([x0],[y0]) to ([x1],[y1]), given as fractions of its size; a [slip] moves it that much further in x before it lifts. */
    private fun drag(v: View, x0: Float, y0: Float, x1: Float, y1: Float, slip: Float = 0f) {
        val t = SystemClock.uptimeMillis()
        fun ev(a: Int, i: Int, x: Float, y: Float) = MotionEvent.obtain(t, t + i * 16L, a, x * v.width, y * v.height, 0)
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, x0, y0))
        for (i in 1..10) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, i, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10))
        if (slip != 0f) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 11, x1 + slip, y1))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, if (slip != 0f) 12 else 11, x1 + slip, y1))
    }

    /** Turns with [turn] until the reader shows [text] in chapter [chapter] (each turn is one page or one scroll). */
    private fun turnTo(r: ReaderActivity, text: String, chapter: Int? = null, turn: () -> Unit) {
        repeat(15) {
            val shown = runCatching { AppRun.until(2) { AppRun.texts(r.window.decorView).firstOrNull { text in it }
                ?.takeIf { chapter == null || r.readerContext.currentChapter?.chapterNo == chapter } } }
            if (shown.isSuccess) return
            turn()
        }
        ReaderRun.shows(r, text, 1)
    }

    private fun nextPage(r: ReaderActivity, y: Float = 0.9f) = drag(r.binding.readingContainer, 0.8f, y, 0.1f, y)
    private fun previousPage(r: ReaderActivity) = drag(r.binding.readingContainer, 0.1f, 0.9f, 0.8f, 0.9f)

    /** Picks a page-turn mode in the reader's settings panel (its None / Shift / Flip selector), which highlights it. */
    private fun pick(r: ReaderActivity, selector: Int) {
        ReaderRun.panel(r, R.id.icon_reader_setting)
        val option = r.findViewById<View>(R.id.pager_selector).findViewById<TextView>(selector)
        option.performClick()
        assertEquals(r.getColor(com.quadetor.base.R.color.color_2EA8ED), option.currentTextColor)
    }

    @Test
    fun aBookIsReadAndTurnedToTheNextChapterInEachReadingMode() {
        val reader = ReaderRun.open(ReaderRun.main(), 1003, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Snow Warning")
        // Scroll mode: the first chapter's text from the backend, then a scroll up to the end loads the second.
        pick(reader, R.id.middle_selector)
        assertEquals(PagerModeType.SHIFT, readingSetting.pagerMode)
        ReaderRun.shows(reader, "The radio said the roads would close by six.")
        turnTo(reader, "Her brother had the same key", chapter = 2) { drag(reader.binding.readerSmartRefresh, 0.5f, 0.9f, 0.5f, 0.05f) }
        assertEquals(2, reader.readerContext.currentChapter!!.chapterNo)
        // Page mode without animation: a drag to the right turns back into the first chapter.
        pick(reader, R.id.left_selector)
        assertEquals(PagerModeType.NONE, readingSetting.pagerMode)
        turnTo(reader, "The radio said the roads", chapter = 1) { previousPage(reader) }
        assertEquals(1, reader.readerContext.currentChapter!!.chapterNo)
        // Page-curl mode: a drag to the left turns to the next page.
        pick(reader, R.id.right_selector)
        assertEquals(PagerModeType.FLIP, readingSetting.pagerMode)
        turnTo(reader, "June was already halfway up the hill") { nextPage(reader) }
        // A book opened in page-curl mode loads its second chapter when turned past the first one's last page (dragged
        // across the top: that page is mostly its recommended-book card, a tap target that keeps a drag starting on it).
        val other = ReaderRun.open(ReaderRun.main(), 1004, chapterNo = 1)
        turnTo(other, "too deep to be a horse", chapter = 1) { nextPage(other) }
        turnTo(other, "The cellar door was warm", chapter = 2) { nextPage(other, 0.05f) }
        assertEquals(2, other.readerContext.currentChapter!!.chapterNo)
    }

    /** The page in front: in the page modes the reader's list lays its pages one under the other, the one in front at its top. */
    private fun front(r: ReaderActivity): View? =
        (0 until r.binding.readingContainer.childCount).map { r.binding.readingContainer.getChildAt(it) }.firstOrNull { it.top == 0 }

    /** Turns page by page until the page in front has [found]. */
    private fun <T : Any> turnUntil(r: ReaderActivity, found: (View) -> T?): T {
        repeat(15) {
            runCatching { AppRun.until(2) { front(r)?.let(found) } }.getOrNull()?.let { return it }
            nextPage(r)
        }
        return AppRun.until(2) { front(r)?.let(found) }
    }

    /** The chapter page in front: its page number and its text. */
    private fun pageInFront(r: ReaderActivity): Pair<String, String>? = front(r)?.takeIf { it.findViewById<View>(R.id.chapter_content_ll) != null }?.let {
        it.findViewById<TextView>(R.id.page_num).text.toString() to it.findViewById<TextView>(R.id.chapter_content).text.toString()
    }

    /**
     * In a page mode each page holds whole lines that fit on the screen: a chapter of a few lines fills its first page,
     * then come its end page and the next chapter's first page, one page per turn. A chapter longer than one screen
     * turns through pages whose last line shows whole inside the page's text view, with no line lost or repeated.
     */
    @Test
    fun aChapterInPageModeTurnsPageByPageThroughWholeLines() {
        readingSetting.pagerMode = PagerModeType.NONE
        val main = ReaderRun.main()
        val reader = ReaderRun.open(main, 1003, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Snow Warning")
        val pages = mutableListOf<Pair<String, String>>()
        for (turn in 1..20) {
            nextPage(reader)
            val page = runCatching { AppRun.until(3) { pageInFront(reader)?.takeIf { it.first.isNotEmpty() && it != pages.lastOrNull() } } }.getOrNull()
                ?: continue
            pages += page
            if ("Chapter 2" in page.second) break
        }
        assertEquals(listOf("1/2", "2/2", "1/2"), pages.map { it.first })
        fun lines(page: Pair<String, String>) = page.second.split("\n").filter { it.isNotBlank() }
        assertEquals(listOf("Chapter 1: Snow Warning", "The radio said the roads would close by six.",
            "June was already halfway up the hill when she saw smoke from the chimney."), lines(pages[0]))
        assertEquals(emptyList<String>(), lines(pages[1]))
        assertEquals(listOf("Chapter 2: Two Keys", "Her brother had the same key, worn the same way.",
            "They stood in the doorway for a long time, letting the cold in."), lines(pages[2]))
        assertEquals(2, reader.readerContext.currentChapter!!.chapterNo)

        val text = longChapter()
        val long = ReaderRun.open(main, 1009, chapterNo = 2)
        ReaderRun.shows(long, "Chapter 2: The Study")
        pages.clear()
        while (pages.lastOrNull()?.first?.let { it.substringBefore("/") == it.substringAfter("/") } != true) {
            val page = turnUntil(long) { pageInFront(long)?.takeIf { it.first.isNotEmpty() && it != pages.lastOrNull() } }
            val view = front(long)!!.findViewById<TextView>(R.id.chapter_content)
            val last = view.layout.getLineForOffset(page.second.trimEnd().length)
            assertTrue("page ${page.first}", view.layout.getLineBottom(last) <= view.height - view.totalPaddingTop - view.totalPaddingBottom)
            pages += page
        }
        assertTrue(pages.size > 2)
        assertEquals("Chapter 2: The Study\n\n$text".lines().filter { it.isNotBlank() }, 
            pages.joinToString("") { it.second }.lines().filter { it.isNotBlank() })
    }

    /** Book 1009's second chapter made 30 paragraphs long, longer than one screen; its text. */
    private fun longChapter(): String = (1..30).joinToString("\n") { "Paragraph $it: the wind kept on at the shutters." }
        .also { StubBackend.setChapterText(1009, 2, it) }

    /**
     * In each page mode a finger's tap, sent through the window, in a page's right third turns to the next page, in its
     * left third back to the previous one, and in its middle opens the settings panel.
     */
    @Test
    fun aTapOnAPageTurnsItAtTheSidesAndOpensTheSettingsPanelInTheMiddleInEachPageMode() {
        val main = ReaderRun.main().also { longChapter() }
        for (mode in listOf(PagerModeType.NONE, PagerModeType.FLIP)) {
            readingSetting.pagerMode = mode
            val reader = ReaderRun.open(main, 1009, chapterNo = 2)
            ReaderRun.shows(reader, "Paragraph 3:")
            val first = AppRun.until { pageInFront(reader)?.first?.takeIf { it.startsWith("1/") } }
            AppRun.tapInWindow(reader.binding.readingContainer, 0.85f)
            AppRun.until { pageInFront(reader)?.takeIf { it.first.startsWith("2/") && "Paragraph 3:" !in it.second } }
            AppRun.tapInWindow(reader.binding.readingContainer, 0.15f)
            AppRun.until { pageInFront(reader)?.takeIf { it.first == first && "Paragraph 3:" in it.second } }
            AppRun.tapInWindow(reader.binding.readingContainer)
            AppRun.until(5) { reader.binding.settingPanel.takeIf { it.isShown } }
        }
    }

    /** In page-curl mode a long drag to the left whose last move slips back a little, still far past its start, turns the page for good. */
    @Test
    fun aPageCurlDragThatSlipsBackALittleAtItsEndStillTurns() {
        val main = ReaderRun.main().also { longChapter() }
        readingSetting.pagerMode = PagerModeType.FLIP
        val reader = ReaderRun.open(main, 1009, chapterNo = 2)
        ReaderRun.shows(reader, "Paragraph 3:")
        AppRun.until { pageInFront(reader)?.first?.takeIf { it.startsWith("1/") } }
        drag(reader.binding.readingContainer, 0.8f, 0.9f, 0.1f, 0.9f, slip = 0.02f)
        // The turn's animation runs frame by frame (its view's computeScroll, which the host's frames don't call) to its end,
        // where its view hides; a cancelled turn goes back then.
        AppRun.until { reader.binding.pagerTransition.takeIf { it.computeScroll(); it.visibility != View.VISIBLE } }
        AppRun.until { pageInFront(reader)?.takeIf { it.first.startsWith("2/") && "Paragraph 3:" !in it.second } }
    }

    /** Switched from scroll mode to a page mode on the book's end page, the reader lays the end page out again. */
    @Test
    fun switchingToAPageModeOnTheEndPageShowsTheEndPage() {
        readingSetting.pagerMode = PagerModeType.SHIFT
        val reader = ReaderRun.open(ReaderRun.main(), 1008, chapterNo = 4)
        ReaderRun.shows(reader, "Rafe read it three times before he found his own.")
        repeat(10) {
            if (reader.readerContext.currentChapter?.isEndingPaging != true) {
                drag(reader.binding.readerSmartRefresh, 0.5f, 0.9f, 0.5f, 0.05f)
                runCatching { AppRun.until(2) { reader.readerContext.currentChapter?.isEndingPaging?.takeIf { it } } }
            }
        }
        assertTrue(reader.readerContext.currentChapter!!.isEndingPaging)
        pick(reader, R.id.left_selector)
        ReaderRun.shows(reader, "Urge for updates")
    }

    private fun urges(bookId: Long) = runBlocking {
        RetrofitNetwork.retrofit.create(ReadingService::class.java).getBookDetailService(bookId).body()!!.data!!.urgeUpdateNumber
    }

    /**
     * An anonymous reader at the end of an unfinished book urges an update: the reader asks to log in first, its login
     * dialog's Google button signs in as the login screen does (the Google account sheet answered as in AccountTest),
     * the account is bound on the backend, and the next urge reaches the backend.
     */
    @Test
    fun urgingAnUpdateAsAnAnonymousUserGoesThroughTheReadersLoginDialog() {
        AccountTest().googleAnswers("g-urge")
        readingSetting.pagerMode = PagerModeType.NONE
        val main = ReaderRun.main().also { lastLoginUUIDCache = ""; runBlocking { requestLogin(resignInAble = true) } }
        val reader = ReaderRun.open(main, 1006, chapterNo = 3)
        ReaderRun.shows(reader, "The ferryman recognised her.")
        val urge = turnUntil(reader) { page -> page.findViewById<View>(R.id.ll_urge_for_updates)?.takeIf { it.isShown } }
        val before = urges(1006)
        urge.performClick()
        val login = AppRun.until { (reader.supportFragmentManager.findFragmentByTag("LoginDialog") as? LoginDialog)?.dialog?.takeIf { it.isShowing } }
        login.findViewById<View>(com.quadetor.business.R.id.lv_google).performClick()
        AppRun.until(10) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Logged in successfully" } }
        assertTrue(userLoginInfo!!.isThirdPlatform())
        assertEquals("GOOGLE", runBlocking { UserRepository().requestUserInfo() }!!.platform)
        // A first urge after logging in opens the comment sheet; closed, the urge button now urges the backend.
        (AppRun.until { reader.supportFragmentManager.findFragmentByTag("UrgedBottomSendDialog") } as DialogFragment).dismiss()
        urge.performClick()
        AppRun.until { urges(1006).takeIf { it == before + 1 } }
    }

    private fun tap(d: DialogFragment, id: Int) = d.dialog!!.findViewById<View>(id).performClick()

    /** Taps the view [id] of the dialog the app shows last. */
    private fun tapDialog(id: Int) = ReaderRun.dialog(id).findViewById<View>(id).performClick()

    @Test
    fun leavingTheReaderAsksToShelveTheBookAndYesFollowsItOnTheBackend() {
        val main = ReaderRun.main()
        // A new install's first exit shows the newcomer's gift books (once); closing them leaves the reader.
        var reader = ReaderRun.open(main, 1010, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Evacuation Notice")
        AppRun.until { reader.mReadExitTask.deliverBooks }
        reader.onBackPressedDispatcher.onBackPressed()
        tapDialog(com.quadetor.business.R.id.img_close)
        AppRun.until { reader.isFinishing.takeIf { it } }
        // Back on the book, turned from its intro page into chapter 1: the next exit offers to keep reading (once).
        reader = ReaderRun.open(main, 1010, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Evacuation Notice")
        turnUntil(reader) { pageInFront(reader)?.takeIf { "Chapter 1: Evacuation Notice" in it.second } }
        reader.onBackPressedDispatcher.onBackPressed()
        // It counts the chapters left before the paid chapter 3; its continue is tapped inside the window.
        val stay = ReaderRun.dialog(com.quadetor.business.R.id.tv_claim_read)
        assertEquals("Read 2 more chapters to get your reward", stay.findViewById<TextView>(com.quadetor.business.R.id.tv_exit_reading_title).text.toString())
        AppRun.tapInWindow(stay.findViewById(com.quadetor.business.R.id.tv_claim_read))
        assertFalse(reader.isFinishing)
        // The next exit asks to put the unshelved book on the shelf: yes follows it on the backend and leaves.
        reader.onBackPressedDispatcher.onBackPressed()
        tap(AppRun.until { reader.supportFragmentManager.fragments.filterIsInstance<AddShelfDialog>().firstOrNull { it.dialog?.isShowing == true } },
            com.quadetor.business.R.id.tv_confirm)
        AppRun.until { reader.isFinishing.takeIf { it } }
        AppRun.until { runBlocking { requestUserFollowList(1, 20) }?.userFollowRecords?.list?.takeIf { l -> l.any { it.bookId == 1010L } } }
    }

    @Test
    fun aChapterErrorIsReportedFromTheChapterPage() {
        readingSetting.pagerMode = PagerModeType.SHIFT   // scroll mode, where every chapter ends with the report row
        val reader = ReaderRun.open(ReaderRun.main(), 1011, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Noise")
        val report = AppRun.until {
            AppRun.views(reader.binding.readingContainer).firstOrNull {
                (it.id == R.id.ll_error_correction_chapter || it.id == R.id.ll_error_correction_chapter_not_end_sec) && it.isShown && it.hasOnClickListeners()
            }
        }
        report.performClick()
        val form = AppRun.until { reader.supportFragmentManager.findFragmentByTag("ErrorCorrectionChapterDialog") as DialogFragment? }
        AppRun.until { form.dialog?.findViewById<EditText>(com.quadetor.business.R.id.ed_suggest) }.setText("The date stamp line is cut off")
        tap(form, com.quadetor.business.R.id.send)
        AppRun.until { reader.supportFragmentManager.findFragmentByTag("ErrorChapterFeedBackSuccessDialog") }
        AppRun.until { form.isAdded.not().takeIf { it } }
    }

    @Test
    fun readingTimeInTheReaderCountsTowardsTheReadingReward() {
        val reader = ReaderRun.open(ReaderRun.main(), 1006, chapterNo = 1)
        ReaderRun.shows(reader, "Chapter 1: Full Moon")
        val before = ReadManager.get().todayReadTimes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        assertTrue(ReadManager.get().todayReadTimes >= before + 60)
        assertTrue(ReadManager.get().todayReadMin >= 1)
    }
}
