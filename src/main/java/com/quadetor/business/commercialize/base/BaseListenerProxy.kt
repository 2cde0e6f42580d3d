/*
 * A static factory builds AdMob ad requests that attach AppLovin network extras with audio muted,
 * so mediated AppLovin ads load silently.
 */
package com.quadetor.business.commercialize.base

import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.google.android.gms.ads.AdRequest

abstract class BaseListenerProxy {

    companion object {
        /**
         * 创建Admob的广告请求，AppLovin中介的广告静音
         */
        @JvmStatic
        fun createMutedAdRequest(): AdRequest {
            val extrasAppLovinExtras = AppLovinExtras.Builder().setMuteAudio(true).build()

            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(ApplovinAdapter::class.java, extrasAppLovinExtras)
                .build()
            return request
        }

    }
}
