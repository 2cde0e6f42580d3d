/*
 * Runs Google's User Messaging Platform consent flow and exposes its state. requestConsent
 * suspends until the consent info update, and any form it needs, finishes, then resumes with
 * whether ads may be requested. initGDPR wraps it for the launch screen and afterwards stores
 * whether privacy options are required in the two top-level flags. The other checks read the
 * current ConsentInformation directly and show nothing.
 */
package com.quadetor.business.commercialize.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logE
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 设置页是否展示隐私选项入口
 */
var couldShowPrivacyOptionsForm: Boolean = false

/**
 * 当前用户是否处于需要隐私选项（GDPR）的地区，随广告事件上报
 */
var gdprPrivacyOptions: Boolean = false

/**
 * Google UMP 同意流程
 */
object GoogleGDPR {

    val instance: GoogleGDPR get() = this

    private fun consentInfo(context: Context): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInfo(appContext).canRequestAds()

    fun hasConsent(context: Context): Boolean =
        consentInfo(context).consentStatus == ConsentInformation.ConsentStatus.OBTAINED

    /**
     * 已同意或无需同意
     */
    fun isFormAccepted(context: Context): Boolean = consentInfo(context).canRequestAds()

    /**
     * UNKNOWN means no consent status has been determined yet, so any other status counts as
     * handled.
     */
    fun isConsentHandled(context: Context): Boolean =
        consentInfo(context).consentStatus != ConsentInformation.ConsentStatus.UNKNOWN

    fun couldShowPrivacyOptionsForm(context: Context): Boolean =
        consentInfo(context).privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * 更新同意信息，需要时弹出表单；返回是否可以请求广告
     * @param debugGeography debug包下按欧盟地区调试
     */
    suspend fun requestConsent(activity: Activity, debugGeography: Boolean): Boolean =
        suspendCancellableCoroutine { cont ->
            val params = ConsentRequestParameters.Builder().apply {
                // EEA debug geography applies only when the argument is true and the build is a
                // debug one.
                if (debugGeography && isDebugModel()) setConsentDebugSettings(
                    ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).build()
                )
            }.build()
            val info = consentInfo(activity)
            info.requestConsentInfoUpdate(activity, params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    GdprFormDismissListener().onConsentFormDismissed(formError)
                    // GDPRManager is updated before resuming, so its state matches what the caller
                    // receives.
                    GDPRManager.updateCanRequestAds(info.canRequestAds())
                    // The isActive check stops a cancelled wait from being resumed and stops a
                    // later callback from resuming it a second time.
                    if (cont.isActive) cont.resume(info.canRequestAds())
                }
            }, { formError ->
                logE("[GDPR] 同意信息更新失败 = ${formError.message}", "客户端业务日志")
                // A failed update is not an error to the caller: it still gets canRequestAds from
                // the consent info already stored.
                if (cont.isActive) cont.resume(info.canRequestAds())
            })
        }

    /**
     * 启动页GDPR流程
     */
    suspend fun initGDPR(activity: Activity, debugGeography: Boolean): Boolean {
        val result = requestConsent(activity, debugGeography)
        // Read after the flow so the requirement status comes from the fresh update;
        // gdprPrivacyOptions copies the same value.
        couldShowPrivacyOptionsForm = couldShowPrivacyOptionsForm(activity)
        gdprPrivacyOptions = couldShowPrivacyOptionsForm
        return result
    }

    /**
     * 无页面时只看当前状态
     */
    suspend fun agreeOrSkipGDPR(activity: Activity?): Boolean =
        if (activity == null) canRequestAds() else requestConsent(activity, false)

    /**
     * True when GDPRManager already allows requests or UMP currently does; never shows a form.
     */
    fun checkGDPRCanRequestAdsBackground(): Boolean = GDPRManager.getGDPRRequestState() || canRequestAds()

    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, GdprFormDismissListener())
    }
}
