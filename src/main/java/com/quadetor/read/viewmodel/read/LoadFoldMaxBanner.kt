/*
 * Requests two banner ads through Ad.loadAd: the readBannerTopAdUnit unit first, then
 * readBannerBottomAdUnit 500 ms later. Each request hands its result to its own listener built on
 * the same model.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.readBannerBottomAdUnit
import com.quadetor.business.commercialize.unitIds.readBannerTopAdUnit
import kotlinx.coroutines.delay

/**
 * MaxBanner广告填充
 */
suspend fun loadFoldMaxBanner(
    context: Activity,
    model: ReadingAdViewModel
) {
    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-B \u5f00\u59cb\u52a0\u8f7d)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
    Ad.loadAd(context, readBannerTopAdUnit, FoldMaxBannerTopListener(model))

    // Suspends the calling coroutine rather than blocking the thread. If that coroutine is
    // cancelled during this wait, the second request is never made.
    delay(500)

    logD("[\u9605\u8bfb\u9875\u53e0\u52a0Banner] (ID-A \u5f00\u59cb\u52a0\u8f7d)", "\u5ba2\u6237\u7aef\u4e1a\u52a1\u65e5\u5fd7")
    Ad.loadAd(context, readBannerBottomAdUnit, FoldMaxBannerBottomListener(model))
}
