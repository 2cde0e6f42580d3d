/*
 * Sends the shelf banner ad's display and click under one event, shelf_banner_ads, with
 * activity_state telling them apart.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun uploadShelfBannerShow() {
    val json = JSONObject().apply {
        put("activity_name", "shelf_banner_ads")
        put("activity_state", "display")
    }
    ThinkingManager.track("shelf_banner_ads", json)
}

fun uploadShelfBannerClick() {
    val json = JSONObject().apply {
        put("activity_name", "shelf_banner_ads")
        put("activity_state", "click")
    }
    ThinkingManager.track("shelf_banner_ads", json)
}
