/*
 * Starts the cold-open ad request and routes its callbacks to SplashAdResultListener with the same
 * splash record.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.coldOpenAdUnit

/** 执行开屏广告加载；冷启动跳转进行中则不再加载 */
internal class SplashAdLoader(
    private val activity: LauncherActivity,
    private val splashItem: BookSplashHistory,
) {
    suspend fun load() {
        // This is checked only once, before the request; a jump that starts later is handled in
        // the listener's close branch.
        if (activity.coldBootNotify) return
        Ad.loadAd(activity, coldOpenAdUnit, SplashAdResultListener(activity, splashItem))
    }
}
