package com.quadetor.business.ad.helper.other

/**
 * NativeManager 中的逻辑。
 * 用于获取原生广告。
 */
private suspend fun getNativeAd() {
    // Only asks the current loader for another ad; nothing is returned.
    nativeAdLoader.loadAd()
}
