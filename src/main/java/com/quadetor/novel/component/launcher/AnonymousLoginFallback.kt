/*
 * Waits eight seconds, then starts anonymous login unless attribution, the GDPR dialog or a
 * network error still holds the launcher flow.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.tool.logE
import kotlinx.coroutines.delay

/** 启动页流程 - 强更信息未返回或异常时，延迟后尝试执行匿名登录流程 */
suspend fun LauncherActivity.checkAnonymousLoginFallback() {
    delay(8000)
    if (needAttribution || isGdprDialogShow || isHasNetError) return
    logE("若遇到强制更新信息未成功返回或发生异常状况，系统将自动切换策略，尝试执行匿名登录流程，以便用户能够继续使用基本功能。\n", "启动页流程")
    // Marked as a login callback error before the anonymous login starts.
    isLoginCallbackError = true
    startAnonymousLogin()
}
