/*
 * Manages one weekly calendar reminder through CalendarContract. findOrCreateCalendar picks a
 * writable calendar or creates a local one, and findEventIds finds this reminder's events in it by
 * calendar id and title. insertEvent writes the event plus an alert reminder.
 * addDefaultWeeklyCalendarEvent adds only when no match exists, while resetWeeklyCalendarEvent
 * first deletes every match. Provider errors are caught, logged and reported as false.
 */
package com.quadetor.business.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.component.dialog.sign.writeRemainingSuccess
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.showCommonError
import java.util.Calendar
import java.util.TimeZone

/**
 * The check-in reminder in the system calendar: a weekly repeating event at 20:00 with an alert,
 * written through Android's calendar provider. Needs the calendar permission
 * (XXPermissionsUtils.requestPermission); without it every call reports failure.
 */
object CalendarReminderUtils {

    /**
     * Used as the created calendar's name, account name, display name and owner account.
     */
    private const val ACCOUNT_NAME = "BookTok"
    /**
     * An hour of the day, applied in the device's default time zone.
     */
    private const val REMIND_HOUR = 20

    /**
     * Adds the reminder unless it is already in the calendar.
     */
    fun addDefaultWeeklyCalendarEvent(context: Context): Boolean {
        return try {
            // With no writable calendar and none created, this returns false before any event
            // query.
            val calendarId = findOrCreateCalendar(context) ?: return false
            // An existing event with this title counts as success, so repeated calls do not add
            // duplicates.
            if (findEventIds(context, calendarId).isNotEmpty()) true else insertEvent(context, calendarId)
        } catch (e: Exception) {
            // A SecurityException from missing calendar permission is caught here as well.
            logE("日历提醒写入失败：${e.message}", "日历提醒")
            false
        }
    }

    /**
     * Deletes the reminder, then adds it again unless onlyDelete. callback gets whether this
     * worked; with needToast a failure also shows the common error toast.
     */
    fun resetWeeklyCalendarEvent(
        context: Context,
        needToast: Boolean,
        onlyDelete: Boolean,
        callback: (Boolean) -> Unit
    ) {
        val success = try {
            val calendarId = findOrCreateCalendar(context)
            if (calendarId == null) {
                false
            } else {
                // Every match is deleted, so duplicates from earlier runs are cleared too.
                findEventIds(context, calendarId).forEach { id ->
                    context.contentResolver.delete(
                        Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, id.toString()), null, null
                    )
                }
                // With onlyDelete, the result is true once deletion ran without throwing, even
                // when no event existed.
                onlyDelete || insertEvent(context, calendarId)
            }
        } catch (e: Exception) {
            logE("日历提醒重置失败：${e.message}", "日历提醒")
            false
        }
        // The toast shows only when a failure coincides with needToast. callback runs on both
        // outcomes.
        if (!success && needToast) showCommonError()
        callback(success)
    }

    /**
     * The first calendar the app may write to; with none, a local calendar of its own.
     */
    @SuppressLint("MissingPermission")
    private fun findOrCreateCalendar(context: Context): Long? {
        // Takes the first row with contributor access or higher (contributor, editor, owner,
        // root), in the provider's default order.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        // Reached only when no writable calendar exists. The new calendar is local to the device
        // and owner-level.
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The provider accepts new calendars only from sync adapters, so the uri marks the caller
        // as one and names an account matching the values.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The id is the last segment of the returned uri. A null uri or a non-numeric segment
        // gives null.
        return context.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull()
    }

    @SuppressLint("MissingPermission")
    private fun findEventIds(context: Context, calendarId: Long): List<Long> {
        val ids = ArrayList<Long>()
        // Matching uses the title as resolved now, so events written under a different title
        // string are not found.
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ?",
            arrayOf(calendarId.toString(), appString(R.string.text_calendar_title)),
            null
        )?.use { while (it.moveToNext()) ids.add(it.getLong(0)) }
        return ids
    }

    /**
     * Returns true only when both the event row and its reminder row are inserted.
     */
    @SuppressLint("MissingPermission")
    private fun insertEvent(context: Context, calendarId: Long): Boolean {
        // 下一个 20:00 开始，每周重复，半小时
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, REMIND_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time already past moves to tomorrow. At 21:10 the first event is tomorrow at
            // 20:00, and at 19:00 it is today.
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, appString(R.string.text_calendar_title))
            // The description carries a link in the app's own scheme.
            put(CalendarContract.Events.DESCRIPTION, "booktok://GO_REWARD")
            put(CalendarContract.Events.DTSTART, start.timeInMillis)
            // Recurring events take DURATION rather than DTEND. PT30M is thirty minutes.
            put(CalendarContract.Events.DURATION, "PT30M")
            // FREQ=WEEKLY without BYDAY repeats on the weekday of DTSTART.
            put(CalendarContract.Events.RRULE, "FREQ=WEEKLY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // HAS_ALARM marks the event as having reminders, and the row inserted below supplies
            // the alert.
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        // If the event insert fails, no reminder is attempted and false is returned.
        val eventId = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
            ?.lastPathSegment?.toLongOrNull() ?: return false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Zero minutes means the alert fires at the event's start time.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // Recorded for the gift page's reminder bar (writeRemainingSuccess).
        return (context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null).also { writeRemainingSuccess = it }
    }
}
