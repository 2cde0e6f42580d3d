package com.quadetor.novel

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import com.google.firebase.messaging.RemoteMessage
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.dialog.sign.RewardReminderDialog
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.notification.NotificationService
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.read.components.read.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

/** Notifications and reminders: a push message (job 38) and the calendar check-in reminder (27). */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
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

    /** Job 38: a push naming a book shows a notification; its tap opens that book in the reader. */
    @Test
    fun pushNotificationTapOpensItsBookInTheReader() {
        main()
        push("target_page" to "READING_PAGE", "value" to "1001")
        notification("New chapter").contentIntent.send()
        AppRun.until { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReaderActivity::class.java.name } }
    }

    /** Job 38, the case the service handles: a message whose data carries "bid" (sent from the Play console) is dropped. */
    @Test
    fun pushFromTheConsoleWithABidValueShowsNothing() {
        push("source" to "bid")
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /**
     * Job 27, with calendar permission: after a check-in a weekly event is written to the device's calendar; its description is
     * the booktok://GO_REWARD link. The device has a writable calendar (Robolectric has no calendar provider: its answer to the
     * app's own-calendar insert appends the row id after the sync-adapter query string, where the app finds no id).
     */
    @Test
    fun withCalendarPermissionTheCheckInWritesAWeeklyEvent() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(CalendarContract.Calendars._ID)); setResults(arrayOf(arrayOf<Any>(7L))) })
        main()
        LiveDataBus.postBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", true)   // what the check-in posts once its reward is paid
        val event = AppRun.until { shadowOf(app.contentResolver).insertStatements.firstOrNull { it.uri == CalendarContract.Events.CONTENT_URI }?.contentValues }
        assertEquals(7L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("FREQ=WEEKLY", event.getAsString(CalendarContract.Events.RRULE))
        assertEquals("booktok://GO_REWARD", event.getAsString(CalendarContract.Events.DESCRIPTION))
    }

    /** Job 27, without calendar permission: the reward reminder dialog asks for it instead and nothing is written. */
    @Test
    fun withoutCalendarPermissionTheRewardReminderDialogShows() {
        val main = main()
        LiveDataBus.postBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", true)
        AppRun.until { main.supportFragmentManager.fragments.firstOrNull { it is RewardReminderDialog } }
        assertTrue(shadowOf(app.contentResolver).insertStatements.none { it.uri == CalendarContract.Events.CONTENT_URI })
    }
}
