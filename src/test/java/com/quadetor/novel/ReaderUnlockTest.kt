package com.quadetor.novel

import android.view.View
import android.view.ViewGroup
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestLogin
import com.quadetor.read.R
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.retrofit.ReadingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 16-18: unlocking a locked chapter with coins, by a rewarded ad and by subscription, against the stand-in backend, ads and billing. */
@RunWith(RobolectricTestRunner::class)
class ReaderUnlockTest {

    @Before
    fun utilcode() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun balance() = runBlocking { UserRepository().requestUserInfo()!!.let { it.coins + it.bonus } }

    /** A new anonymous account (the backend's new-user bonus of 50) on the main screen. */
    private fun newUserOnMain() = ReaderRun.main().also { runBlocking { requestLogin(resignInAble = true) } }

    /** Chapter 4 of Ember Crown (30 coins) for a user who spent 30 of the 50 elsewhere: the reader shows it locked. */
    private fun lockedChapter(): ReaderActivity {
        val main = newUserOnMain()
        runBlocking {
            RetrofitNetwork.retrofit.create(ReadingService::class.java)
                .requestUnlockChapterService(ChapterUnlockRequest(1009, 100903, eventDto = com.alibaba.fastjson.JSONObject()))
        }
        val reader = ReaderRun.open(main, 1004, chapterNo = 4)
        ReaderRun.shows(reader, "Bargain")
        AppRun.until { reader.findViewById<View>(R.id.rv_sku)?.takeIf { it.isShown } }
        return reader
    }

    @Test
    fun aLockedChapterOpensWithCoinsAndStaysLockedWhenTheyAreShort() {
        val main = newUserOnMain()
        val reader = ReaderRun.open(main, 1009, chapterNo = 3)
        ReaderRun.shows(reader, "Seven")
        assertEquals(20L, balance())
        val locked = ReaderRun.open(main, 1004, chapterNo = 4)
        ReaderRun.shows(locked, "Bargain")
        AppRun.until { locked.findViewById<View>(R.id.rv_sku)?.takeIf { it.isShown } }
        assertFalse(locked.readerContext.currentChapter!!.unLocked)
        assertEquals(20L, balance())
    }

    @Test
    fun aRewardedAdThatDoesNotFillReachesTheUnlockFailure() {
        val reader = lockedChapter()
        ShadowToast.reset()
        reader.findViewById<View>(R.id.chapter_watch_video).performClick()
        val shown = AppRun.until(40) {
            ReaderRun.fragments(reader)?.firstOrNull { "Retry" in it || "Fail" in it || "Tired" in it }
                ?: ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
                ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.javaClass?.name
        }
        println("AD FAILURE SHOWN: $shown; fragments ${ReaderRun.fragments(reader)}")
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
    }

    @Test
    fun subscribingFromTheReaderIsUnpaidAndTheChapterStaysLocked() {
        val reader = lockedChapter()
        reader.binding.settingPanel.invokeVisibility()
        val subs = reader.findViewById<View>(R.id.reader_subs_enter)
        runCatching { AppRun.until(3) { subs.takeIf { it.isShown } } }
        println("SUBS ENTER shown=${subs.isShown}")
        if (subs.isShown) subs.performClick()
        else (reader.findViewById<ViewGroup>(R.id.rv_sku).getChildAt(0)).performClick()
        val shown = AppRun.until(40) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.javaClass?.name
                ?: ReaderRun.fragments(reader)?.firstOrNull { "Fail" in it }
        }
        println("SUBS FAILURE SHOWN: $shown; fragments ${ReaderRun.fragments(reader)}")
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
    }
}
