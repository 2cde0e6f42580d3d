/*
 * Holds the loading states that the ad helpers report through their canRequestAds callbacks, each
 * with a readable explain string.
 */
package com.quadetor.business.ad.helper

abstract class BaseHelper {

    enum class LoadingState(val explain: String) {
        START_LOADING_AD("start loading Ad"),

        SHOW_GDPR("show_gdpr"),

        ALLOW_LOADING_AD("allow loading Ad"),

        DISABLE_LOADING_AD("disable_loading_ad"),
    }
}
