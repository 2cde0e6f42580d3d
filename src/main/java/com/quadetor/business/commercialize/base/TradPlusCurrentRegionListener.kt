/*
 * Receives TradPlus privacy-region results; both callbacks ignore the outcome and do nothing.
 */
package com.quadetor.business.commercialize.base

import com.tradplus.ads.base.common.TPPrivacyManager

class TradPlusCurrentRegionListener:TPPrivacyManager.OnPrivacyRegionListener{
    override fun onSuccess(
        isEu: Boolean,
        isCn: Boolean,
        isCalifornia: Boolean
    ) {
    }

    override fun onFailed() {
    }
}
