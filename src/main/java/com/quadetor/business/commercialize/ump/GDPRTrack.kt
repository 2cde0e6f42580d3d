/*
 * Sends consent-flow analytics events through ThinkingManager: a bare request event, the user's
 * decision, and a report of how long consent took.
 */
package com.quadetor.business.commercialize.ump

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun trackGDPRConsentFormState(isAgree: Boolean) {
    val json = JSONObject()
    json.put("canRequestAds", isAgree)
    ThinkingManager.track("pop_gdpr_agree", json)
}

fun uploadGDPRBack(startTime: Long, isFirstOpen: Boolean = false, needGdpr: Boolean = false) {
    try {
        // Elapsed milliseconds become seconds with two decimals, so 1234 ms gives "1.23".
        // String.format uses the default locale, so the decimal separator may be a comma.
        val consentCost =
            String.format("%.2f", (System.currentTimeMillis() - startTime) / 1000.0)
        val json = JSONObject()
        json.put("request_time", consentCost)
        json.put("isFirst_open", isFirstOpen)
        json.put("need_pop", needGdpr)
        ThinkingManager.track("pop_gdpr", json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun uploadGDPRRequest() {
    ThinkingManager.track("pop_gdpr_request", null)
}
