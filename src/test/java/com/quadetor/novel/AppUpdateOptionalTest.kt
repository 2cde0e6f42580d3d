package com.quadetor.novel

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.dialog.UpdateDialog
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.novel.component.BookTokMainActivity
import com.widget.bannerview.BannerViewPager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import java.time.Duration
import com.quadetor.business.R as BR

/**
 * Optional update: a later start (the install's first start is over) below the backend's latest version shows
 * the update offer at the end of the main screen's popup queue, once the recommendation popup (which only an install's
 * first check leaves out) is closed; "try it later" closes it and the main screen goes on.
 * Its own class: it needs the launcher's first run in its JVM, as the forced update (AppUpdateTest) does.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateOptionalTest {

    @Test
    fun optionalUpdateCanBePutOffAndTheAppGoesOn() {
        StubBackend.startIfNeeded()
        StubBackend.setAppUpdate(2, 0)
        try {
            com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
            isFirstEnterApp = false
            MMKVs.putBoolean("IS_FIRST_CHECK_INTERSTITIAL", false)
            val main = AppRun.startUntil(BookTokMainActivity::class.java).get()
            // A returning user's offers come first in the queue: the points notice, then books to read, listed.
            AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(BR.id.tv_get_it) }.performClick()
            val books = AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(BR.id.rv_buyer_multiterm_book)?.takeIf { it.isLaidOut } }
            assertTrue("the books popup lays out its books", books.childCount > 0)
            // The featured banner under the popup: its next turn, meeting a turn's fake drag that still runs, is skipped.
            val pager = main.findViewById<BannerViewPager<*>>(R.id.banner_view).mViewPager
            AppRun.until { pager.takeIf { it.beginFakeDrag() } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            pager.endFakeDrag()
            books.rootView.findViewById<View>(BR.id.buyer_close).performClick()
            val rec = AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(BR.id.layout_read_now)?.takeIf { it.isLaidOut } }
            AppRun.tapInWindow(rec.rootView.findViewById(BR.id.iv_close))
            val dialog = AppRun.until { main.supportFragmentManager.fragments.firstOrNull { it is UpdateDialog }?.view }
            assertTrue(AppRun.texts(dialog).contains("Bug fixes and faster chapter loading."))
            dialog.findViewById<View>(BR.id.try_it_later).performClick()
            AppRun.until { main.supportFragmentManager.fragments.none { it is UpdateDialog }.takeIf { it } }
            AppRun.until { AppRun.texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
        } finally {
            StubBackend.setAppUpdate(1, 0)
        }
    }
}
