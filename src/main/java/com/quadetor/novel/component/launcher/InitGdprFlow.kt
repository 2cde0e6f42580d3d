/*
 * Requests GDPR consent, then picks the next launcher step from the result, whether this is a
 * first launch and the stored update info. First launches show the forced update, move on through
 * attribution or open the main screen. Later launches start the login timeout, or they schedule
 * the anonymous-login fallback when no update info exists.
 */
package com.quadetor.novel.component.launcher

import androidx.lifecycle.lifecycleScope
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.login.userLoginInfo
import kotlinx.coroutines.launch

/** 启动页流程 - GDPR 协议弹窗及之后的分支处理 */
suspend fun LauncherActivity.initGdprFlow() {
    if (isGdprDialogShow) {
        logE(
            "[欧盟GDPR协议] - 检测结果流程触发：网络异常❌",
            "启动页流程"
        ); return
    }
    logE("[欧盟GDPR协议] - GDPR弹窗申请", "启动页流程")
    // Suspends until the consent result returns; isAppInit is set afterwards whatever the answer.
    val isAgreeGdpr = GoogleGDPR.initGDPR(this, true)
    isAppInit = true
    logE("[欧盟GDPR协议] - （用户）是否同意了GDPR：$isAgreeGdpr", "启动页流程")
    if (isAgreeGdpr) {
        // This is checked again because the flag may have been set while the consent call was
        // suspended.
        if (isGdprDialogShow) {
            logE("[欧盟GDPR协议] - GDPR弹窗流程触发：网络异常❌", "启动页流程"); return
        }
        if (isFirstEnterApp) {
            if (appUpdateInfoResult?.getShouldShowForce() == true) {
                logE(
                    "[欧盟GDPR协议] - 强制更新弹窗拦截❌",
                    "启动页流程"
                ); showAppUpdateInfoDialog(); return
            }
            // Attribution is done and no forced update applies, so the flow goes through
            // attribution handling when needed and otherwise straight to the main screen.
            if (appUpdateInfoResult != null && appUpdateInfoResult?.getShouldShowForce() == false && isAttributionDone) {
                if (needAttribution) proceedAfterAttribution(attributionReturned = true) else startMainActivity(null); return
            }
            isAttributionReturnedBySdk = false // 重置归因返回标记
            // The app is entered only when the splash has finished and the update info says no
            // forced update; otherwise the function ends without navigating.
            if (isSplashDone) appUpdateInfoResult?.let { if (!it.getShouldShowForce()) {
                logE("[欧盟GDPR协议] - 流程结束进入应用", "启动页流程")
                proceedAfterAttribution(attributionReturned = true); return
            } }
        } else {
            if (isHotOpen) {
                logE("[欧盟GDPR协议] - 流程结束触发：应用前台拦截❌", "启动页流程"); return
            }
            val result = appUpdateInfoResult
            if (result != null) {
                // The login timeout starts only with a non-forced update, an existing user login
                // and no GDPR dialog; in any other case nothing more happens.
                if (!result.getShouldShowForce() && userLoginInfo != null && !isGdprDialogShow) {
                    logE("[常规冷启] - GDPR流程结束，开始常规业务流程", "启动页流程"); isInLoginFlow = true; enterAppTimeOut()
                }
            } else {
                // 强更信息缺失时，延迟后兜底匿名登录
                logE("强更信息未返回或者异常,尝试匿名登录一下,等待10s排查归因SDK是否通知匿名登录，没有的话就自行登录", "启动页流程")
                lifecycleScope.launch { checkAnonymousLoginFallback() }
            }
        }
    } else {
        // Without consent, the launcher moves on only if a user login already exists.
        logE("- 若不存在匿名账户信息，则拦截任何进一步的操作，直至网络恢复或用户提供必要信息。\n", "启动页流程"); if (userLoginInfo != null) startMainActivity(null)
    }
}
