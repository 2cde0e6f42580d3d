package com.quadetor.novel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.component.ui.DeleteAccountActivity
import com.quadetor.business.component.ui.EditContentActivity
import com.quadetor.business.component.ui.PreviewPictureActivity
import com.quadetor.business.component.ui.SeeMoreActivity.Companion.launchSeeMoreActivity
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.component.ui.language.LanguageChangeActivity
import com.quadetor.business.component.ui.language.LanguageChangingActivity
import com.quadetor.business.component.ui.language.NoteLanguageActivity
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.component.ui.vip.DetailActivity
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.enums.ShelfEditType
import com.quadetor.business.pay.WebPaymentResultActivity
import com.quadetor.business.tools.me.startJoin
import com.quadetor.novel.AppRun.views
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/**
 * Each activity of com.quadetor.business opens from its own launch function (the call the app makes) and shows its
 * content. Not in the walk: ReadingReminderActivity (nothing starts it, and its list is never filled) and FullScreenActivity
 * (an empty full-screen-intent target whose helper nothing calls).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityWalkTest {

    /**
     * Read again on each use, since Robolectric makes a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Matches only a TextView's whole text: shows("100") needs a view whose text is exactly "100",
     * not one that only contains it.
     */
    private fun shows(text: String): (Activity) -> Boolean = { text in AppRun.texts(it.window.decorView) }

    @Test
    fun eachBusinessActivityOpensFromItsLaunchAndShowsItsContent() {
        // Started from the launcher on a JVM's first test, or directly once a user is logged in,
        // as AppRun.mainController chooses.
        val main = AppRun.mainScreen()
        // Until the featured books arrive, the main screen's own views are not all laid out, and
        // the second step needs its view_more_column button.
        AppRun.until { AppRun.find(main.window.decorView, "The Quiet Detective") }
        // Drains the intents queued during start-up, so each nextStartedActivity in the loop is
        // the one its launch call started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The step that opens TagActivity reads this as the CommonDiscoverActivity from the step
        // before it, so the list's order matters.
        var last: Activity = main
        // Each pair is a launch call and a content check on the activity that call started. A
        // launch may return a value, which is ignored.
        val walk: List<Pair<() -> Any?, (Activity) -> Boolean>> = listOf(
            { BtTopUpActivity.launchTopUpActivity(main, "walk") } to shows("100"),
            { AppRun.until { views(main.window.decorView).firstOrNull { it.id == R.id.view_more_column && it.isShown } }.performClick() } to shows("Ember Crown"),
            { (last as CommonDiscoverActivity).pageData.first { it.bookName == "Ember Crown" }.tagInfos!!.let { TagActivity.launch(it[0].tagName, "walk", 0, ArrayList(it)) } } to shows("#Magic"),
            { main.launchSeeMoreActivity("walk", titleBar = "More like this") } to shows("More like this"),
            { ActivityUtils.startActivity(DeleteAccountActivity::class.java) } to shows("Your account data will be erased"),
            { LiveDataBus.postLong("READ_EXIT_FOLLOW_BOOK", 1001L); AppRun.until { ShadowToast.getTextOfLatestToast() }   // the reader's follow on exit
                // The toast is awaited first, so the follow posted on the bus has been handled
                // before the favorites editor reads its list.
                EditContentActivity.launchEditAct(main, ShelfEditType.FAVORITES.value) } to shows("The Lighthouse Letters"),
            { PreviewPictureActivity.launchPreviewPicture(main, StubBackend.config().getProperty("api.host") + "/stub/cover/walk") } to
                { it.findViewById<ImageView>(R.id.photo_view).drawable != null },
            { InboxActivity.launchInbox(main, "INBOX") } to shows("Welcome"),
            { SearchActivity.launchSearch(main, "walk") } to shows("The Quiet Detective"),
            { LanguageChangeActivity.startLanguageChangeActivity(main) } to shows("Español"),
            { LoginActivity.launchLoginActivity(main, "me") } to shows("By logging in you agree to our Privacy Policy & Terms of Service"),
            { ActivityUtils.startActivity(QAActivity::class.java) } to shows("What are coins and bonus?"),
            { DetailActivity.launchDetailActivity(main, "walk") } to { AppRun.texts(it.window.decorView).any { t -> t.matches(Regex("\\+\\d+")) } },   // a points income row: the newest first, and the start's offers may have paid a task before
            { TransferActivity.launchTransferActivity(main, "walk") } to shows("Read every chapter free for 3 days"),
            { PremiumMemberActivity.launchPremiumMemberActivity(main, "walk") } to shows("Unlimited free reading"),
            { MyWalletActivity.launchMyWallet(main, "walk") } to shows("Coins"),
            { startJoin(main) } to shows("PageNest"),
            { WebPaymentResultActivity.startResult(main, false, null, false) } to   // the failure dialog, with its help (the way out)
                { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_subscribe_fail_help)?.isShown == true },
            { LanguageChangingActivity.startLanguageChangingActivity(main) } to { it.window.decorView.findViewWithTag<View>("LanguageChangingActivity") != null },   // its loading view
            { NoteLanguageActivity.startNoteLanguageActivity("es") } to shows("Switch to Español"),
        )
        // Steps run in list order and share the single main screen and the same application.
        for ((launch, content) in walk) {
            // Most launches only queue an intent with the shadow application; nothing is created
            // until the next line starts it.
            launch()
            // Waits up to 10 s for the started intent, builds and sets up its activity, and makes
            // it the front activity for the check and the next step.
            last = AppRun.start(AppRun.until(10) { shadowOf(app).nextStartedActivity }).get()
            // takeIf turns false into null, so until keeps polling for up to 10 s instead of
            // returning at once.
            runCatching { AppRun.until(10) { content(last).takeIf { it } } }.onFailure {
                // Rethrows with the activity's class name and every non-blank text it shows, so a
                // failed step names what was on screen; the timeout is kept as the cause.
                throw AssertionError("${last.javaClass.simpleName} shows ${AppRun.texts(last.window.decorView).filter { t -> t.isNotBlank() }}", it)
            }
        }
    }
}
