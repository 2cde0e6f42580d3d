/*
 * Callbacks that a caller passes to MaxSdkManager.requestRewardAd. Every event method defaults to
 * a no-op, so an implementer must only supply onResult, which receives the final outcome.
 */
package com.brinelin.novel.max

interface IMaxRequestListener {

    fun onAdRequest(adUnitId: String) {}
    fun onAdFill(adUnitId: String, adSource: String, revenue: Double) {}
    fun onAdFillFailed(adUnitId: String, error: String) {}
    fun onAdShow(adUnitId: String, adSource: String) {}
    fun onAdClick(adUnitId: String, adSource: String) {}
    fun onAdReward(adUnitId: String, adSource: String) {}
    fun onAdShowFailed(adUnitId: String, adSource: String, error: String) {}
    fun onResult(type: MaxAdType, result: MaxRequestResult)

}
