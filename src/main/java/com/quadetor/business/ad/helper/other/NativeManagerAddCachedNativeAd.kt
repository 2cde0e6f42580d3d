/*
 * Moves the oldest cached view out of views into the container; when the queue is empty the
 * container stays unchanged.
 */
package com.quadetor.business.ad.helper.other

import android.view.ViewGroup

/**
 * NativeManager 中的逻辑。
 * 用于添加缓存的原生广告。
 *
 * @param nativeAdContainer ViewGroup 实例。
 */
private suspend fun addCachedNativeAd(nativeAdContainer: ViewGroup) {
    if (views.isNotEmpty()) {
        val view = views.removeFirst()
        (view.parent as? ViewGroup)?.removeView(view)
        nativeAdContainer.addView(view)
    }
}
