/*
 * Receives Firebase Cloud Messaging messages and turns those with a notification payload into a
 * local notification whose tap sends a broadcast to GpNotificationReceiver. The body and every
 * data pair are copied as extras, unless some data value equals "bid", which drops the message.
 * Posting goes through sendNotification with id 4; onNewToken only logs the token.
 */
package com.quadetor.business.notification

import android.app.PendingIntent
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logD
import com.quadetor.business.service.receiver.GpNotificationReceiver

/**
 * @description
 * 接受firebase service 消息
 */
class NotificationService : FirebaseMessagingService() {

    companion object {}

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        //这里的 data 是我们服务端发送的 message 的 data
        logD("[通知-Service] 应用处于前台时：来源 = ${message.from} 数据 = ${message.data} ", "客户端业务日志")
        // Only messages with a notification payload go further; data-only messages end after the
        // log above.
        message.notification?.let {
            logD("[通知-Service] 推送消息仅为通知消息 = ${it.body} ", "客户端业务日志")
            val intent = Intent(appContext, GpNotificationReceiver::class.java)
            intent.putExtra("firebase_nf", "firebase_nf")
            intent.putExtra("FOREGROUND_NOTIFICATION_CONTENT", it.body)
            if (message.data.isNotEmpty()) {
                for (item in message.data.entries) {
                    val key = item.key
                    val value = item.value
                    if (value == "bid") {
                        //暂时不处理GP后台发送
                        logD("[通知-Service] 暂时不处理GP后台发送 ", "客户端业务日志")
                        // Because let is inline, this return leaves onMessageReceived itself.
                        // Nothing is posted, even if earlier pairs were already copied.
                        return
                    } else
                        intent.putExtra(key, value)
                }
            }

            // Request code 1 with FLAG_UPDATE_CURRENT means the newest message's extras replace
            // those of an earlier pending one.
            val pendingIntent = PendingIntent.getBroadcast(appContext, 1, intent, internalFlags)

            NotificationParams.newBuilder {
                // A missing title or body falls back to the app name.
                title = it.title ?: AppUtils.getAppName()
                content = it.body ?: AppUtils.getAppName()
                isShowWhen = true
                isAutoCancel = true
                this.intent = pendingIntent
            }.run {
                logD("[通知-Service] 已通知客户端触发通知 >>> ", "客户端业务日志")
                // Id 4 is shared with sendFullScreenNotification, so a new message replaces that
                // notification if it is still shown.
                sendNotification(appContext, 4, this)
            }
        }
    }

    //生成新的token的时候 调用此方法
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logD("[通知-Service] token = $token", "客户端业务日志")
    }
}
