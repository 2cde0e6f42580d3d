/*
 * After eight seconds on a cold start, this enters the app through proceedAfterAttribution with
 * attributionReturned false. A cold-open ad timeout, a forced update or the splash recommendation
 * stops it, and before entering it blocks and releases both cold-open ad units.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.coldOpenAdUnit
import com.quadetor.business.commercialize.unitIds.fdColdOpenAdUnit
import kotlinx.coroutines.delay

/** 启动页流程 - 进入应用超时处理(8秒后若未被拦截则直接进入应用) */
suspend fun LauncherActivity.enterAppTimeOutTimer() {
    delay(8000)
    if (isHotOpen) return
    // 开屏广告超时、强更、开屏推荐任一存在时拦截
    val isAdExpire = Ad.openAdTimeOut(coldOpenAdUnit)
    // The run block returns from the whole function, so the log is written and nothing below runs.
    if (isAdExpire) logE("[常规冷启] - 已拦截(强更/开屏推荐/广告)", "启动页流程").run { return }
    val isUpdateDialogShow = appUpdateInfoResult?.getShouldShowForce() ?: false
    if (isUpdateDialogShow || isSplashRecommendShow) logE("[常规冷启] - 已拦截(强更/开屏推荐/广告)", "启动页流程").run { return }
    logE("[常规冷启] - 超时结束进入主页/衔接页", "启动页流程")
    Ad.blockingAd(coldOpenAdUnit)
    Ad.blockingAd(fdColdOpenAdUnit)
    Ad.onUserDestroy(coldOpenAdUnit, fdColdOpenAdUnit) // 销毁冷启开屏广告监听
    proceedAfterAttribution(attributionReturned = false)
}
