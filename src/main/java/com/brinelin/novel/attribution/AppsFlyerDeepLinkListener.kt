package com.brinelin.novel.attribution

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.brinelin.novel.af.AFDeepLinkResult
import com.brinelin.novel.af.AttributionResultListener
import com.brinelin.novel.tool.logE

/**
 * AppsFlyer deep-link subscriber of the attribution core: a found deep link marks the core, and a
 * share link (media source "share") opens its book unless clipboard attribution already won.
 */
internal class AppsFlyerDeepLinkListener(
    private val isCheckedClipboardAttribution: Boolean,
    private val core: AttributionHandlerCore,
    private val listener: AttributionResultListener
) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        val deepLink = result.deepLink
        if (result.status != DeepLinkResult.Status.FOUND || deepLink == null) return
        logE("AF DeepLink：$deepLink")
        core.hasDeeplink = true
        if (isCheckedClipboardAttribution) return
        val bookId = deepLink.deepLinkValue ?: deepLink.getStringValue("deep_link_sub1")
        if ("share" == deepLink.mediaSource && !bookId.isNullOrEmpty()) {
            listener.launchAfDeepLinkResult(AFDeepLinkResult.ShareDeeplink(bookId))
        }
    }
}
