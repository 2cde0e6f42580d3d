package com.quadetor.novel

import android.content.Intent
import android.net.Uri
import com.quadetor.novel.component.launcher.LauncherActivity
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.viewmodel.read.ReadingEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Job 4, attribution-driven first book: a fresh install opened from a Meta ad's deep link (book_id, campaign) goes
 * through the splash flow and the attribution wait to the main screen, which opens that book in the reader.
 * Its own class: the cold start must be the first of its JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionBookTest {

    @Test
    fun adDeepLinkOpensItsBookInTheReader() {
        StubBackend.startIfNeeded()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN, Uri.parse("booktok://open?book_id=1002&campaign=spring_fb_01"))
            .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity::class.java)
        AppRun.start(launch)
        val reader = AppRun.until(60) {
            shadowOf(app).nextStartedActivity?.let { next ->
                if (next.component?.className == ReaderActivity::class.java.name) next else { AppRun.start(next); null }
            }
        }
        @Suppress("DEPRECATION")
        assertEquals(1002L, (reader.getParcelableExtra<ReadingEngine>("READING_DATA"))?.bookId)
    }
}
