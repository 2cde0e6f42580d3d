package com.quadetor.business.ad.helper

import android.app.Activity
import com.quadetor.business.commercialize.ump.ConsentFallbackHandler
import com.quadetor.business.commercialize.ump.GoogleGDPR
import rewardad.RewardAdListener

/**
 * @param canRequestAds 广告初次请求,扩展广告请求前置检查,例如广告禁用、同意gdpr等
 * - START_LOADING_AD 用于loading
 * - ALLOW_LOADING_AD 用于loading结束
 * - DISABLE_LOADING_AD 用于loading结束
 * @param listener 广告加载回调
 */
suspend inline fun load(
    noinline canRequestAds: ((BaseHelper.LoadingState) -> Unit)?,
    activity: Activity,
    alias: String,
    adUnitId: String,
    listener: RewardAdListener?,
) {
    // 监听广告加载状态
    canRequestAds?.invoke(BaseHelper.LoadingState.START_LOADING_AD)
    // 已同意表单接收处理
    if (GoogleGDPR.isFormAccepted(activity)) {
        // 加载激励广告
        RewardAdLoader.load(alias, listener)
        // Returning skips the consent request and fallback below once the reward ad load has
        // started.
        return
    }

    val requestConsent = GoogleGDPR.requestConsent(activity, false)
    if (requestConsent) {
        // 加载激励广告
        RewardAdLoader.load(alias, listener)
        return
    }
    // Reached only when consent is refused; DISABLE_LOADING_AD ends the caller's loading state.
    canRequestAds?.invoke(BaseHelper.LoadingState.DISABLE_LOADING_AD)
    ConsentFallbackHandler.handleFallback()
}
