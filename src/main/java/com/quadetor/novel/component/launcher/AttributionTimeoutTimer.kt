/*
 * Counts down one second per step for the given number of seconds, then calls onFinish when the
 * loop ends.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.tool.logE
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 启动页流程 - 冷启归因超时(按秒倒计时，结束后回调 onFinish) */
suspend fun LauncherActivity.runAttributionTimeout(duration: Long, onFinish: () -> Unit) {
    var timeLeft = duration
    while (currentCoroutineContext().isActive && timeLeft > 0) {
        // 剩余15秒且归因仍未返回时检查强更弹窗
        if (!isAttributionReturnedBySdk && timeLeft == 15L) {
            logE("[AppsFlyer归因] - 检查强更弹窗是否需要", "启动页流程")
            showAppUpdateInfoDialog()
        }
        delay(1000)
        timeLeft--
    }
    onFinish()
}
