/*
 * AdMob AdListener whose load-failure callback does nothing, so failed loads pass silently.
 */
package com.quadetor.business.commercialize.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class RefreshAd0AdLoaderListener(
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

    }
}
