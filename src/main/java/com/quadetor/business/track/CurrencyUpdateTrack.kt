/*
 * Reports the currency upgrade popup under the single event currency_upgrade; display and click
 * share activity_name and differ only in activity_state.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun uploadCurrencyUpdateClick() {
    val json = JSONObject().apply {
        put("activity_name", "Currency_upgrade_pop")
        put("activity_state", "click")
    }
    ThinkingManager.track("currency_upgrade", json)
}

fun uploadCurrencyUpdateShow() {
    val json = JSONObject().apply {
        put("activity_name", "Currency_upgrade_pop")
        put("activity_state", "display")
    }
    ThinkingManager.track("currency_upgrade", json)
}
