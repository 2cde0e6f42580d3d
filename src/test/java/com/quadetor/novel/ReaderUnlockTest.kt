package com.quadetor.novel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.applovin.mediation.MaxError
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.loader.MaxRewardLoader
import com.quadetor.business.commercialize.unitIds.chapterUnLockReward
import com.quadetor.business.server_config.abtest.ABCommonUserType
import com.quadetor.business.server_config.abtest.readChapterUnlockStyle
import com.quadetor.business.component.dialog.vips.ad.MoreAdKey
import com.quadetor.business.component.dialog.vips.ad.checkSubRemoveAdDialog
import com.quadetor.business.component.dialog.vips.ad.moreAdSku
import com.quadetor.business.component.dialog.vips.ad.moreAddUpTime
import com.quadetor.business.login.lastLoginUUIDCache
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestLogin
import com.quadetor.read.R
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.retrofit.ReadingService
import com.quadetor.read.viewmodel.data.BatchUnlockRevenueEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import stubs.backend.StubBackend
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.time.Duration

/** Unlocking a locked chapter with coins, by a rewarded ad and by subscription, against the stand-in backend, ads and billing. */
@RunWith(RobolectricTestRunner::class)
class ReaderUnlockTest {

    @Before
    fun utilcode() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The readers a test opened, closed after it: the app's event bus reaches every started screen, so an earlier test's
     * readers would answer this one's unlock tap too, each with a request of its own for the one unlock ad (and the loader
     * that a finished one makes shows no waiting dialog).
     */
    @Before
    fun noReadersYet() = ReaderRun.opened.clear()

    @After
    fun closeOpenedReaders() = ReaderRun.opened.forEach { it.pause().stop().destroy() }

    @After
    fun maxInitialized() = AppRun.maxInitialized()

    private fun balance() = runBlocking { UserRepository().requestUserInfo()!!.let { it.coins + it.bonus } }

    /** A new anonymous account (the backend's new-user bonus of 50) on the main screen; without the last uuid kept, which would log the last account in again. */
    private fun newUserOnMain() = ReaderRun.main().also { lastLoginUUIDCache = ""; runBlocking { requestLogin(resignInAble = true) } }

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
        AppRun.maxInitialized()
        ShadowToast.reset()
        reader.findViewById<View>(R.id.chapter_watch_video).performClick()
        val tooLong = reader.getString(com.quadetor.business.R.string.ad_toast_ad_time_out)
        AppRun.until(40) { shadowOf(reader.application).shownToasts.firstOrNull { toastText(it) == tooLong } }
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
    }

    /**
     * In the unlock test's group A, the rewarded unlock's failure to fill (MAX answers no load offline, so the test gives the
     * loader the network's failure, as GiftTest gives it a reward) closes the waiting dialog at once, not when its wait runs out.
     */
    @Test
    fun aRewardedUnlockThatFailsToFillClosesItsWaitingDialog() {
        val reader = lockedChapter()
        AppRun.maxInitialized()
        // Ad's loaders outlive the test's app, as a process's do not: the earlier tests' readers' ones go, so this reader gets its own
        val loaders = Ad::class.java.getDeclaredField("loaders").apply { isAccessible = true }.get(Ad) as MutableMap<*, *>
        loaders.clear()
        readChapterUnlockStyle = ABCommonUserType.A.uid
        try {
            reader.findViewById<View>(R.id.chapter_watch_video).performClick()
            // the waiting dialog that the unlock's loader shows and holds
            val dialogRef = MaxRewardLoader::class.java.getDeclaredField("dialogRef").apply { isAccessible = true }
            val loader = AppRun.until { loaders[chapterUnLockReward.encodingKey()] as MaxRewardLoader? }
            val waiting = AppRun.until { ((dialogRef.get(loader) as WeakReference<*>?)?.get() as BaseDialog.Builder<*>?)?.dialog?.takeIf { it.isShowing } }
            val error = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaxError::class.java)) { _, m, _ ->
                when (m.returnType) { Int::class.javaPrimitiveType -> 204; Long::class.javaPrimitiveType -> 0L; else -> null }
            } as MaxError
            loader.onAdLoadFailed(chapterUnLockReward.adUnitId, error)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(waiting.isShowing)
        } finally {
            readChapterUnlockStyle = ABCommonUserType.B.uid
        }
    }

    /** The one-more-ad batch unlock (posted as a watched ad's close posts it) unlocks the locked chapter shown, which then reads whole. */
    @Test
    fun aBatchAdUnlockUnlocksTheChapterShown() {
        val reader = lockedChapter()
        LiveDataBus.postObject("INFORM_ONE_MORE_AD_UNLOCK", BatchUnlockRevenueEntity::class.java, BatchUnlockRevenueEntity(unlockSuccess = true))
        ReaderRun.shows(reader, "the dragon laughed until the walls shook")
    }

    /** ToastUtils shows its text in a view of its own, which ShadowToast's text does not see. */
    private fun toastText(t: Toast) = t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * A subscription bought from the locked chapter's plans: Play isn't there (unpaid), so the reader shows its failure
     * dialog; then a purchase handed to the app's own Play Billing callback (as TopUpTest does) makes the
     * user VIP on the backend, the reader shows its success dialog and, once closed, the chapter reads whole.
     */
    @Test
    fun subscribingFromALockedChapterFailsUnpaidAndUnlocksItOncePaid() {
        val reader = lockedChapter()
        val plans = reader.findViewById<ViewGroup>(R.id.rv_sku)
        AppRun.until { plans.getChildAt(0) }.performClick()
        AppRun.until(40) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.quadetor.business.R.id.tv_dialog_subscribe_retry) != null } }
        AppRun.until { ReaderRun.fragments(reader)?.none { it == "PaymentLoadingDialog" }?.takeIf { it } }
        assertFalse(reader.readerContext.currentChapter!!.unLocked)
        val sku = reader.currentSku!!
        assertTrue(sku.isSubSku())
        StubBackend.registerPurchase(sku.skuId, "tok-reader-sub")
        TopUpTest().run { deliver(purchase(sku.skuId, "tok-reader-sub", sub = true)) }
        val success = AppRun.until(40) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.quadetor.business.R.id.tv_subscribe_ok) != null } }
        assertTrue(runBlocking { UserRepository().requestUserInfo()!!.isVip })
        success.findViewById<View>(com.quadetor.business.R.id.tv_subscribe_ok).performClick()
        // The plan carries no chapter, so the reader opens the book again; the chapter that was locked now reads whole.
        ReaderRun.follow()
        val again = ReaderRun.open(ReaderRun.main(), 1004, chapterNo = 4)
        ReaderRun.shows(again, "the dragon laughed until the walls shook")
        assertFalse(again.findViewById<View>(R.id.rv_sku)?.isShown == true)
    }

    /**
     * The reading banner's remove-ad (shown on a free chapter's page), tapped inside the window, opens the remove-ads offer
     * with the reader's plans; a plan row tapped inside the window closes it and starts the purchase: unpaid, the failure
     * dialog; a test's own purchase makes the user VIP.
     */
    @Test
    fun theReadingBannersRemoveAdOfferBuysAPlanFromItsRow() {
        val reader = ReaderRun.open(newUserOnMain(), 1009, chapterNo = 2)
        AppRun.tapInWindow(AppRun.until { reader.findViewById<View>(com.quadetor.business.R.id.remove_ad)?.takeIf { it.isShown && reader.readerContext.readerSkuList.isNotEmpty() } })
        val tired = AppRun.until { (reader.supportFragmentManager.findFragmentByTag("TiredAdsDialog") as TiredAdsDialog?)?.takeIf { it.view != null } }
        val rows = AppRun.until { tired.binding.rvSku.takeIf { it.childCount > 0 && it.adapter?.itemCount == reader.readerContext.readerSkuList.size } }
        AppRun.tapInWindow(rows.getChildAt(rows.childCount - 1))
        ReaderRun.dialog(com.quadetor.business.R.id.tv_dialog_subscribe_retry)
        AppRun.until { ReaderRun.fragments(reader)?.none { it == "PaymentLoadingDialog" || it == "TiredAdsDialog" }?.takeIf { it } }
        val sku = reader.currentSku!!
        assertEquals("read_banner_close", sku.from)
        StubBackend.registerPurchase(sku.skuId, "tok-tired-ads")
        TopUpTest().run { deliver(purchase(sku.skuId, "tok-tired-ads", sub = true)) }
        val ok = ReaderRun.dialog(com.quadetor.business.R.id.tv_subscribe_ok).findViewById<View>(com.quadetor.business.R.id.tv_subscribe_ok)
        assertTrue(runBlocking { UserRepository().requestUserInfo()!!.isVip })
        // OK finishes the reader and opens the book again, once.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        AppRun.tapInWindow(ok)
        AppRun.until { reader.isFinishing.takeIf { it } }
        assertEquals(1, generateSequence { app.nextStartedActivity }.count { it.component?.className == ReaderActivity::class.java.name })
    }

    /**
     * The remove-ads offer that the reader shows once full-screen ads have run five minutes (none fill here: the test adds
     * the time up and asks as an ad's close does): unpaid, its buy, tapped inside the window, ends in the failure dialog;
     * a test's own purchase turns ads off and closes the offer.
     */
    @Test
    fun theReadersRemoveAdsOfferFailsUnpaidAndTurnsAdsOffOncePaid() {
        val reader = ReaderRun.open(newUserOnMain(), 1009, chapterNo = 2)
        moreAddUpTime = MoreAdKey.MORE_AD_MINUTE
        checkSubRemoveAdDialog("SHOW_READ_PAGE")
        val offer = AppRun.until { reader.supportFragmentManager.findFragmentByTag("SubRemoveAdDialog")?.view?.takeIf { it.isLaidOut } }
        AppRun.tapInWindow(offer.findViewById(com.quadetor.business.R.id.clv_be_free))
        ReaderRun.dialog(com.quadetor.business.R.id.tv_dialog_subscribe_retry)
        AppRun.until { ReaderRun.fragments(reader)?.none { it == "PaymentLoadingDialog" }?.takeIf { it } }
        val sku = moreAdSku!!.skuId
        StubBackend.registerPurchase(sku, "tok-remove-ads")
        TopUpTest().run { deliver(purchase(sku, "tok-remove-ads", sub = true)) }
        AppRun.until { ReaderRun.fragments(reader)?.none { it == "SubRemoveAdDialog" }?.takeIf { it && Ad.isSubUser() } }
    }
}
