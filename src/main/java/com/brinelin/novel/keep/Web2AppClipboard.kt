/*
 * Holds nullable attribution fields and resolves ad, ad set, campaign and campaign id by taking
 * the utm_ value first, then a fallback field, then an empty string; two checks classify the
 * source by suffix or prefix.
 */
package com.brinelin.novel.keep

/**
 * 剪切板数据
 */
data class Web2AppClipboard(
    val book_id: String?,
    val book_version: String?,
    val channel: String?,
    val chapter_id: String?,
    val cpm: String?,
    val fbclid: String?,
    val ttclid: String?,
    val ScCid: String?,
    val platformClickId: String?,
    val packageName: String?,
    val source: String?,
    val utm_ad: String?,
    val utm_adset: String?,
    val utm_campaign: String?,
    val utm_campaignid: String?,
    val af_keywords: String?,
    val gclid: String?,
    val gbraid: String?,
    val wbraid: String?,
    val af_cid: String?,
    val af_ad: String?,
    val af_adset: String?,
    val c: String?,
) {
    fun isFromGoogleSource(): Boolean {
        // A null source becomes the text "null" here, so the check returns false instead of
        // throwing.
        return this.source.toString().endsWith("_google")
    }

    val realAd: String
        get() {
            // Only null falls through, so an empty utm_ad still wins; with utm_ad null and af_ad
            // "x" the result is "x".
            return utm_ad ?: af_ad ?: ""
        }
    val realAdSet: String
        get() {
            return utm_adset ?: af_adset ?: ""
        }
    val realCampaign: String
        get() {
            return utm_campaign ?: c ?: ""
        }

    val realCampaignId: String
        get() {
            return utm_campaignid ?: af_cid ?: ""
        }

    fun isFromWeb(): Boolean {
        // This uses the same null handling as the Google check, so a null source yields false.
        return this.source.toString().startsWith("web2app")
    }
}
