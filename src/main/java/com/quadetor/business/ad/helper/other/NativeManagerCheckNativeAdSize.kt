package com.quadetor.business.ad.helper.other

/**
 * NativeManager 中的逻辑。
 * 用于检查原生广告尺寸。
 */
private suspend fun checkNativeAdSize() {
    // Only asks the current loader for another ad; no size is read here.
    nativeAdLoader.loadAd()
}
