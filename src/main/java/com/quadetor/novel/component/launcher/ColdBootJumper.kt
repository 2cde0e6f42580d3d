/*
 * Hands the launcher off to the main screen on a cold boot. While coldBootNotify is true,
 * SplashAdLoader skips its ad request and a closed splash ad does not resume the launcher flow, so
 * this jump controls navigation during its 3-second wait.
 */
package com.quadetor.novel.component.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.quadetor.base.tool.logE
import com.quadetor.novel.component.BookTokMainActivity
import kotlinx.coroutines.delay

/** 标记冷启动跳转中，延时 3 秒后带 GO_REWARD 进入主页并关闭启动页 */
internal class ColdBootJumper(private val activity: LauncherActivity) {
    suspend fun jump() {
        activity.coldBootNotify = true
        delay(3000L)
        try {
            logE("日历推送进入", "启动页流程")
            val context: Context = activity
            val intent: Intent = Intent(activity, BookTokMainActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because
            // Android needs a new task to start an activity from any other context.
            if (!(context is Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("GO_REWARD", true)
            context.startActivity(intent)
            // The flag is cleared only after startActivity returns; if anything above throws, it
            // stays true and the exception is only printed.
            activity.coldBootNotify = false
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
