/*
 * Maps an attribution result to payment-report channel and media-source labels.
 */
package com.brinelin.novel.af

internal fun AttributionResultInfo.payment015Channel(): String =
    if (isAttributionFromAF) {
        "af_int"
    } else {
        "brinelin_int"
    }

internal fun AttributionResultInfo.payment015MediaSource(): String {
    val mediaSource = this.mediaSource.lowercase()
    // The order of the checks matters: "x_tt_google" maps to tiktok, because "_tt" is checked
    // first.
    return when {
        mediaSource.contains("_tt") -> "tiktok_ip_int" // 先转小写再匹配
        mediaSource.contains("_google") -> "google_ip_int"
        !isOrganic() -> "facebook_ip_int" // 非自然量默认是 facebook
        else -> this.mediaSource
    }
}
