/*
 * Routes clicks from several gifts widgets through one listener, with kind choosing how target is
 * cast and which action runs: posting a bubble reward on the bus, resetting the weekly calendar
 * event, opening the transfer screen, or requesting notification permission. Each branch casts
 * target directly, so a target that does not match its kind throws ClassCastException. Results of
 * the calendar reset and of the permission request come back through GiftsCloseCallback and
 * RemindMeViewPermissionCallback rather than here.
 */
package com.quadetor.business.widget.gifts

import android.content.Context
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.permissions.XXPermissions
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.notification.trackNotifyAuthPop
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.utils.CalendarReminderUtils

// Shared click handler for the gifts views; [kind] selects which view [target] is.
class GiftsClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val view = target as BubbleView
                // A bubble that cannot be claimed yet ignores the click, so nothing is posted.
                if (view.canClaim) {
                    LiveDataBus.postObject(
                        "MAIN_GIFTS_BUBBLE_TASK",
                        TaskRewardBean::class.java,
                        view.taskReward,
                    )
                }
            }

            1 -> {
                val layout = target as ConstraintLayout
                // Exceptions thrown while starting the reset show the common error; a reset that
                // runs and reports failure goes through GiftsCloseCallback instead.
                try {
                    CalendarReminderUtils.resetWeeklyCalendarEvent(
                        layout.context,
                        true,
                        true,
                        GiftsCloseCallback(layout),
                    )
                } catch (e: Exception) {
                    showCommonError()
                }
            }

            2 -> {
                TransferActivity.launchTransferActivity(
                    (target as GiftsPointsView).context,
                    "gifts",
                )
            }

            3 -> {
                TransferActivity.launchTransferActivity(target as Context, "gifts")
            }

            else -> {
                trackNotifyAuthPop("request")
                trackNotifyAuthPop("pop")
                // Devices below API 33 (TIRAMISU) request the older permission string; newer ones
                // request POST_NOTIFICATIONS.
                val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    "android.permission.NOTIFICATION_SERVICE"
                } else {
                    "android.permission.POST_NOTIFICATIONS"
                }
                val view = target as RemindMeView
                XXPermissions.with(view.context)
                    .permission(permission)
                    .request(RemindMeViewPermissionCallback(view))
            }
        }
    }
}
