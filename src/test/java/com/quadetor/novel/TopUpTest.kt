package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import com.quadetor.business.login.userLoginInfo
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.android.billingclient.api.*
import com.brinelin.novel.dsbridge.DWebView
import com.brinelin.novel.ui.NovelWebActivity
import com.quadetor.business.R
import com.quadetor.business.pay.WebPaymentResultActivity
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.pay.billing.GooglePayPurchaseListener
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.tools.business.internalIntent
import com.quadetor.business.widget.me.MeMemberTopView
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyView
import com.quadetor.novel.component.BookTokMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Top up coins, premium membership and restoring missed orders, against the stand-in backend and the real
 * Play Billing library, which finds no Play Store here and answers "not connected" (unpaid). A purchase exists only
 * when a test hands one to the app's own purchase callback; the backend records an order only for a registered one.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun main(): BookTokMainActivity = AppRun.mainWithBooks()

    /** The screens a test followed, closed after it: the app's event bus reaches every started screen, so an earlier test's top-up page would answer this one's taps too. */
    private val followed = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeFollowedScreens() = followed.forEach { it.pause().stop().destroy() }


    @Test
    fun topUpListsBackendSkusPaysNothingWithoutPlayAndCreditsATestsPurchase() {
        val topUp = openTopUp()
        val sku = AppRun.until { skuRow(topUp, "100") }
        AppRun.tapInWindow(sku.findViewById(R.id.main_sku)!!)
        dialog(topUp, "PaymentFailedDialog")
        noLoading(topUp)
        val coins = coins()
        StubBackend.registerPurchase("stub.coins.100", "tok-topup")
        deliver(purchase("stub.coins.100", "tok-topup"))
        assertTrue(AppRun.texts(dialog(topUp, "PaymentSuccessDialog")).any { "100" in it })
        assertEquals(coins + 100, coins())
    }

    /** A SKU tapped twice in a row: the first loading dialog, not up yet when the second replaces it, goes too. */
    @Test
    fun aSkuTappedTwiceLeavesNoLoadingDialog() {
        val topUp = openTopUp()
        val sku = AppRun.until { skuRow(topUp, "100") }.findViewById<View>(R.id.main_sku)!!
        sku.performClick()
        sku.performClick()
        dialog(topUp, "PaymentFailedDialog")
        noLoading(topUp)
    }

    @Test
    fun purchaseTheBackendRefusesShowsFailedAndRestoreWithoutPlayShowsRestoreFailed() {
        val topUp = openTopUp()
        AppRun.until { skuRow(topUp, "500") }.findViewById<View>(R.id.main_sku)!!.performClick()
        dialog(topUp, "PaymentFailedDialog").findViewById<View>(R.id.close_payment)!!.performClick()
        AppRun.until { topUp.supportFragmentManager.findFragmentByTag("PaymentFailedDialog")?.let { null } ?: true }
        val coins = coins()
        deliver(purchase("stub.coins.500", "tok-unregistered"))
        assertEquals(coins, coins())
        // Retry after a purchase that Play returned: the app restores missed orders, but Play can't be reached.
        dialog(topUp, "PaymentFailedDialog").findViewById<View>(R.id.retry)!!.performClick()
        dialog(topUp, "PaymentOrderRestoreFailedDialog")
    }

    @Test
    fun missedPurchasesAreRechargedOnceNotTwiceAndTheRestoreEndsOnce() {
        // The user tried to buy 1200 and 100 coins (unpaid here); Play later holds both purchases, not yet recorded by the backend.
        val topUp = openTopUp()
        AppRun.until { skuRow(topUp, "1200") }.findViewById<View>(R.id.main_sku)!!.performClick()
        dialog(topUp, "PaymentFailedDialog")
        val coins = coins()
        val missed = listOf(purchase("stub.coins.1200", "tok-missed"), purchase("stub.coins.100", "tok-missed-2"))
        missed.forEach { StubBackend.registerPurchase(it.products[0], it.purchaseToken) }
        // What detectReplenishmentOrders does with the unacknowledged purchases Play returns (kept as missed orders, then each
        // handed in), twice over: the restore ends once, after the last order of a pass.
        @Suppress("UNCHECKED_CAST")
        val missedOrders = GooglePayment::class.java.getDeclaredField("missedOrders").apply { isAccessible = true }.get(null) as MutableList<Purchase>
        repeat(2) { pass ->
            ShadowToast.reset()
            missedOrders.apply { clear(); addAll(missed) }
            missed.forEach { runBlocking { GooglePayment.handlerSuspendPurchaseResult(it, true, true) } }
            AppRun.until { ShadowToast.shownToastCount().takeIf { it > 0 } }
            assertEquals("pass $pass", 1 to "Restore completed", ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast())
        }
        assertEquals(coins + 1300, coins())
    }

    @Test
    fun restoreLinkCreditsThePurchasesPlayHoldsAndEndsWithoutTheLoadingDialog() {
        val topUp = openTopUp()
        AppRun.until { skuRow(topUp, "100") }
        val coins = coins()
        val held = listOf(purchase("stub.coins.1200", "tok-held"), purchase("stub.coins.100", "tok-held-2"))
        held.forEach { StubBackend.registerPurchase(it.products[0], it.purchaseToken) }
        val real = playClient(PlayHolding(held.toMutableList()))
        try {
            ShadowToast.reset()
            // The "Restore" link in the tips, the page's last row.
            topUp.binding.topUpRv.run { scrollToPosition(adapter!!.itemCount - 1) }
            val tips = AppRun.until { topUp.findViewById<TextView>(R.id.tips) }
            (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java).first().onClick(tips)
            AppRun.until { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Restore completed" } }
            assertEquals(coins + 1300, coins())
            noLoading(topUp)
        } finally {
            playClient(real)
        }
    }

    /** Play holding purchases that the app hasn't recorded: connected, it answers the in-app query with them and forgets each one consumed. */
    private class PlayHolding(val held: MutableList<Purchase>) : BillingClient() {
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun isReady() = true
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = // zza(): the query's product type
            l.onQueryPurchasesResponse(ok, if (p.zza() == ProductType.INAPP) held.toList() else emptyList())
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {
            held.removeAll { it.purchaseToken == p.purchaseToken }
            l.onConsumeResponse(ok, p.purchaseToken)
        }
        // Not asked in a restore.
        override fun getConnectionState(): Int = TODO()
        override fun isFeatureSupported(f: String): BillingResult = TODO()
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = TODO()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() = TODO()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }

    /** Puts [client] in place of the app's Play client (a final field of GooglePayment) and gives back the one there before. */
    private fun playClient(client: BillingClient): BillingClient {
        val f = GooglePayment::class.java.getDeclaredField("billingClient")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val (base, offset) = unsafe.staticFieldBase(f) to unsafe.staticFieldOffset(f)
        return (unsafe.getObject(base, offset) as BillingClient).also { unsafe.putObject(base, offset, client) }
    }

    @Test
    fun premiumMemberFromMeTabSubscribesOnlyWithATestsPurchase() {
        val main = main()
        main.binding.navView.realSelectMe()
        val me = AppRun.until { allViews(main.window.decorView).filterIsInstance<MeMemberTopView>().firstOrNull() }
        me.findViewById<View>(R.id.ll_go_subscription)!!.performClick()
        val premium = follow(PremiumMemberActivity::class.java)
        // The subscription skus from the backend, in the sku strip (until they come, the page holds one placeholder sku with
        // an empty id): the user picks the first, then taps subscribe. The strip sits in a row of the outer list, which the
        // user info rebinds: lay it out as the screen would and tap again until the pick holds.
        val sku = AppRun.until {
            allViews(premium.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstNotNullOfOrNull { strip ->
                (strip.adapter as? com.quadetor.business.component.adapter.vip.PremiumMemberSkuAdapter)?.getAllData()
                    ?.takeIf { it.isNotEmpty() && it.all { s -> s.skuId.isNotEmpty() } }?.let { skus ->
                        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
                        strip.layout(0, 0, 1080, 400)
                        strip.getChildAt(0)?.performClick()
                        skus[0].skuId
                    }
            }?.takeIf { it == premium.findViewById<SubsEnjoyView>(R.id.view_subs_enjoy)!!.sku?.skuId }
        }
        premium.findViewById<View>(R.id.view_subs_enjoy)!!.performClick()
        dialog(premium, "PaymentFailedDialog")
        noLoading(premium)
        assertEquals(false, user().isVip)
        StubBackend.registerPurchase(sku, "tok-sub")
        deliver(purchase(sku, "tok-sub", sub = true))
        AppRun.until { user().isVip.takeIf { it } }
    }

    @Test
    fun webPaymentRaisedByThePageAnswersThePageItsResult() {
        val main = main()
        internalIntent("WEB_INAPP", "http://127.0.0.1/pay.html", null, main, "test")
        val web = follow(NovelWebActivity::class.java)
        val page = web.findViewById<DWebView>(com.brinelin.novel.R.id.novel_web)!!
        // What the page's script does: _dsbridge.call("appStart", {data: {data: <route json>}, _dscbstub: <callback>}).
        val bridge = shadowOf(page).getJavascriptInterface("_dsbridge") as DWebView.InnerJavascriptInterface
        fun pay(sku: String, callback: String) = bridge.call("appStart", JSONObject().put("_dscbstub", callback).put("data", JSONObject()
            .put("from", "web").put("data", JSONObject().put("target_page", "PAYMENT").put("value", sku).toString())).toString())
        // A sku the backend doesn't sell: the page is told at once.
        pay("no.such.sku", "cb0")
        assertTrue(AppRun.until { shadowOf(page).lastEvaluatedJavascript?.takeIf { "cb0" in it } }.contains("""\"state\":false"""))
        // A sku on sale: Play is not there, so the result screen opens with the payment-failed dialog, whose close tells the page.
        pay("stub.coins.100", "cb1")
        follow(WebPaymentResultActivity::class.java)
        AppRun.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_cancel) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_subscribe_fail_help)!!.performClick()
        assertTrue(AppRun.until { shadowOf(page).lastEvaluatedJavascript?.takeIf { "cb1" in it } }.contains("""\"state\":false"""))
        // Paid: the page asks again; after Play's unpaid answer (its result screen left unopened) Play reports the test's own
        // purchase paid, and the success screen's confirm tells the page, with the order.
        pay("stub.coins.100", "cb2")
        AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WebPaymentResultActivity::class.java.name } }
        StubBackend.registerPurchase("stub.coins.100", "tok-web")
        deliver(purchase("stub.coins.100", "tok-web"))
        follow(WebPaymentResultActivity::class.java)
        AppRun.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_subscribe_ok) }.performClick()
        val paid = AppRun.until { shadowOf(page).lastEvaluatedJavascript?.takeIf { "cb2" in it } }
        assertTrue(paid, """\"state\":true""" in paid && "GPA.tok-web" in paid)
    }

    private fun openTopUp(): BtTopUpActivity {
        val main = main()
        internalIntent("TOP_UP", null, null, main, "Home")
        return follow(BtTopUpActivity::class.java)
    }

    private fun skuRow(a: Activity, coins: String): View? =
        allViews(a.window.decorView).firstOrNull { it.findViewById<View>(R.id.main_sku) != null && it !is androidx.recyclerview.widget.RecyclerView && AppRun.texts(it).contains(coins) }

    internal fun purchase(product: String, token: String, sub: Boolean = false) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.quadetor.novel","productId":"$product","purchaseTime":1,"purchaseState":0,""" +
            """"purchaseToken":"$token","quantity":1,"acknowledged":false${if (sub) ",\"autoRenewing\":true" else ""}}""", "test-signature")

    /** Hands the purchase to the app's own Play Billing callback, as Play would after a paid flow. */
    internal fun deliver(p: Purchase) = GooglePayPurchaseListener().onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(p))

    private fun user() = runBlocking { UserRepository().requestUserInfo()!! }
    private fun coins() = user().coins

    /** The payment loading dialog is gone (or never stayed). */
    private fun noLoading(a: FragmentActivity) = AppRun.until { (a.supportFragmentManager.findFragmentByTag("PaymentLoadingDialog") == null).takeIf { it } }

    private fun dialog(a: FragmentActivity, tag: String): View = AppRun.until { a.supportFragmentManager.findFragmentByTag(tag)?.view }

    private fun <A : Activity> follow(cls: Class<A>): A {
        val intent = AppRun.until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == cls.name } }
        @Suppress("UNCHECKED_CAST")
        return AppRun.start(intent).also { followed += it }.get() as A
    }

    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
