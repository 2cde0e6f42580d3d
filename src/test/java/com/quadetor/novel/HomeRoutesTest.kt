package com.quadetor.novel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.tools.business.internalIntent
import com.quadetor.novel.component.BookTokMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.quadetor.novel.AppRun.tapText
import com.quadetor.novel.AppRun.views
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the main screen: a featured column's see-more page and a tag page; the in-app routes of IntentExt.internalIntent. */
@RunWith(RobolectricTestRunner::class)
class HomeRoutesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun textsOf(v: View) = AppRun.texts(v).filter { it.isNotBlank() }

    private fun shows(v: View, vararg texts: String) = AppRun.until { textsOf(v).takeIf { it.containsAll(texts.toList()) } }

    /**
     * The main screen with the backend's books, from the launcher intent. One test a class: the launcher does not finish a
     * second run in one process (the attribution SDK's one-shot events are spent), and a second main screen in one JVM
     * runs the first one's banner animations too.
     */
    private fun main(): BookTokMainActivity {
        val main = AppRun.startUntil(BookTokMainActivity::class.java).get()
        shows(main.window.decorView, "The Quiet Detective")
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** The column page and the tag page, then the in-app routes (each reaches its screen; a reading route without a book shows the error). */
    @Test
    fun discoverAndTagPagesThenInAppRoutes() {
        val main = main()
        AppRun.until { views(main.window.decorView).firstOrNull { it.id == R.id.view_more_column && it.isShown } }.performClick()
        val discover = AppRun.start(AppRun.until { shadowOf(app).nextStartedActivity }).get() as CommonDiscoverActivity
        shows(discover.window.decorView, "The Quiet Detective", "Ember Crown")
        // The reader's tag chips open the tag page with the book's tags, as the app's tag adapters do.
        val tags = ArrayList(discover.pageData.first { it.bookName == "Ember Crown" }.tagInfos!!)
        TagActivity.launch(tags.first { it.tagName == "Magic" }.tagName, "contents", tags.indexOfFirst { it.tagName == "Magic" }, tags)
        val tag = AppRun.start(AppRun.until { shadowOf(app).nextStartedActivity }).get()
        val seen = shows(tag.window.decorView, "#Magic", "Ember Crown", "The Glass Familiar", "Rivers of the Moon")
        assertFalse(seen.contains("The Quiet Detective"))
        internalIntent("READING_PAGE", null, null, main, "test")
        assertEquals(app.getString(com.quadetor.business.R.string.common_error_msg), AppRun.until(5) { ShadowToast.getTextOfLatestToast() })
        val routes = listOf(
            Triple("WALLET", null, "MyWalletActivity"), Triple("DETAIL", null, "DetailActivity"),
            Triple("PREMIUM_MEMBER", null, "PremiumMemberActivity"), Triple("TRANSFER", null, "TransferActivity"),
            Triple("TOP_UP", null, "BtTopUpActivity"), Triple("BOOK_DETAIL", "1007", "ReaderActivity"),
            Triple("READING_PAGE", "1007", "ReaderActivity"), Triple("INBOX", "message", "InboxActivity"),
            Triple("WEB_INAPP", "http://127.0.0.1/page", "NovelWebActivity"),
            Triple("WEB_OUTSIDE", "http://127.0.0.1/out", "http://127.0.0.1/out"), Triple("UPGRADE", null, "market://details?id=${app.packageName}"))
        for ((target, value, screen) in routes) {
            internalIntent(target, value, null, main, "test")
            val started = AppRun.until(5) { shadowOf(app).nextStartedActivity }
            assertEquals(target, screen, started.component?.className?.substringAfterLast('.') ?: started.dataString)
        }
        for (target in listOf("COUPON", "BOOK_AUDIO")) internalIntent(target, null, null, main, "test")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val pager = main.findViewById<ViewPager2>(R.id.main_container)
        internalIntent("MAIN", "Explore", null, main, "test")
        assertEquals(3, pager.currentItem)
        internalIntent("REWARD_PAGE", null, null, main, "test")
        assertEquals(2, pager.currentItem)
        internalIntent("MAIN", "Featured", null, main, "test")
        assertEquals(1, pager.currentItem)
    }
}
