/*
 * Decides whether to post the local sign-in reminder, and posts it at most once while this object
 * is alive. Callers set hasSignIn. handleSignInNotification combines it with a private sent flag,
 * builds a broadcast PendingIntent for AppNotificationReceiver, posts the notification with id 3
 * and records tracking events. All flags are in memory only, so they start over in each new
 * process.
 */
package com.quadetor.business.manager.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.quadetor.base.tool.appContext
import com.quadetor.business.R
import com.quadetor.business.notification.NotificationParams
import com.quadetor.business.notification.areNotificationsEnabled
import com.quadetor.business.notification.sendNotification
import com.quadetor.business.service.receiver.AppNotificationReceiver
import com.quadetor.business.tools.appString
import com.quadetor.business.track.trackSignInNotification

object LocalSignInManager {

    /** Callers reach the object as LocalSignInManager.instance. */
    val instance: LocalSignInManager get() = this
    /**
     * Defaults to true, so no reminder fires until a caller sets it to false.
     */
    var hasSignIn : Boolean = true//当天是否签到
    /**
     * Only handleSignInNotification sets this, and nothing in this object clears it, so at most
     * one reminder goes out per process.
     */
    private var signInNotificationSent : Boolean = false//签到提醒是否已经发送过了
    var isBookTopMainAct : Boolean = true//是否在首页
    fun handleSignInNotification(){
        if (!hasSignIn && !signInNotificationSent){
            val title = appString(R.string.local_sign_in_title)
            val content = appString(R.string.local_sign_in_content)
            val intent = AppNotificationReceiver.buildAppNotificationIntent()
            // Request code 3 matches the notification id 3 given to sendNotification. Android 12
            // (S) and later require a mutability flag, so FLAG_IMMUTABLE is used there; older
            // versions use FLAG_UPDATE_CURRENT, which replaces the extras of an existing intent
            // with code 3.
            val pendingIntent = PendingIntent.getBroadcast(
                appContext,
                3,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notifyParams = NotificationParams.defaultFlag.run {
                NotificationParams.Builder().run {
                    this.title = title
                    this.content = content
                    isShowWhen = true
                    isAutoCancel = true
                    this.intent = pendingIntent
                    build()
                }
            }
            // The triggered event is recorded on every send. The displayed event is recorded only
            // when notifications are enabled, so the two counts differ by users who have
            // notifications turned off.
            trackSignInNotification("notify_sign_triggered")
            sendNotification(appContext, 3, notifyParams)
            if (areNotificationsEnabled()){
                trackSignInNotification("notify_sign_displayed")
            }
            // This is set even when notifications are disabled, so a blocked reminder is not
            // retried.
            signInNotificationSent = true
        }
    }
}
