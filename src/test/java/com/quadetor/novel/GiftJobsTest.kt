package com.quadetor.novel

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.sdk.AppLovinSdk
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.attribution.UserAttributionInfo
import com.quadetor.business.attribution.userAttributionInfo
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.quadetor.business.R as BR

/**
 * The rewards: the daily check-in and the gift tab's tasks (job 26), rating the app from its task (job 28), the check-in
 * reminder notification (job 39). Every other reward of the gift page waits for a rewarded video, which the stand-ins never fill.
 */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {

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

    private fun row(list: RecyclerView, title: String): View = AppRun.until {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> AppRun.texts(v).any { it.startsWith(title) } }
    }

    private fun dialogWith(id: Int): Dialog = AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

    /**
     * Job 26: opening the main screen checks in for today (dialog offering the backend's double reward, toast, points); the gift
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

    /** Job 26, the refusal: opening the main screen again the same day checks in no more; the backend refuses a second check-in. */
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

    /** Job 26, a task without its reward video: the task list shows the daily video task; claiming it pays nothing while no video comes. */
    @Test
    fun theTaskListsVideoTaskWithoutAVideoPaysNothing() {
        val list = giftTab(AppRun.mainScreen()).binding.newUserRewardRv
        row(list, "Video gift(0/5)").performClick()
        repeat(60) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertTrue(AppRun.texts(list).contains("Video gift(0/5)"))
        assertEquals(0, tasks("watch_video_daily").single().finishedCount)
    }

    /** Job 26, the log-in task: an anonymous user's "Log in gift" row opens the login screen for the task. */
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
     * Job 26, the gift tab's video bubbles: they show the backend's daily video reward and a tap offers the reward video, which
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
        AppRun.until { AppLovinSdk.getInstance(main).isInitialized.takeIf { it } }
        offer.findViewById<View>(BR.id.mrdLayVideo).performClick()
        val tooLong = main.getString(BR.string.ad_toast_ad_time_out)
        AppRun.until(40) { shadowOf(app).shownToasts.firstOrNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == tooLong } }
        assertEquals(0, tasks("watch_video_daily").single().finishedCount)
    }

    /**
     * Job 26 from the reader: the gift entry of the reader's settings panel opens the gift page on its own screen; its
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
     * Job 28: a user from an ad campaign rates five stars (the last star of the row) from the rate-us task: Play's review flow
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
     * Job 39: leaving the app with the home key on a day with a check-in posts no reminder; on a day without one (back in the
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
