package com.quadetor.novel

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.attribution.UserAttributionInfo
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.loader.MaxRewardLoader
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.regainSignInAdUnit
import com.quadetor.business.commercialize.unitIds.taskAdUnit
import com.quadetor.business.component.ui.web.SimpleWebActivity
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.dialog.sign.DailyCheckInDialog
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.GiftsTaskRepo
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.service.GiftsTaskService
import com.quadetor.business.widget.gifts.BubbleView
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.GiftActivity
import com.quadetor.novel.component.fragment.GiftFragment
import com.quadetor.novel.lifecycle.ActivityRecordManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import com.quadetor.business.R as BR

/**
 * The rewards: the daily check-in and the gift tab's tasks, rating the app from its task, the check-in
 * reminder notification. Every other reward of the gift page waits for a rewarded video, which the stand-ins never fill:
 * where a test watches one to its end, it hands the reward to the app's own AppLovin MAX listener, as AppLovin would.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's
     * application. The gift tab's bubbles animate without a pause, so an unpaused Choreographer (which moves the clock on at
     * every frame it is asked for) never lets the looper go idle: frames come as the test moves the clock.
     */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun maxInitialized() = AppRun.maxInitialized()

    private fun giftTab(main: BookTokMainActivity): GiftFragment {
        main.findViewById<View>(R.id.gift_tab).performClick()
        assertEquals(2, main.findViewById<ViewPager2>(R.id.main_container).currentItem)
        return AppRun.until { main.supportFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull { it.taskListAdapter != null } }
    }

    private fun tasks(type: String) = runBlocking {
        GiftsTaskRepo(RetrofitNetwork.retrofit.create(GiftsTaskService::class.java)).getTaskRewards()!!
            .first { it.taskType == type }.taskRewardList!!.filterNotNull()
    }

    private fun user() = runBlocking { UserRepository().requestUserInfo()!! }

    private fun rowIn(list: RecyclerView, title: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> AppRun.texts(v).any { it.startsWith(title) } }

    private fun row(list: RecyclerView, title: String): View = AppRun.until { rowIn(list, title) }

    /** The rewarded video of [unit], once the app's request for it has started (which clears an earlier reward), watched to its end: its reward and close reach the app's listener. */
    private fun watchVideo(unit: AdEntity) {
        val loaders = Ad::class.java.getDeclaredField("loaders").apply { isAccessible = true }.get(Ad) as Map<*, *>
        val loader = AppRun.until { (loaders[unit.encodingKey()] as? MaxRewardLoader)?.takeIf { it.state != AdState.INIT } }
        val ad = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaxAd::class.java, MaxReward::class.java)) { _, _, _ -> null }
        loader.onUserRewarded(ad as MaxAd, ad as MaxReward)
        loader.onAdHidden(ad)
    }

    /**
     * The view that [find] gives, once it and each view that it lies in are laid out (a touch before a pending layout is lost), scrolled as a finger's swipe does into the window
     * above the main screen's floating continue-reading bar (which takes the touches over it).
     */
    private fun <V : View> inWindow(find: () -> V?): V = AppRun.until {
        find()?.takeIf { v ->
            val bar = v.rootView.findViewById<View>(R.id.continue_read)?.takeIf { it.isShown }
            val clear = bar?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] } ?: v.rootView.height
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height + v.rootView.height - clear), true)
            val y = IntArray(2).also { v.getLocationInWindow(it) }[1]
            generateSequence(v as View) { it.parent as? View }.none { it.isLayoutRequested } && v.bottom <= (v.parent as View).height && y >= 0 && y + v.height <= clear
        }
    }

    private fun dialogWith(id: Int): Dialog = AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

    /**
     * Opening the main screen checks in for today (dialog offering the backend's double reward, toast, points); the gift
     * tab's card then shows the day claimed.
     */
    @Test
    fun theMainScreenChecksInForTodayAndTheGiftTabShowsIt() {
        AppRun.newUser()
        val main = AppRun.mainScreen()
        val dialog = AppRun.until { main.supportFragmentManager.findFragmentByTag("DailyCheckInDialog") as DailyCheckInDialog? }
        assertEquals("+ ${tasks("watch_video").first { it.checkInDay }.rewardsNumber}", AppRun.until { dialog.binding.tvPoints.text.toString().takeIf { it.isNotEmpty() } })
        val today = tasks("check_in").first { it.checkInDay }
        assertEquals("04", today.finishStatus)
        assertEquals("Congratulations! You got ${today.rewardsNumber} points", AppRun.until { ShadowToast.getTextOfLatestToast() })
        assertEquals(today.rewardsNumber, user().points)
        val card = giftTab(main).binding.dailyCheckIn.binding
        assertEquals("1", card.continuousDay.text.toString())
        assertEquals("Claim", card.getRewards.binding.getRewards.text.toString())
    }

    /** The daily check-in's refusal: opening the main screen again the same day checks in no more; the backend refuses a second check-in. */
    @Test
    fun aSecondCheckInTheSameDayIsRefused() {
        AppRun.mainScreen()
        val today = AppRun.until { tasks("check_in").firstOrNull { it.checkInDay && it.isHasGetReward() } }
        val points = user().points
        val again = AppRun.start(Intent(app, BookTokMainActivity::class.java)).get() as BookTokMainActivity
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertNull(again.supportFragmentManager.findFragmentByTag("DailyCheckInDialog"))
        val ids = org.json.JSONArray().put(today.id)
        assertNull(runBlocking { GiftsTaskRepo(RetrofitNetwork.retrofit.create(GiftsTaskService::class.java)).finishTaskRewards(ids = ids, isCheckIn = true) })
        assertEquals(points, user().points)
    }

    /** A task without its reward video: the task list shows the daily video task; claiming it pays nothing while no video comes. */
    @Test
    fun theTaskListsVideoTaskWithoutAVideoPaysNothing() {
        val list = giftTab(AppRun.mainScreen()).binding.newUserRewardRv
        row(list, "Video gift(0/5)").performClick()
        repeat(60) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertTrue(AppRun.texts(list).contains("Video gift(0/5)"))
        assertEquals(0, tasks("watch_video_daily").single().finishedCount)
    }

    /**
     * The community task: its "Go" opens the community page; back from it the row is claimable, and its claim, after
     * the task's reward video, pays the task's bonus once.
     */
    @Test
    fun theCommunityTaskOpensItsPageThenItsClaimPaysOnce() {
        AppRun.newUser()
        val main = AppRun.mainController()
        val list = giftTab(main.get()).binding.newUserRewardRv
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppRun.tapInWindow(inWindow { rowIn(list, "Meet friends on Facebook") })
        val page = AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SimpleWebActivity::class.java.name } }
        assertEquals("https://social.example/groups/reader-club", page.getStringExtra("URL"))
        main.pause().stop()
        AppRun.start(page).pause().stop().destroy()
        main.restart().resume()
        val bonus = user().bonus
        AppRun.tapInWindow(inWindow { rowIn(list, "Meet friends on Facebook")?.takeIf { "Claim" in AppRun.texts(it) } })
        AppRun.maxInitialized()
        // the loader that an earlier test's task video left (with that test's listener) goes, as the app's dialog close does
        Ad.onUserDestroy(taskAdUnit)
        AppRun.tapInWindow(dialogWith(BR.id.mrdLayVideo).findViewById(BR.id.mrdLayVideo))
        watchVideo(taskAdUnit)
        AppRun.until { tasks("new_user_reward").first { it.target == "join_our_community" }.takeIf { it.isHasGetReward() } }
        assertEquals(bonus + 20, user().bonus)
    }

    /**
     * The make-up check-in: a day of this week that the user missed shows "Retro", whose tap offers the make-up video;
     * after it the backend checks that day in once, and refuses a second claim. The backend's clock is on this week's
     * Wednesday, so a new user has missed Monday on whatever day the test runs.
     */
    @Test
    fun aMissedDayIsMadeUpOnceAfterTheMakeUpVideo() {
        val clock = Class.forName("stubs.backend.Api").getDeclaredField("clock").apply { isAccessible = true }
        clock.set(null, Clock.offset(Clock.systemUTC(), Duration.ofDays(3L - LocalDate.now().dayOfWeek.value)))
        try {
            AppRun.newUser()
            // today is checked in before the main screen opens, so that no check-in of its own runs alongside the make-up
            val repo = GiftsTaskRepo(RetrofitNetwork.retrofit.create(GiftsTaskService::class.java))
            runBlocking { repo.finishTaskRewards(ids = org.json.JSONArray().put(tasks("check_in").first { it.checkInDay }.id), isCheckIn = true) }
            val points = user().points
            val main = AppRun.mainScreen()
            val card = giftTab(main).binding.dailyCheckIn.binding
            fun retro() = card.rvCheckIn.getChildAt(0)?.findViewById<TextView>(BR.id.check_in_regain)
            val monday = AppRun.until { retro()?.takeIf { it.isShown } }
            assertEquals("Retro", monday.text.toString())
            AppRun.maxInitialized()
            AppRun.tapInWindow(inWindow { retro()?.takeIf { it.isShown } })
            watchVideo(regainSignInAdUnit)
            val madeUp = AppRun.until { tasks("check_in").first().takeIf { it.isHasGetReward() } }
            assertEquals(points + madeUp.rewardsNumber, user().points)
            assertNull(runBlocking { repo.finishTaskRewards(ids = org.json.JSONArray().put(madeUp.id)) })
            assertEquals(points + madeUp.rewardsNumber, user().points)
        } finally {
            clock.set(null, Clock.systemUTC())
        }
    }

    /** The log-in task: an anonymous user's "Log in gift" row opens the login screen for the task. */
    @Test
    fun theLogInTaskOpensTheLoginScreen() {
        AppRun.newUser()
        val list = giftTab(AppRun.mainScreen()).binding.newUserRewardRv
        while (shadowOf(app).nextStartedActivity != null) Unit
        row(list, "Log in gift").performClick()
        val login = AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals("mission", login.getParcelableExtra<LoginEngine>("LOGIN_DATA")!!.enterFrom)
    }

    /**
     * The gift tab's video bubbles: they show the backend's daily video reward and a tap offers the reward video, which
     * the stand-ins never fill (the rewarded ad's wait runs out once the app's own init of AppLovin MAX is done, as in the reader).
     */
    @Test
    fun theVideoBubblesShowTheBackendsRewardAndOfferTheRewardVideo() {
        val main = AppRun.mainScreen()
        giftTab(main)
        val reward = tasks("watch_video_daily").single().rewardsNumber
        val bubble = AppRun.until { main.findViewById<BubbleView>(BR.id.video_gifts1).takeIf { it.findViewById<TextView>(BR.id.bubble_points).text.toString() == "+$reward" } }
        bubble.performClick()
        val offer = dialogWith(BR.id.mrdLayVideo)
        assertEquals("X$reward", offer.findViewById<TextView>(BR.id.mrdTvRewardsCount).text.toString())
        AppRun.maxInitialized()
        offer.findViewById<View>(BR.id.mrdLayVideo).performClick()
        val tooLong = main.getString(BR.string.ad_toast_ad_time_out)
        AppRun.until(40) { shadowOf(app).shownToasts.firstOrNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == tooLong } }
        assertEquals(0, tasks("watch_video_daily").single().finishedCount)
    }

    /**
     * The gift page from the reader: the gift entry of the reader's settings panel opens the gift page on its own screen; its
     * reading reward's "Go read", tapped where a finger finds it, closes the page, so the reader is in front again.
     */
    @Test
    fun goReadOnTheGiftPageFromTheReaderReturnsToTheReader() {
        val reader = ReaderRun.open(ReaderRun.main(), 1001)
        ReaderRun.shows(reader, "lighthouse")
        reader.binding.settingPanel.invokeVisibility()
        AppRun.until { reader.findViewById<View>(BR.id.setting_gifts_layout)?.takeIf { it.isShown } }.performClick()
        val gift = AppRun.start(AppRun.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GiftActivity::class.java.name } }).get()
        // the layout's own "Go read" shows before the reading tasks arrive; the button answers once they are bound
        val goRead = AppRun.until { gift.findViewById<TextView>(BR.id.tv_go_read)?.takeIf { it.isShown && it.text.toString() == "Go read" && it.hasOnClickListeners() } }
        // below the check-in card: the page scrolls it into the window, as a finger's swipe does
        goRead.requestRectangleOnScreen(android.graphics.Rect(0, 0, goRead.width, goRead.height), true)
        AppRun.tapInWindow(goRead)
        AppRun.until { gift.isFinishing.takeIf { it } }
        assertTrue(!reader.isFinishing)
    }

    /**
     * Rating the app: a user from an ad campaign rates five stars (the last star of the row) from the rate-us task: Play's review flow
     * fails here (no Play Store), which the app leaves silent; the task still pays its bonus and the good-review dialog shows
     * and closes.
     */
    @Test
    fun fiveStarsFromTheRateUsTaskPaysTheGoodReviewReward() {
        AppRun.newUser()
        MMKVs.remove("LAST_REVIEW_DIALOG_TIME")
        val main = AppRun.mainScreen()
        userAttributionInfo = UserAttributionInfo(mediaSource = "Facebook Ads")
        val list = giftTab(main).binding.newUserRewardRv
        val bonus = user().bonus
        row(list, "Rate us 5 stars").performClick()
        // the star that a finger finds at the right end of the row
        val stars = dialogWith(BR.id.five_stars).findViewById<android.view.ViewGroup>(BR.id.five_stars)
        AppRun.tapInWindow((0 until stars.childCount).map { stars.getChildAt(it) }.maxBy { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] })
        val reward = dialogWith(BR.id.tv_confirm)
        reward.findViewById<View>(BR.id.tv_confirm).performClick()
        AppRun.until { (!reward.isShowing).takeIf { it } }
        assertEquals(bonus + 30, user().bonus)
        assertEquals("04", tasks("new_user_reward").first { it.target == "five_star_review" }.finishStatus)
    }

    /** The user leaves the app with the home key: the system's close-dialogs broadcast, which HomeWatcher hears (and stops watching). */
    private fun pressHome() {
        val homeKey = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey")
        app.sendBroadcast(homeKey)
        AppRun.until { shadowOf(app).getReceiversForIntent(homeKey).isEmpty().takeIf { it } }
    }

    /**
     * The check-in reminder: leaving the app with the home key on a day with a check-in posts no reminder; on a day without one (back in the
     * app) it posts the reminder notification, whose tap (the receiver) brings the main screen to the gift tab.
     */
    @Test
    fun theCheckInReminderNotificationOpensTheGiftTab() {
        // ActivityRecordManager keeps one HomeWatcher per process, registered with the application of the test that first
        // resumed an activity: dropped, this test's first resume registers it with this test's application.
        ActivityRecordManager::class.java.getDeclaredField("homeWatcher").apply { isAccessible = true }.set(null, null)
        AppRun.mainScreen()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        LocalSignInManager.hasSignIn = true
        pressHome()
        assertTrue(notifications.allNotifications.none { shadowOf(it).contentTitle == "Daily check-in" })
        LocalSignInManager.hasSignIn = false
        val main = AppRun.mainScreen()
        pressHome()
        val notification = AppRun.until { notifications.allNotifications.firstOrNull { shadowOf(it).contentTitle == "Daily check-in" } }
        notification.contentIntent.send()
        AppRun.until { main.findViewById<ViewPager2>(R.id.main_container).currentItem.takeIf { it == 2 } }
    }
}
