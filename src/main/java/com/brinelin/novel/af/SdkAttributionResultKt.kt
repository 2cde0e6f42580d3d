/*
 * Maps two attribution inputs, a clipboard payload and an AttributionResultInfo, onto the shared
 * SdkAttributionResult record, so later code handles one shape.
 */
package com.brinelin.novel.af

import com.brinelin.novel.keep.Web2AppClipboard
import com.brinelin.novel.tool.toSafeLong

/**
 * Clipboard results are always Non-organic, from Web2Apps, with an empty agent. A null source
 * becomes an empty string.
 */
fun Web2AppClipboard.copyResult(): SdkAttributionResult {
    return SdkAttributionResult(
        status = "Non-organic",
        mediaSource = "Web2Apps",
        source = source.orEmpty(),
        campaign = realCampaign,
        campaignId = realCampaignId,
        agent = "",
        bookId = book_id.toSafeLong,
        chapterId = chapter_id.toSafeLong,
        bookVersion = book_version,
        channel = channel,
        ad = realAd,
        isHasDeeplink = false,
        chapterNo = null,
        abShortBookId = null,
        attributeTime = null,
        sourceChannel = null
    )
}

/**
 * Copies fields across, renaming afStatus and h5BookVersion. Only chapterId goes through
 * toSafeLong, and isHasDeeplink is always false.
 */
fun AttributionResultInfo.copyResult(): SdkAttributionResult {
    return SdkAttributionResult(
        status = afStatus,
        mediaSource = mediaSource,
        source = source,
        campaign = campaign,
        campaignId = campaignId,
        agent = agent,
        bookId = bookId,
        chapterId = chapterId.toSafeLong,
        bookVersion = h5BookVersion,
        channel = channel,
        ad = ad,
        isHasDeeplink = false,
        chapterNo = chapterNo,
        abShortBookId = abShortBookId,
        attributeTime = attributeTime,
        sourceChannel = sourceChannel
    )
}
