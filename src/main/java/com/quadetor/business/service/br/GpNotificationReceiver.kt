/*
 * Handles taps on push notifications by routing through BusinessJumper with the target_page, value
 * and sub1 extras and the source notification_click, then records the intent with
 * IntentEventTracker.
 */
package com.quadetor.business.service.br

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadetor.base.tool.LogUtils
import com.quadetor.business.tools.business.BusinessJumper
import com.quadetor.business.track.events.IntentEventTracker

/**
 * GP后台推送消息接收器
 */
class GpNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return
        try {
            BusinessJumper.jump(
                context,
                intent.getStringExtra("target_page"),
                intent.getStringExtra("value"),
                intent.getStringExtra("sub1"),
                "notification_click"
            )
        } catch (t: Throwable) {
            // Any routing failure is logged and swallowed, so the tracking below still runs; only
            // a null context or intent skips it.
            LogUtils.error("解析Intent失败，请检查JSON格式", "Intent意图事件")
        }
        IntentEventTracker.track(intent)
    }
}
