/*
 * Turns the extras of a push-notification intent into NotificationParseData and then acts on it. A
 * book id opens the reader; otherwise target, value and sub1 go to outIntent on the top activity.
 * The parse functions must run first and their result is passed to checkIfNotificationAndInvoke,
 * where a null result does nothing. Calendar pushes are recognised separately from the intent's
 * data URI.
 */
package com.quadetor.business.manager.launcher

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.launchMain
import com.quadetor.business.arouter.readerService
import com.quadetor.business.service.FirebaseAnalyticsManager
import com.quadetor.business.tools.business.outIntent
import kotlinx.coroutines.delay

/** 通知处理管理类 */
object DeviceNotificationManager {

    fun checkIfNotificationAndInvoke(parseNotificationData: NotificationParseData?) {
        parseNotificationData ?: return
        val bid = parseNotificationData.notificationBid
        // A book id takes priority. Both branches wait 1000 ms on the main coroutine before
        // routing and tag the source as notification_click.
        if (bid != null) {
            launchMain {
                delay(1000)
                readerService?.startReadPage(bid, "notification_click")
                FirebaseAnalyticsManager.logMessageEvent(bid)
            }
        } else {
            launchMain {
                delay(1000)
                outIntent(
                    ActivityUtils.getTopActivity(),
                    target = parseNotificationData.target,
                    value = parseNotificationData.value,
                    sub1 = parseNotificationData.sub1,
                    targetFrom = "notification_click",
                )
            }
        }
    }

    /** 解析日历的Push信息 */
    fun parseCalendarPushData(intent: Intent?): Boolean {
        return intent?.data?.takeIf {
            // Returns true only for a URI with scheme booktok and host GO_REWARD. A null intent or
            // missing data gives false.
            it.scheme == "booktok" && it.host == "GO_REWARD"
        } != null
    }

    /** 解析push信息 - 先解析书本Id- 再解析其他路由信息 */
    fun parseIfNotificationData(intent: Intent): NotificationParseData? {
        // A bid of "123" becomes 123L. A bid that is not a number becomes null, so parsing falls
        // back to the route extras.
        val notificationBid = intent.getStringExtra("bid")?.let {
            runCatching { it.toLong() }.getOrNull()
        }
        if (notificationBid != null) {
            return NotificationParseData(
                notificationBid = notificationBid,
            )
        }
        val target = intent.getStringExtra("target_page")
        val value = intent.getStringExtra("value")
        val sub1 = intent.getStringExtra("sub1")
        // A null or empty target_page means the intent is not treated as a notification.
        return if ((target?.length ?: 0) > 0) {
            NotificationParseData(
                target = target,
                value = value,
                sub1 = sub1,
            )
        } else {
            null
        }
    }

    /** 解析push信息 - 冷启动模式 */
    fun parseIfNotificationDataColdBoot(intent: Intent): NotificationParseData? {
        val target = intent.getStringExtra("target_page")
        val value = intent.getStringExtra("value")
        val sub1 = intent.getStringExtra("sub1")
        // Unlike the warm path, bid is ignored here, and an empty target_page still produces data.
        if (target != null) {
            return runCatching {
                NotificationParseData(
                    target = target,
                    value = value,
                    sub1 = sub1,
                )
            }.getOrNull()
        }
        return null
    }
}
