package com.quadetor.novel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.tools.business.internalIntent
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.fragment.container.RankContainer
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.viewmodel.read.ReadingEngine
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The main screen: its tabs through the bottom navigation, the featured lists, explore by genre. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** utilcode on this test's application; a paused Choreographer for the gift tab's endless bubbles (see GiftTest). */
    @Before
    fun pausedFrames() {
        com.blankj.utilcode.util.Utils.init(app)
        ShadowChoreographer.setPaused(true)
    }

    private fun textsOf(v: View) = AppRun.texts(v).filter { it.isNotBlank() }

    private fun shows(v: View, vararg texts: String) = try {
        AppRun.until { textsOf(v).takeIf { it.containsAll(texts.toList()) } }
    } catch (e: AssertionError) {
        throw AssertionError("${texts.filter { it !in textsOf(v) }} not shown; shown: ${textsOf(v)}")
    }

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

    /** The reader screens started since the last look. */
    private fun readers() = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.className == ReaderActivity::class.java.name }.toList()

    /** The bottom navigation reaches each of the five tabs; featured lists its columns and top tabs, its subscription entry opens the premium page (its bar's price follows the plan touched), a ranked book opens one reader; explore lists books by genre, its search entry opens search, it opens its top three. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device: only so did the premium bar's price lose its width
    fun mainTabsFeaturedListsAndExploreByGenre() {
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.main_container)
        fun page(i: Int) = main.navigationAdapter!!.getFragment(i)!!.requireView()

        // Featured (the default tab): its columns; one touch on a ranked book opens one reader (scrolled up as by a swipe);
        // then the Romance top tab with its own columns.
        shows(page(1), "Featured", "Popular", "The Quiet Detective")
        // Its subscription entry, touched inside the window, opens the premium page; its bar shows the chosen plan's price,
        // which switches with the plan touched.
        AppRun.tapInWindow(page(1).findViewById(R.id.home_sub))
        val premium = AppRun.until { shadowOf(app).nextStartedActivity }
        assertEquals(PremiumMemberActivity::class.java.name, premium.component!!.className)
        val subs = AppRun.start(premium).get()
        val price = subs.findViewById<TextView>(com.quadetor.business.R.id.tv_prices)
        AppRun.until { price.takeIf { it.width > 0 && it.text.toString() == "USD $2.99" } }
        // The plans' cards fill the strip: the next one is swiped into view and touched (again if the user info's rebind
        // of the list picks the first plan anew).
        AppRun.until {
            price.takeIf { it.width > 0 && it.text.toString() == "USD $9.99" } ?: run {
                val plans = subs.findViewById<RecyclerView>(com.quadetor.business.R.id.rv_pm_sku)
                plans.scrollBy(plans.width, 0)
                plans.getChildAt(0)?.takeIf { plans.getChildAdapterPosition(it) == 1 }?.let { AppRun.tapInWindow(it) }
                null
            }
        }
        // The ranked column lies below the first screen: the columns' list is scrolled down as by a swipe until it shows.
        val list = generateSequence(AppRun.find(page(1), "Popular")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        val rank = AppRun.until { views(page(1)).firstOrNull { it is RankContainer && it.isShown } ?: run { list.scrollBy(0, list.height / 2); null } }
        shows(page(1), "Completed")
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(list.getChildAdapterPosition(rank), 0)
        val rankedBook = AppRun.until { (rank as RankContainer).mBinding.rvRank.getChildAt(0)?.takeIf { rank.top == 0 && it.isShown } }
        AppRun.tapInWindow(rankedBook)
        assertEquals(1, AppRun.until { readers().takeIf { it.isNotEmpty() } }.size)
        tapText(page(1).findViewById(R.id.tab_layout), "Romance")
        shows(page(1), "Popular in Romance", "Coffee for Two Strangers")

        // Explore: the backend's genres; a genre lists its books.
        main.findViewById<View>(R.id.explore_tab).performClick()
        assertEquals(3, pager.currentItem)
        shows(page(3), "Romance", "The Lighthouse Letters", "Coffee for Two Strangers", "Winter at Harrow Lane")
        // Its search entry, touched inside the window, opens search.
        AppRun.tapInWindow(page(3).findViewById(R.id.layout_top_search))
        assertEquals(SearchActivity::class.java.name, AppRun.until { shadowOf(app).nextStartedActivity }.component!!.className)
        // A touch on the first of the genre's top three opens that book in the reader.
        AppRun.tapInWindow(views(page(3)).first { it.id == com.quadetor.business.R.id.ll_ranking1 })
        val reader = AppRun.until { readers().singleOrNull() }
        assertEquals(1001L, reader.getParcelableExtra<ReadingEngine>("READING_DATA")?.bookId)

        // The gift tab: its check-in card and task list.
        main.findViewById<View>(R.id.gift_tab).performClick()
        assertEquals(2, pager.currentItem)
        shows(page(2), "Day 7", "Video gift(0/5)")

        for ((tab, index) in listOf(R.id.library_tab to 0, R.id.me_tab to 4, R.id.featured_tab to 1)) {
            main.findViewById<View>(tab).performClick()
            assertEquals(index, pager.currentItem)
            AppRun.until(30) { textsOf(page(index)).takeIf { it.isNotEmpty() } }
        }
    }
}
