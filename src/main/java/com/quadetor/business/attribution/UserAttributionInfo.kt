/*
 * Holds a user's attribution values and sorts the user into organic, paid, Facebook, web-to-app or
 * share buyers from the media source and AppsFlyer status.
 */
package com.quadetor.business.attribution

import androidx.annotation.Keep

@Keep
data class UserAttributionInfo(
    val afStatus: String? = null, //af_status : The appsflyer callback value, currently stated as possible values of organic/Non-organic
    val mediaSource: String? = ORGANIC_MARK, //media_source :Organic購買用戶：值等於 "organic"
    val campaign: String = "",
    var campaignId: String = "",
    var agent: String = "",
    var bookId: Long? = null,
    var chapterId: Long? = null,
    var h5BookVersion: String? = null,
    var channel: String? = null,
    var chapterNo: Int? = null,

    val source: String? = "",
    val ad: String? = "",
    val adName: String? = "",
) {

    /**
     * Prefers source over mediaSource and falls back to organic when both are null or empty; for
     * example, source "" and mediaSource "abc" give "abc".
     */
    internal val realMediaSource: String
        get() = when {
            !source.isNullOrEmpty() -> source
            !mediaSource.isNullOrEmpty() -> mediaSource
            else -> ORGANIC_MARK
        }

    // afStatus decides when present; otherwise an empty media source counts as organic
    fun isOrganic() = if (afStatus != null) afStatus.lowercase() == ORGANIC_MARK
    else mediaSource.isNullOrEmpty() || mediaSource.lowercase() == ORGANIC_MARK

    fun isTraditionalBuyer() = !isOrganic()

    /**
     * These are exact, case-sensitive matches, unlike isOrganic, which lowercases.
     */
    fun isFbBuyer() = mediaSource == "Facebook Ads" || mediaSource == "Social_facebook"

    fun isFacebookAdsBuyer() = mediaSource == "Facebook Ads"

    fun isWeb2AppBuyer() = mediaSource == "Web2Apps"

    /**
     * Takes the non-organic users and leaves out those whose media source is Web2Apps.
     */
    fun isAppBuyer() = !isOrganic() && !isWeb2AppBuyer()

    fun isShare() = mediaSource == SHARE_STYLE

    companion object {
        private const val SHARE_STYLE = "share"
        private const val Non_Organic = "Non-organic"
        private const val Organic = "Organic"

        const val ORGANIC_MARK = "organic"
    }

}
