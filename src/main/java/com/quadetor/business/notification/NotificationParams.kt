/*
 * Carries the values sendNotification reads to build a notification. newBuilder applies a block to
 * a mutable Builder and copies its fields into the immutable NotificationParams.
 */
package com.quadetor.business.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.quadetor.business.R

/**
 * @description 通知参数实体类
 *
 */
class NotificationParams(
    @DrawableRes
    val smallIcon: Int,
    val largeIcon: Bitmap?,
    val title: String,
    val content: String,
    val intent: PendingIntent?,
    val isOngoing: Boolean = false,
    val isShowWhen: Boolean = false,
    val isAutoCancel: Boolean = false
) {
    companion object {
        const val defaultFlag = 0
        inline fun newBuilder(block: Builder.() -> Unit): NotificationParams {
            return Builder().apply(block).build()
        }
    }

    class Builder() {
        /**
         * Defaults are the app logo, empty title and content, no intent and all three flags false.
         * build does no checks, so unset fields pass through as these values.
         */
        var smallIcon = R.mipmap.app_logo
        var largeIcon: Bitmap? = null
        var title: String = ""
        var content: String = ""
        var intent: PendingIntent? = null
        var isOngoing = false
        var isShowWhen = false
        var isAutoCancel = false

        fun build(): NotificationParams {
            return NotificationParams(
                smallIcon, largeIcon, title, content, intent, isOngoing, isShowWhen, isAutoCancel
            )
        }
    }
}
