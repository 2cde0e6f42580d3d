package com.quadetor.novel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.novel.component.launcher.LauncherActivity
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.viewmodel.read.ReadingEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** Starts the launcher with [data] and each activity it starts until the reader: the id of the book that the reader opens. */
private fun firstBookRead(data: Uri? = null): Long? {
    StubBackend.startIfNeeded()
    val app = RuntimeEnvironment.getApplication()
    AppRun.start(Intent(Intent.ACTION_MAIN, data).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity::class.java))
    val reader = AppRun.until(60) {
        shadowOf(app).nextStartedActivity?.let { next ->
            if (next.component?.className == ReaderActivity::class.java.name) next else { AppRun.start(next); null }
        }
    }
    @Suppress("DEPRECATION")
    return reader.getParcelableExtra<ReadingEngine>("READING_DATA")?.bookId
}

/**
 * Attribution-driven first book: a fresh install opened from a Meta ad's deep link (book_id, campaign) goes
 * through the splash flow and the attribution wait to the main screen, which opens that book in the reader.
 * Its own class: the cold start must be the first of its JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionBookTest {

    /**
     * The link's book opens as soon as the link arrives, well before the attribution wait (20 s of the main looper's clock)
     * ends; with the clock run on past that wait and the attribution client's own timeout, no second reader starts.
     */
    @Test
    fun adDeepLinkOpensItsBookInTheReader() {
        val start = SystemClock.uptimeMillis()
        assertEquals(1002L, firstBookRead(Uri.parse("booktok://open?book_id=1002&campaign=spring_fb_01")))
        val opened = SystemClock.uptimeMillis() - start
        assertTrue("the reader opened after $opened ms", opened < 10_000)
        assertEquals(0, readersUntil(start + 30_000))
    }
}

/** Follows each started activity until [end] of the main looper's clock: the readers started on the way. */
private fun readersUntil(end: Long): Int {
    val app = RuntimeEnvironment.getApplication()
    var readers = 0
    AppRun.until(60) {
        shadowOf(app).nextStartedActivity?.let { next ->
            if (next.component?.className == ReaderActivity::class.java.name) readers++ else AppRun.start(next)
        }
        (SystemClock.uptimeMillis() > end).takeIf { it }
    }
    return readers
}

/**
 * The same link on a later cold start of an install that was opened before (no attribution wait): the main screen opens
 * the link's book in the reader, once. Its own class, for the same reason.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionBookLaterStartTest {

    @Test
    fun adDeepLinkOnALaterStartOpensItsBookOnce() {
        isFirstEnterApp = false
        val start = SystemClock.uptimeMillis()
        assertEquals(1004L, firstBookRead(Uri.parse("booktok://open?book_id=1004&campaign=spring_fb_01")))
        assertEquals(0, readersUntil(start + 30_000))
    }
}

/**
 * The same for a web2app link: its web page put the campaign (JSON naming this app and a book) on the clipboard, which the
 * attribution client reads on the first start; AppsFlyer (the real SDK, offline here) leaves that result as it is.
 * Its own class, for the same reason.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionClipboardBookTest {

    @Test
    fun copiedWeb2AppLinkOpensItsBookInTheReader() {
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null,
            """{"packageName":"${app.packageName}","source":"web2app_fb","book_id":"1003","utm_campaign":"winter_w2a_01"}"""))
        assertEquals(1003L, firstBookRead())
        assertEquals("Web2Apps", userAttributionInfo?.mediaSource)
    }
}
