/*
 * Handles both SDK init callbacks: each is tracked through the given BaseAd, TradPlus success sets
 * tradPlusInitialized on that BaseAd, and Max success always sets the flag on the Ad object,
 * whichever BaseAd was passed.
 */
package com.quadetor.business.commercialize.base

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.quadetor.business.commercialize.Ad
import com.tradplus.ads.open.TradPlusSdk

/**
 * Max 与 TradPlus 的初始化回调
 */
class SdkInitListener(val baseAd: BaseAd) : TradPlusSdk.TradPlusInitListener,
    AppLovinSdk.SdkInitializationListener {

    override fun onInitSuccess() {
        baseAd.trackSdkInit(BaseAd.TRADPLUS_SDK_TAG)
        baseAd.tradPlusInitialized = true
        BaseAd.logResult { "======== TradPlusSdk初始化完成 ========" }
    }

    override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
        baseAd.trackSdkInit(baseAd.maxSDKVersion)
        Ad.instance.setInitMaxSDK(true)
        BaseAd.logResult { "======== Max初始化完成：$config ========" }
    }
}
