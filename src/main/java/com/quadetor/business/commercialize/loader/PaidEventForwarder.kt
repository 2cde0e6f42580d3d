/*
 * Forwards AdMob paid events to either an app-open or a banner loader, reporting revenue and then
 * a display with that ad's response info.
 */
package com.quadetor.business.commercialize.loader

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.quadetor.business.commercialize.base.AdListenerProxy

class PaidEventForwarder(
    private val proxy: AdListenerProxy,
    private val type: Int, // 0: AppOpen, otherwise: Banner
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // type selects the cast. The proxy must be of the matching loader class, or the cast
        // throws a ClassCastException.
        when(type) {
            0 -> {
                (proxy as AdmobAppOpenLoader).apply {
                    onAdRevenuePaidProxy(value, appOpenAd?.responseInfo)
                    onAdDisplayProxy(appOpenAd?.responseInfo)
                }
            }
            else -> {
                (proxy as AdmobBannerLoader).apply {
                    onAdRevenuePaidProxy(value, adView?.responseInfo)
                    onAdDisplayProxy(adView?.responseInfo)
                }
            }
        }
    }
}
