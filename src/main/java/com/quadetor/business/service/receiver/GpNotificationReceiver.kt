/*
 * Passes the intent, the context and the string notification_click to parseIntent, then calls
 * trackFireBasePush with the intent and true; nothing happens when either the context or the
 * intent is null.
 */
package com.quadetor.business.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadetor.business.tools.business.parseIntent
import com.quadetor.business.track.events.trackFireBasePush

/**
 * GP消息落地
 */
class GpNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null) {
            //跳转到指定页面
            parseIntent(intent, context, "notification_click")
            //埋点
            trackFireBasePush(intent, true)
        }
    }
}
