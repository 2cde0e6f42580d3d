package com.quadetor.business.ad.helper.other

/**
 * NativeManager 中的逻辑。
 * 用于加载原生广告。
 */
private suspend fun loadNative() {
    // Only asks the current loader for another ad.
    nativeAdLoader.loadAd()
}
