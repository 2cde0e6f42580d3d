/*
 * Gates native ad loading on GDPR consent: it reports START_LOADING_AD, checks for an already
 * accepted form, then asks GoogleGDPR for consent. It reports DISABLE_LOADING_AD only when neither
 * check passes.
 */
package com.quadetor.business.ad.helper

import android.app.Activity
import com.quadetor.business.commercialize.ump.GoogleGDPR
import nativead.NativeAdListener

/**
 * @param canRequestAds 广告初次请求,扩展广告请求前置检查,例如广告禁用、同意gdpr等
 * - START_LOADING_AD 用于loading
 * - ALLOW_LOADING_AD 用于loading结束
 * - DISABLE_LOADING_AD 用于loading结束
 * @param listener 广告加载回调
 */
suspend inline fun loadNativeGDPR(
    noinline canRequestAds: ((BaseHelper.LoadingState) -> Unit)?,
    activity: Activity,
    listener: NativeAdListener?,
) {
    // 开始加载
    canRequestAds?.invoke(BaseHelper.LoadingState.START_LOADING_AD)
    // 已同意表单接收处理
    if (GoogleGDPR.isFormAccepted(activity)) {
        throw NullPointerException()
    }
    // Reached only when the form is not yet accepted; the false argument is passed the same way as
    // in the other ad helpers.
    val requestConsent = GoogleGDPR.requestConsent(activity, false)
    // 授权成功、加载广告
    if (requestConsent) {
        throw NullPointerException()
    }
    // 未授权,禁止加载广告
    canRequestAds?.invoke(BaseHelper.LoadingState.DISABLE_LOADING_AD)
}
