package com.quadetor.novel

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.quadetor.business.component.dialog.sign.DailyCheckInDialog
import com.quadetor.business.component.dialog.sign.RewardReminderDialog
import com.quadetor.business.component.dialog.sign.closeRemainingDisplay
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.launcher.NotificationParseData
import com.quadetor.business.notification.NotificationService
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.fragment.GiftFragment
import com.quadetor.read.components.read.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Notifications and reminders: push messages and the calendar check-in reminder with its link. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's
     * application. The gift tab's bubbles animate without a pause: a paused Choreographer lets the looper go idle (as in GiftTest).
     * The reminder bar's close flag is read from storage once per JVM, while each test's storage starts empty: it starts unset.
     */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
        ShadowChoreographer.setPaused(true)
        closeRemainingDisplay = false
    }

    /**
     * The main screen: from the launcher intent for the first test of this JVM; the launcher does not finish a second run in
     * one process (the attribution SDK's one-shot events are spent), so later tests open it as the launcher does once logged in.
     */
    private fun main(): BookTokMainActivity {
        val main = if (userLoginInfo == null) AppRun.startUntil(BookTokMainActivity::class.java).get()
        else AppRun.start(Intent(app, BookTokMainActivity::class.java)).get() as BookTokMainActivity
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    private fun notification(title: String): Notification = AppRun.until {
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { shadowOf(it).contentTitle == title }
    }

    private fun push(vararg data: Pair<String, String>) {
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New chapter")
            putString("gcm.notification.body", "The Quiet Detective has a new chapter")
            data.forEach { putString(it.first, it.second) }
        }
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(RemoteMessage(message))
    }

    /** Each push's tap opens its own target: the first a book in the reader, the next the transfer page. */
    @Test
    fun eachPushNotificationTapOpensItsOwnTarget() {
        main()
        push("target_page" to "READING_PAGE", "value" to "1001")
        notification("New chapter").contentIntent.send()
        AppRun.until { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReaderActivity::class.java.name } }
        push("target_page" to "TRANSFER")
        notification("New chapter").contentIntent.send()
        AppRun.until { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == TransferActivity::class.java.name } }
    }

    /** The next activity of class [cls] that the app started, started. */
    private fun started(cls: Class<*>) =
        AppRun.start(AppRun.until { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name } })

    /**
     * The main screen's page in front a second on (the default-tab switch that the main screen posts has run by then): the
     * pager's item, whose fragment is resumed.
     */
    private fun page(main: BookTokMainActivity): Int? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main.findViewById<ViewPager2>(R.id.main_container).currentItem.takeIf { main.navigationAdapter?.getFragment(it)?.isResumed == true }
    }

    /**
     * A push for a main tab (MAIN with its name) holds that tab's page: at a cold start, where the launcher hands the
     * push's data to the main screen, and from the reader, whose tap opens the main screen with the tab's extra.
     */
    @Test
    fun aPushForAMainTabOpensThatTabAtAColdStartAndFromTheReader() {
        main()
        val tabs = mapOf("Shelf" to 0, "Rewards" to 2, "Explore" to 3, "Me" to 4)
        tabs.forEach { (tab, index) ->
            val start = Intent(app, BookTokMainActivity::class.java).putExtra("CHECK_NOTIFICATION_ENTER", NotificationParseData(target = "MAIN", value = tab))
            val main = AppRun.start(start).get() as BookTokMainActivity
            assertEquals(tab, index, AppRun.until { page(main) })
        }
        push("target_page" to "READING_PAGE", "value" to "1001")
        notification("New chapter").contentIntent.send()
        started(ReaderActivity::class.java)
        tabs.forEach { (tab, index) ->
            push("target_page" to "MAIN", "value" to tab)
            notification("New chapter").contentIntent.send()
            val main = started(BookTokMainActivity::class.java)
            assertEquals(tab, index, AppRun.until { page(main.get() as BookTokMainActivity) })
            main.pause().stop().destroy() // back to the reader, in front for the next push
        }
    }

    /** The case the push service handles: a message whose data carries "bid" (sent from the Play console) is dropped. */
    @Test
    fun pushFromTheConsoleWithABidValueShowsNothing() {
        push("source" to "bid")
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /**
     * The calendar permission granted and a writable calendar on the device (Robolectric has no calendar provider: its answer to
     * the app's own-calendar insert appends the row id after the sync-adapter query string, where the app finds no id).
     */
    private fun grantCalendar() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(CalendarContract.Calendars._ID)); setResults(arrayOf(arrayOf<Any>(7L))) })
    }

    private fun calendarEvent() = shadowOf(app.contentResolver).insertStatements.firstOrNull { it.uri == CalendarContract.Events.CONTENT_URI }?.contentValues

    /** A new user's main screen checks in for today; the check-in dialog's close. */
    private fun checkInAndClose(): BookTokMainActivity {
        AppRun.newUser()
        val main = main()
        val dialog = AppRun.until { main.supportFragmentManager.findFragmentByTag("DailyCheckInDialog") as DailyCheckInDialog? }
        dialog.binding.dialogClose.performClick()
        return main
    }

    /**
     * With calendar permission: closing the check-in dialog writes a weekly event to the device's calendar; its
     * description is the booktok://GO_REWARD link. The gift page's check-in card then shows the reminder bar, whose close
     * deletes the event from the calendar and hides the bar.
     */
    @Test
    fun withCalendarPermissionClosingTheCheckInWritesAWeeklyEvent() {
        grantCalendar()
        val main = checkInAndClose()
        val event = AppRun.until { calendarEvent() }
        assertEquals(7L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("FREQ=WEEKLY", event.getAsString(CalendarContract.Events.RRULE))
        assertEquals("booktok://GO_REWARD", event.getAsString(CalendarContract.Events.DESCRIPTION))
        val id = shadowOf(app.contentResolver).insertStatements.first { it.uri == CalendarContract.Reminders.CONTENT_URI }
            .contentValues.getAsLong(CalendarContract.Reminders.EVENT_ID)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Events.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(CalendarContract.Events._ID)); setResults(arrayOf(arrayOf<Any>(id))) })
        main.findViewById<View>(R.id.gift_tab).performClick()
        val card = AppRun.until { main.supportFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull()?.binding?.dailyCheckIn?.binding?.takeIf { it.clRemind.isShown } }
        card.cleanReminder.performClick()
        assertTrue(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id) in shadowOf(app.contentResolver).deletedUris)
        assertFalse(card.clRemind.isShown)
    }

    /**
     * Without calendar permission: closing the check-in dialog shows the reward reminder dialog and writes nothing; its
     * "yes" asks for the permission, and once the user grants it the weekly event is written.
     */
    @Test
    fun withoutCalendarPermissionTheReminderDialogsYesWritesTheEventAfterTheGrant() {
        val main = checkInAndClose()
        val reminder = AppRun.until { main.supportFragmentManager.fragments.firstOrNull { it is RewardReminderDialog } as RewardReminderDialog? }
        assertNull(calendarEvent())
        reminder.binding.tvYes.performClick()
        val request = AppRun.until { shadowOf(main).lastRequestedPermission }
        assertTrue(Manifest.permission.WRITE_CALENDAR in request.requestedPermissions)
        grantCalendar()
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals("FREQ=WEEKLY", AppRun.until { calendarEvent() }.getAsString(CalendarContract.Events.RRULE))
    }

    /** The calendar event's link opens the app on the gift tab, which the main screen's default tab leaves selected. */
    @Test
    fun theCalendarEventsLinkOpensTheGiftTab() {
        main()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("booktok://GO_REWARD"))
        val main = AppRun.startUntil(BookTokMainActivity::class.java, intent = link).get()
        AppRun.until { main.findViewById<ViewPager2>(R.id.main_container).currentItem.takeIf { it == 2 } }
    }
}
