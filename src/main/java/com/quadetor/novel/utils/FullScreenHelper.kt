/*
 * Posts a maximum-priority alarm notification whose full-screen intent opens FullScreenActivity.
 * On Android 14 and later it first checks the full-screen intent permission and, if it is missing,
 * opens the settings screen instead of posting. Otherwise it registers the channel, builds an
 * immutable PendingIntent, attaches it and sends the notification, logging each step.
 */
package com.quadetor.novel.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.quadetor.base.tool.logE
import com.quadetor.business.component.ui.FullScreenActivity
import notification.channel.NotificationChannelHelper

class FullScreenHelper {

    /**
     * The full-screen intent settings action exists only from API 34; triggerFullScreenIntent
     * calls this only inside its own version check.
     */
    @RequiresApi(34)
    fun openFullScreenIntentSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                data = android.net.Uri.parse("package:${context.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Devices without that settings screen fall back to the app's general notification
            // settings page.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            context.startActivity(intent)
        }
    }


    fun triggerFullScreenIntent(context: Context) {

        // 检查全屏 Intent 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Without the permission nothing is posted; the caller has to call again after the
            // user grants it.
            if (!notificationManager.canUseFullScreenIntent()) {
                openFullScreenIntentSettings(context)
                return
            }
        }
        logE(
            "全屏通知： 创建通知渠道（必须）",
            "客户端业务日志"
        )
        // 1. 创建通知渠道（必须）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0; creating a channel whose id already exists
            // only updates it, so repeated calls add no duplicates.
            val channel = NotificationChannelHelper.createFullScreenChannel()
            NotificationChannelHelper.setFullScreenChannelDescription(channel)
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        logE(
            "全屏通知： 构建全屏 Intent",
            "客户端业务日志"
        )
        // 2. 定义全屏 Intent
        val fullScreenIntent = Intent(context, FullScreenActivity::class.java).apply {
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TOP
            // reuses an existing FullScreenActivity by finishing the activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
        // FLAG_IMMUTABLE supplies the mutability flag Android 12 requires.
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context, 0, fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        logE(
            "全屏通知：构建通知",
            "客户端业务日志"
        )
        // 4. 构建通知（添加全屏 Intent）
        val notification = NotificationCompat.Builder(context, "full_screen_channel")
            .setSmallIcon(2131623936)
            .setContentTitle("紧急通知！")
            .setContentText("立即处理")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(fullScreenPendingIntent, true) // 关键：设置全屏 Intent
            .setAutoCancel(true)
            .build()

        // The fixed id 1001 means each call replaces the previous notification instead of adding
        // another.
        logE(
            "全屏通知：发送通知",
            "客户端业务日志"
        )
        // 5. 发送通知
        NotificationManagerCompat.from(context).notify(1001, notification)
    }
}
