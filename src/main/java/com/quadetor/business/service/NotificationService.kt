/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message and each new token is logged,
 * and only messages carrying a notification payload produce a local notification. For those, an
 * explicit broadcast intent to GpNotificationReceiver is filled with the notification body and the
 * data-payload entries. It is then wrapped in a PendingIntent, attached to a notification built
 * with NotificationUtils.Builder and posted through NotificationHelper. Data-only messages stop
 * after logging.
 */
package com.quadetor.business.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.base.tool.LogUtils
import com.quadetor.business.service.br.GpNotificationReceiver
import notifier.NotificationHelper

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        LogUtils.d("onMessageReceived From = " + message.from, "消息推送")

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            LogUtils.d("Message data payload = " + message.data, "消息推送")
        }

        // Check if message contains a notification payload.
        message.notification?.let {
            LogUtils.d("Message Notification Body = " + it.body, "消息推送")


            // The tap target is an explicit broadcast to GpNotificationReceiver, which reads the
            // target_page, value and sub1 extras copied from the data payload below.
            val intent = Intent(AppContextProvider.getContext(), GpNotificationReceiver::class.java)
            intent.putExtra("firebase_nf", "firebase_nf")
            val content = it.body
            intent.putExtra("FOREGROUND_NOTIFICATION_CONTENT", content)

            val data = message.data
            if (data.isNotEmpty()) {
                for ((key, value) in data) {
                    // Because let is inline, this return leaves onMessageReceived itself, so a
                    // payload like {type=bid} shows no notification even if other entries were
                    // already copied.
                    if (value == "bid") {
                        LogUtils.d("暂时不处理GP后台发送", "消息推送")
                        return // 不处理GP后台发送
                    } else {
                        intent.putExtra(key, value)
                    }
                }
            }
            LogUtils.d("intent = $intent", "消息推送")

            // Each push gets its own request code, so with FLAG_UPDATE_CURRENT a newer push
            // keeps the extras of one still on screen.
            val pendingIntent = PendingIntent.getBroadcast(
                AppContextProvider.getContext(), System.currentTimeMillis().toInt(), intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 (S) and later reject a PendingIntent without a mutability flag,
                    // so FLAG_IMMUTABLE is added only on those versions.
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val builder = NotificationUtils.Builder()
            // A missing title or body falls back to the app name rather than null.
            builder.setTitle(it.title ?: AppUtils.getAppName())
            builder.setContent(it.body ?: AppUtils.getAppName())
            builder.setAutoCancel()
            builder.setHighPriority()
            builder.setPendingIntent(pendingIntent)
            val notification = builder.build()

            // 展示通知
            NotificationHelper.show(AppContextProvider.getContext(), notification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.d("onNewToken token = $token", "消息推送")

    }
}
