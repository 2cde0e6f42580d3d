/*
 * Shows a reward ad behind a GDPR consent check. START_LOADING_AD is reported first. Then either
 * an accepted form or a granted consent request leads to RewardAdShower.show followed by
 * ALLOW_LOADING_AD. On refusal the consent fallback runs, a failure toast is shown, and
 * DISABLE_LOADING_AD ends the caller's loading state.
 */
package com.quadetor.business.ad.helper

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quadetor.business.R
import com.quadetor.business.commercialize.ump.ConsentFallbackHandler
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.tools.ColorUtils
import rewardad.RewardAdListener

/**
 * @param canRequestAds 广告初次请求,扩展广告请求前置检查,例如广告禁用、同意gdpr等
 * - START_LOADING_AD 用于loading
 * - ALLOW_LOADING_AD 用于loading结束
 * - DISABLE_LOADING_AD 用于loading结束
 * @param listener 广告加载回调
 */
suspend inline fun showGDPR(
    noinline canRequestAds: ((BaseHelper.LoadingState) -> Unit)?,
    activity: Activity,
    alias: String,
    adUnitId: String,
    listener: RewardAdListener?,
) {
    // loading
    canRequestAds?.invoke(BaseHelper.LoadingState.START_LOADING_AD)
    // 已同意表单接收处理
    if (GoogleGDPR.isFormAccepted(activity)) {
        // 展示激励广告
        RewardAdShower.show(activity, alias, listener)
        // loaded
        canRequestAds?.invoke(BaseHelper.LoadingState.ALLOW_LOADING_AD)
        // Returning here keeps the refusal path below from also reporting DISABLE_LOADING_AD after
        // ALLOW_LOADING_AD.
        return
    }

    // Consent is requested only when the form is not accepted; true means the ad may be shown.
    val requestConsent = GoogleGDPR.requestConsent(activity, false)
    if (requestConsent) {
        // 展示激励广告
        RewardAdShower.show(activity, alias, listener)
        // loaded
        canRequestAds?.invoke(BaseHelper.LoadingState.ALLOW_LOADING_AD)
        return
    }
    // handleFallback runs before isGdprFallback is read, so the toast choice below sees the state
    // after fallback handling.
    ConsentFallbackHandler.handleFallback()
    when {
        // A GDPR fallback gets the GDPR-specific failure text; any other refusal shows the generic
        // reward-ad failure toast.
        ConsentFallbackHandler.isGdprFallback() -> {
            ToastUtils.e(ColorUtils.getText(R.string.gdpr_loading_fail_toast))
        }
        else -> {
            ToastUtils.e(ColorUtils.getText(R.string.toast_ad_loading_failure_reward))
        }
    }
    // loaded
    canRequestAds?.invoke(BaseHelper.LoadingState.DISABLE_LOADING_AD)
}
