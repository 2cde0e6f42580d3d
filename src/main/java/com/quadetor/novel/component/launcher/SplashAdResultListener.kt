/*
 * Routes cold-open splash ad callbacks back into the launcher. Both a close and a subscription
 * intercept resume startup through proceedAfterAttribution(false), but only the close path first
 * checks coldBootNotify, so a ColdBootJumper already in progress keeps control. A click reports
 * the open-recommendation click against the splash record, and show and other results do nothing.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.InterceptType
import com.quadetor.business.commercialize.unitIds.coldOpenAdUnit
import com.quadetor.business.commercialize.unitIds.fdColdOpenAdUnit
import com.quadetor.business.track.app.uploadOpenRecClick

/**
 * 开屏广告结果监听：
 * - 关闭后若不在冷启动跳转中则继续启动流程，并释放冷启动广告单元
 * - 点击上报点击埋点
 * - 订阅拦截时继续启动流程
 */
internal class SplashAdResultListener(
    private val activity: LauncherActivity,
    private val history: BookSplashHistory,
) : AdResultListener {

    override fun onResult(adUnit: String, result: AdRequestResult) {
        when (result) {
            is AdRequestResult.OnAdShow -> Unit
            is AdRequestResult.OnAdClose -> {
                if (!activity.coldBootNotify) {
                    activity.proceedAfterAttribution(false)
                }
                // This runs whether or not the flow resumed, and releases both the cold-open and
                // fd cold-open ad units after every close.
                Ad.onUserDestroy(coldOpenAdUnit, fdColdOpenAdUnit)
            }
            is AdRequestResult.OnAdClick -> uploadOpenRecClick(history)
            is AdRequestResult.OnAdIntercept -> if (result.type == InterceptType.SubIntercept) {
                activity.proceedAfterAttribution(false)
            }
            else -> Unit
        }
    }
}
