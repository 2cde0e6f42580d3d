/*
 * Hands out Admob requests built by BaseListenerProxy.createMutedAdRequest.
 */
package com.quadetor.business.commercialize.base

import com.google.android.gms.ads.AdRequest

/**
 * Admob广告请求
 */
object AdRequestFactory {
    fun createRequest(): AdRequest = BaseListenerProxy.createMutedAdRequest()
}
