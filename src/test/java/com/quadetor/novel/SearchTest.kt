package com.quadetor.novel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.AppDatabase
import com.quadetor.business.component.adapter.search.SearchAdapter
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.databinding.ActivitySearchBinding
import com.quadetor.novel.component.BookTokMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.quadetor.business.R as BR

/** Search from the shelf tab, its entry tapped where the user sees it (hot searches, tips while typing, results, history kept in the database and cleared; a blank query is refused; no match shows the books guessed for the user, each with its own tags). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    /** The main screen, from the launcher intent (one test a class: the launcher does not finish a second run in one process). */
    private fun main(): BookTokMainActivity {
        val main = AppRun.startUntil(BookTokMainActivity::class.java).get()
        shows(main.window.decorView, "The Quiet Detective")
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    private fun next(): Activity = AppRun.start(AppRun.until { shadowOf(app).nextStartedActivity }).get()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun textsOf(v: View) = AppRun.texts(v).filter { it.isNotBlank() }

    private fun shows(v: View, vararg texts: String) = AppRun.until { textsOf(v).takeIf { it.containsAll(texts.toList()) } }

    /** Taps the nearest clickable view around the text [text] shown under [root]. */
    private fun tapText(root: View, text: String) {
        var v: View? = AppRun.until { views(root).firstOrNull { it is TextView && it.text.toString() == text } }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun history() = runBlocking { AppDatabase.db.userSearchHistoryDao().queryAllHistory() }

    @Test
    fun searchShowsHotTipsResultsAndKeepsHistory() {
        val main = main()
        main.findViewById<View>(R.id.library_tab).performClick()
        // Once the Library shows (its tabs in the window), its search entry is tapped where the user sees it.
        AppRun.until { main.findViewById<View>(R.id.ll_tab_layout).takeIf { it.getGlobalVisibleRect(Rect()) } }
        AppRun.tapInWindow(main.findViewById(R.id.shelf_search))
        val search = next() as SearchActivity
        val b = search.binding as ActivitySearchBinding
        shows(b.rvHotSearch, "The Quiet Detective", "Ember Crown")
        // Text that no book matches has no tips: the start page comes back instead of the loading view.
        b.edSearch.setText("zzqx")
        AppRun.until { search.viewModel.searchHintKey.takeIf { it == "zzqx" } }
        AppRun.until { b.notStartSearchContainer.takeIf { it.isShown } }
        b.edSearch.setText("detective")
        shows(b.rvSearchTip, "The Quiet Detective")
        b.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shows(b.searchResultRv, "The Quiet Detective", "Fog Over Dunmore")
        assertEquals(listOf("detective"), AppRun.until { history().takeIf { it.isNotEmpty() } })
        // A blank query is refused: no search, nothing added to the history.
        b.edSearch.setText("   ")
        b.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runCatching { AppRun.until(2) { null } }
        assertEquals(listOf("detective"), history())
        // A result opens the book in the reader.
        tapText(b.searchResultRv, "Fog Over Dunmore")
        assertEquals("com.quadetor.read.components.read.ReaderActivity", AppRun.until { shadowOf(app).nextStartedActivity }.component!!.className)
        // Searching again shows the kept history; its clear button, tapped where the user sees it, empties it.
        AppRun.tapInWindow(main.findViewById(R.id.shelf_search))
        val again = (next() as SearchActivity).binding as ActivitySearchBinding
        val kept = again.searchHistory
        shows(kept.historyTag, "detective")
        AppRun.tapInWindow(kept.searchClear)
        AppRun.until { history().takeIf { it.isEmpty() } }
        AppRun.until { kept.root.takeIf { !it.isShown } }
        // Text that no book matches shows the books guessed for the user, with their tags; a row bound again to a book
        // that has no tag list shows no tags, not those of the book it showed before.
        again.edSearch.setText("zzqx")
        again.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val guess = again.emptySearchContainer.findViewById<RecyclerView>(BR.id.guess_you_like_rv)
        fun tags() = guess.getChildAt(0).findViewById<RecyclerView>(BR.id.rv_tags)
        AppRun.until { guess.takeIf { it.isShown && it.childCount > 1 && textsOf(tags()).isNotEmpty() } }
        val guessed = guess.adapter as SearchAdapter
        guessed.setData(listOf(guessed.getItem(1).copy(tagInfos = null)))
        AppRun.until { guess.takeIf { it.childCount == 1 && !it.isLayoutRequested && !tags().isLayoutRequested && !tags().isAnimating } }
        assertEquals(emptyList<String>(), textsOf(tags()))
    }
}
