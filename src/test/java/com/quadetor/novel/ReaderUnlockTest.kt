package com.quadetor.novel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.applovin.sdk.AppLovinSdk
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
import org.robolectric.Shadows.shadowOf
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

    /**
     * The rewarded unlock asks AppLovin MAX (the real SDK: offline it never answers a load) once the app's own start-up
     * init of it is done; the loader's wait runs out and the reader's unlock listener tells the user. (Asked before that
     * init ends, the Ad facade's init check reports LoadFailed instead: ad_toast_load_failed, a race not tested here.)
     */
    @Test
    fun aRewardedAdThatDoesNotFillReachesTheUnlockFailure() {
        val reader = lockedChapter()
        AppRun.until { AppLovinSdk.getInstance(reader).isInitialized.takeIf { it } }
        ShadowToast.reset()
        reader.findViewById<View>(R.id.chapter_watch_video).performClick()
        val tooLong = reader.getString(com.quadetor.business.R.string.ad_toast_ad_time_out)
        AppRun.until(40) { shadowOf(reader.application).shownToasts.firstOrNull { toastText(it) == tooLong } }
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
    }

    /** ToastUtils shows its text in a view of its own, which ShadowToast's text does not see. */
    private fun toastText(t: Toast) = t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun subscribingFromTheReaderIsUnpaidAndTheChapterStaysLocked() {
        val reader = lockedChapter()
        reader.binding.settingPanel.invokeVisibility()
        val subs = reader.findViewById<View>(R.id.reader_subs_enter)
        runCatching { AppRun.until(3) { subs.takeIf { it.isShown } } }
        if (subs.isShown) subs.performClick()
        else AppRun.until { reader.findViewById<ViewGroup>(R.id.rv_sku).getChildAt(0) }.performClick()   // the backend's first sku, once listed
        AppRun.until(40) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.javaClass?.name
                ?: ReaderRun.fragments(reader)?.firstOrNull { "Fail" in it }
        }
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
    }
}
