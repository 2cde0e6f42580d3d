/*
 * Holds one attribution result and classifies it as organic, shared, web-to-app, Google-sourced,
 * web-Meta-sourced or a special channel. The result carries the media source, campaign, target
 * book and chapter, and ad click ids. The secondary constructor takes loosely typed values and
 * turns each into a string, using defaults for nulls. The classifiers read only afStatus,
 * mediaSource, source and channel, which are all val, so their answers never change after
 * construction. The payment extension functions build on isOrganic and mediaSource.
 */
package com.brinelin.novel.af

import androidx.annotation.Keep

@Keep
class AttributionResultInfo(
    val afStatus: String = "",
    val mediaSource: String = ORGANIC_MARK,
    val source: String = "",
    var campaign: String = "",
    var campaignId: String = "",
    var agent: String = "",
    var bookId: Long? = null,
    var chapterId: String? = null,
    var ad: String = "",
    var adSet: String = "",
    var h5BookVersion: String? = null,

    val channel: String? = null,
    val keyWords: String? = null,
    val googleGclid: String? = null,
    val googleGbraid: String? = null,
    val googleWbraid: String? = null,

    var chapterNo: Int? = null,
    var fbclid: String? = null,
    var ttclid: String? = null,
    var scCid: String? = null,
    var platformClickId: String? = null,

    var abShortBookId: Long? = null,

    // 标识是否由AF进行归因
    var isAttributionFromAF: Boolean = false,
    var attributeTime: Long? = null,// 归因时间
    var sourceChannel: String? = null, // 来源渠道
) {
    /**
     * Each Any? value is converted with toString(). A null becomes "" or, for mediaSource,
     * ORGANIC_MARK, so keyWords, the Google ids and the click ids end up "" rather than the
     * primary constructor's null. agent and abShortBookId are not accepted here and keep their
     * defaults.
     */
    constructor(
        afStatus: Any?, mediaSource: Any?, source: Any?, campaign: Any?, campaignId: Any?, bookId: Long?, chapterId: String?, h5BookVersion: String?, channel: String?, keyWords: Any? = null,
        googleGclid: Any? = null, googleGbraid: Any? = null, googleWbraid: Any? = null, chapterNo: Int? = null, ad: Any? = null, adSet: Any? = null, fbclid: Any? = null,
        ttclid: Any? = null, scCid: Any? = null, platformClickId: Any? = null,
        isAttributionFromAF: Boolean = false, attributeTime: Long? = null, sourceChannel: String? = null,
    ) : this(
        afStatus = afStatus?.toString() ?: "",
        mediaSource = mediaSource?.toString() ?: ORGANIC_MARK,
        source = source?.toString() ?: "",
        campaign = campaign?.toString() ?: "",
        campaignId = campaignId?.toString() ?: "",
        bookId = bookId,
        chapterId = chapterId,
        ad = ad?.toString() ?: "",
        adSet = adSet?.toString() ?: "",
        h5BookVersion = h5BookVersion,
        channel = channel,
        keyWords = keyWords?.toString() ?: "",
        googleGclid = googleGclid?.toString() ?: "",
        googleGbraid = googleGbraid?.toString() ?: "",
        googleWbraid = googleWbraid?.toString() ?: "",
        chapterNo = chapterNo,
        fbclid = fbclid?.toString() ?: "",
        ttclid = ttclid?.toString() ?: "",
        scCid = scCid?.toString() ?: "",
        platformClickId = platformClickId?.toString() ?: "",
        isAttributionFromAF = isAttributionFromAF,
        attributeTime = attributeTime,
        sourceChannel = sourceChannel,
    )

    fun isSpecialChannel(): Boolean {
        // A null channel never matches, because the list holds only non-null strings. For example,
        // channel "facebook_ip_int" gives true.
        return specialChannels.isNotEmpty() && specialChannels.contains(channel)
    }

    fun isFromGoogleSource(): Boolean {
        // The suffix match is case-sensitive: "web_google" gives true and "web_GOOGLE" gives
        // false.
        return this.source.endsWith("_google")
    }

    fun isFromWebMetaSource(): Boolean {
        return this.source.endsWith("_fb")
    }

    /**
     * 是否是自然量
     */
    fun isOrganic() =
        afStatus.lowercase() == "organic" || mediaSource.lowercase() == "organic" || mediaSource.lowercase() == "unknown"

    /**
     * 是否分享的用户
     */
    fun isShare() = "share" == mediaSource

    fun isWeb2App(): Boolean {
        // The match ignores case and may fall anywhere in the string, so "Web2App_fb" counts.
        return this.mediaSource.lowercase().contains("web2app")
    }

    /**
     * Leaves out the channel, chapter, keyword and click-id fields.
     */
    override fun toString(): String {
        return "AttributionResultInfo(afStatus=$afStatus, mediaSource=$mediaSource, source=$source, campaign=$campaign, campaignId=$campaignId, agent=$agent, bookId=$bookId, ad=$ad, adSet=$adSet, h5BookVersion=$h5BookVersion)"
    }

    companion object {
        /**
         * This is the default mediaSource, so a result built with no arguments is organic.
         */
        internal const val ORGANIC_MARK = "organic"

        internal val specialChannels = listOf("facebook_ip_int")
    }
}
