/*
 * Callbacks for the outcome of the attribution flow: success or failure, a book opened from the
 * web, deep-link results, campaign upload, login start and timeouts. onStartAppLogin suspends, so
 * it must be called from a coroutine. onConfigTimeout has an empty default.
 */
package com.brinelin.novel.af

interface AttributionResultListener {

    fun onAttributionSuccess(result: SdkAttributionResult)
    fun onAttributionFailed(error: String)
    fun onOpenBookFromWeb(result: SdkAttributionResult)
    fun launchAfDeepLinkResult(result: AFDeepLinkResult)
    fun launchMetaDeepLinkResult(result: SdkAttributionResult, isColdStart: Boolean)
    fun onUploadCampaignServer(campaign: String)
    suspend fun onStartAppLogin()
    fun onConfigAttributionTimeout()
    fun onPushApiSuccess(result: SdkAttributionResult)
    /**
     * Config 超时回调
     */
    fun onConfigTimeout() {}
}
