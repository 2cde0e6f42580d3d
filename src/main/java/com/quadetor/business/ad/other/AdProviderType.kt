/*
 * Lists ad providers, each paired with its string name.
 */
package com.quadetor.business.ad.other

enum class AdProviderType(val type: String) {
    AD_SDK_UNKNOWN("unknown_ad_name"),
    ADMOB("Admob"),
    MAX("Max")
}
