package com.quadetor.business.ad.helper.other

import android.app.Activity
import com.quadetor.business.commercialize.ump.ConsentFallbackHandler
import com.quadetor.business.commercialize.ump.GoogleGDPR
import kotlin.jvm.internal.Ref

/**
 * BannerManager 的内部加载逻辑。
 * 未获得同意时发起同意请求，结果为 false 时标记为已加载并执行回退处理。
 *
 * @param activity 当前 Activity 实例。
 * @param isLoad 是否已加载的布尔值引用。
 */
private suspend fun loadInternal(activity: Activity, isLoad: Ref.BooleanRef) {
    // Already consented: return at once, leaving isLoad unchanged and showing no consent request.
    if (GoogleGDPR.hasConsent(activity)) return
    val privacyEntranceAvailable: Boolean = GoogleGDPR.requestConsent(activity,false)
    // isLoad is set before the fallback runs, so it stays true even if onFallback throws.
    if (!privacyEntranceAvailable) {
        isLoad.element = true
        ConsentFallbackHandler.onFallback()
    }
}
