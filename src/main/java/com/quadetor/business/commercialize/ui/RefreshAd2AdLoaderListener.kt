/*
 * AdMob AdListener that logs each failed ad load, including the error's code and message, under a
 * fixed log tag.
 */
package com.quadetor.business.commercialize.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.quadetor.base.tool.logE

class RefreshAd2AdLoaderListener : AdListener() {

    /**
     * Other AdListener callbacks keep the base class behaviour.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val code = loadAdError.code
        val message = loadAdError.message
        logE("loadAdError = $loadAdError , code = $code message = $message", "Admob广告测试")
    }
}
