package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import com.quadetor.business.login.userLoginInfo
import org.junit.Before
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.business.network.request.parseUserConvertPoints
import com.quadetor.business.network.request.requestBonusIncome
import org.junit.Assert.assertEquals
import com.quadetor.business.R
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.component.ui.vip.DetailActivity
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.tools.business.internalIntent
import com.quadetor.business.widget.me.MeMemberTopView
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.retrofit.ReadingService
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.Purchase
import com.quadetor.business.pay.billing.GooglePayment
import stubs.backend.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Points (transfer page with the backend's plans, redeem, points detail and its empty consume page) and the wallet
 * history pages and its Top up. Each test runs as its own new user: a redeem leaves points and bonus that another test's sums would meet.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun main(): BookTokMainActivity = AppRun.mainWithBooks()


    @Test
    fun transferFromMeTabListsBackendPlansRefusesShortPointsAndDetailShowsPointsIncome() {
        AppRun.newUser()
        val main = main()
        main.binding.navView.realSelectMe()
        AppRun.until { allViews(main.window.decorView).filterIsInstance<MeMemberTopView>().firstOrNull() }
            .findViewById<View>(R.id.tv_transfer)!!.performClick()
        val transfer = follow(TransferActivity::class.java)
        AppRun.until { AppRun.texts(transfer.window.decorView).takeIf { "Read every chapter free for 3 days" in it && "Exchange points for 50 bonus" in it } }
        allViews(transfer.window.decorView).first { it.id == R.id.tv_redeem }.performClick()
        val exchange = AppRun.until { ShadowDialog.getLatestDialog() }
        exchange.findViewById<View>(R.id.tv_redeem)!!.performClick()
        AppRun.until { transfer.supportFragmentManager.findFragmentByTag("InsufficientPointsDialog") }
        transfer.findViewById<View>(R.id.tv_detail)!!.performClick()
        val detail = follow(DetailActivity::class.java)
        // The day's check-in points (their amount depends on the weekday), as the points income page lists them.
        AppRun.until { AppRun.texts(detail.window.decorView).firstOrNull { it.matches(Regex("\\+\\d+")) } }
        // No points spent: the consume page shows its empty state.
        detail.findViewById<View>(R.id.consume).performClick()
        AppRun.until { allViews(detail.window.decorView).firstOrNull { it.id == R.id.ll_empty && it.isShown } }
    }

    @Test
    fun walletRouteShowsCoinsIncomeAndConsumeFromTheBackendAndItsSwitchTheBonusList() {
        AppRun.newUser()
        val main = main()
        // A test's purchase of 100 coins, recorded by the backend through the app's order handling.
        buy("stub.coins.100", "tok-wallet")
        // The reader's unlock calls: bonus goes first, then the third chapter takes coins.
        val reading = RetrofitNetwork.retrofit.create(ReadingService::class.java)
        runBlocking { listOf(1001L to 100103L, 1001L to 100104L, 1002L to 100203L).forEach { (book, chapter) ->
            reading.requestUnlockChapterService(ChapterUnlockRequest(book, chapter, eventDto = com.alibaba.fastjson.JSONObject())) } }
        internalIntent("WALLET", null, null, main)
        val wallet = follow(MyWalletActivity::class.java)
        AppRun.until { AppRun.texts(wallet.window.decorView).firstOrNull { it == "90" } }
        // The header names each number: Coins before the coins, Bonus before the bonus.
        assertEquals("Top up Coins 90 Bonus 0", allViews(wallet.findViewById(R.id.view_top_wallet)).filter { it is TextView && it.isShown }.joinToString(" ") { (it as TextView).text })
        // The coins income page lists the one recharge; its consume page, opened after it, the coins the third chapter took.
        AppRun.until { AppRun.texts(wallet.window.decorView).firstOrNull { it == "+100" } }
        allViews(wallet.window.decorView).first { it.id == R.id.consume }.performClick()
        AppRun.until { AppRun.texts(wallet.window.decorView).firstOrNull { it == "-10" } }
        // The Coins/Bonus switch drops down its list; "Bonus" shows the bonus income, the new user's gift first.
        AppRun.tapInWindow(wallet.findViewById(R.id.layout_currency))
        val currencies = AppRun.until { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        AppRun.tapInWindow(currencies.contentView.findViewById(R.id.just_owned))
        AppRun.until { allViews(wallet.window.decorView).firstOrNull { it is TextView && it.text.toString() == "REGISTER" && it.isShown } }
        // The wallet's Top up opens the top-up screen from the wallet.
        AppRun.tapInWindow(wallet.findViewById(R.id.button_top_up))
        assertEquals("wallet", follow(BtTopUpActivity::class.java).intent.getStringExtra("PAGER_SOURCE"))
    }

    @Test
    fun redeemingTheBonusPlanShowsTheExpiryOfTheBonusItGrants() {
        AppRun.newUser()
        val main = main()
        // Points for the 200-point bonus plan: a test's purchase of 500 coins, turned into points as the app's currency update does.
        buy("stub.coins.500", "tok-redeem")
        runBlocking { parseUserConvertPoints() }
        main.binding.navView.realSelectMe()
        AppRun.until { allViews(main.window.decorView).filterIsInstance<MeMemberTopView>().firstOrNull() }
            .findViewById<View>(R.id.tv_transfer)!!.performClick()
        val transfer = follow(TransferActivity::class.java)
        // The plan's own row (the innermost view that holds its words and a redeem button).
        val plan = AppRun.until { allViews(transfer.window.decorView).lastOrNull { it.findViewById<View>(R.id.tv_redeem) != null && "Exchange points for 50 bonus" in AppRun.texts(it) } }
        // The list scrolled to the plan's button, as a user's swipe brings it up, and tapped.
        val redeem = plan.findViewById<View>(R.id.tv_redeem)!!
        redeem.requestRectangleOnScreen(Rect(0, 0, redeem.width, redeem.height), true)
        AppRun.tapInWindow(redeem)
        AppRun.tapInWindow(AppRun.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_redeem) })
        val expires = AppRun.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_have_expires)?.takeIf { it.text.isNotEmpty() } }
        // The granted bonus, as the backend keeps it in the bonus income.
        val bonus = runBlocking { requestBonusIncome(1, 20) }!!.list!!.first { it?.bonusSource == "POINTS_REDEEM" }!!
        // It lasts the plan's 10 days (rewardValidityType "day", rewardValidityTime 10).
        assertEquals(10 * 86_400_000L, bonus.pastTime - bonus.entryTime)
        assertEquals("Expires on " + TimeUtils.millis2String(bonus.pastTime, TimeUtils.getSafeDateFormat("dd-MM-yyyy HH:mm")), expires.text.toString())
    }

    /** A test's purchase of [product], recorded by the backend through the app's order handling. */
    internal fun buy(product: String, token: String) {
        StubBackend.registerPurchase(product, token)
        runBlocking { GooglePayment.handlerSuspendPurchaseResult(Purchase("""{"orderId":"GPA.$token","productId":"$product",""" +
            """"purchaseState":0,"purchaseToken":"$token","quantity":1}""", "test-signature"), true, false) }
    }

    private fun <A : Activity> follow(cls: Class<A>): A {
        val intent = AppRun.until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == cls.name } }
        @Suppress("UNCHECKED_CAST")
        return AppRun.start(intent).get() as A
    }

    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
