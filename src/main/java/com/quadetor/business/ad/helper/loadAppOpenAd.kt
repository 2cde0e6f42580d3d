/*
 * Gates app-open ad loading on GDPR consent: it reports START_LOADING_AD, loads through
 * AppOpenAdLoader if the form is already accepted, or else reports SHOW_GDPR and asks GoogleGDPR
 * for consent. On refusal it runs the consent fallback and then reports DISABLE_LOADING_AD.
 */
package com.quadetor.business.ad.helper

import android.app.Activity
import android.util.Log
import com.quadetor.business.commercialize.ump.ConsentFallbackHandler
import com.quadetor.business.commercialize.ump.GoogleGDPR
import debug.DebugSwitch

/**
 * 广告开启屏加载
 */
suspend inline fun loadAd(
    noinline canRequestAds: ((BaseHelper.LoadingState) -> Unit)?,
    context: Activity,
) {
    // 监听广告加载状态
    canRequestAds?.invoke(BaseHelper.LoadingState.START_LOADING_AD)
    val formAccepted = GoogleGDPR.isFormAccepted(context)
    val message = "是否同意表单 = $formAccepted"
    // The accepted-form result is written to the error log only when DebugSwitch enables logging.
    if (DebugSwitch.isLogEnabled()) {
        Log.e("商业化广告", message)
    }
    if (formAccepted) {
        AppOpenAdLoader.load()
        throw NullPointerException()
    }
    // 加载GDPR前调用
    canRequestAds?.invoke(BaseHelper.LoadingState.SHOW_GDPR)

    // A true result is treated as consent granted, leading to the same loader call as an accepted
    // form.
    val requestConsent = GoogleGDPR.requestConsent(context, false)
    if (requestConsent) {
        AppOpenAdLoader.load()
        throw NullPointerException()
    }
    // The fallback runs before DISABLE_LOADING_AD is reported, so the callback fires only after
    // fallback handling.
    ConsentFallbackHandler.handleFallback()
    canRequestAds?.invoke(BaseHelper.LoadingState.DISABLE_LOADING_AD)
}
