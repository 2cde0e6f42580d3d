/*
 * Asks GDPRProxy for the consent result of a possibly null activity.
 */
package com.quadetor.business.commercialize

import android.app.Activity

/**
 * 请求广告前检查GDPR同意结果
 */
object AdConsentChecker {
    suspend fun checkConsent(activity: Activity?): Boolean = GDPRProxy.getGdprResult(activity)
}
