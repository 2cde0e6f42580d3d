/*
 * Handles a custom click broadcast: the companion builds an explicit intent to this receiver with
 * a custom action, and onReceive acts only on that same action string, so the two literals must
 * stay identical. Each matching broadcast is tracked, then routed either to a LiveDataBus event or
 * to launchGift.
 */
package com.quadetor.business.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.appContext
import com.quadetor.business.arouter.appService
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.track.trackSignInNotification

/**
 * 自定义的点击事件
 */
class AppNotificationReceiver : BroadcastReceiver() {

    companion object {
        @JvmStatic
        fun buildAppNotificationIntent(): Intent = Intent(appContext, AppNotificationReceiver::class.java)
              .apply {
                  action = "com.booktop.novel.buu.CUSTOM_EVENT"
              }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.booktop.novel.buu.CUSTOM_EVENT" -> {
                // 自定义的点击事件
                //埋点
                trackSignInNotification("notify_sign_clicked")

                if (LocalSignInManager.isBookTopMainAct) {
                    LiveDataBus.postBoolean("LOCAL_NOTIFICATION_KEY", true)
                } else {
                    // If appService is null, the click is only tracked.
                    appService?.launchGift()
                }
            }
        }
    }
}
