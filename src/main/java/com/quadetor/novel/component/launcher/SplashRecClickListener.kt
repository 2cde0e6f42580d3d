/*
 * Handles a tap on the splash recommendation. The shared BooleanRef makes the handler fire only
 * once for every listener that holds the same ref.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.business.listener.ISplashRecListener
import com.quadetor.business.manager.launcher.parseSplashIntentData
import com.quadetor.business.track.app.uploadOpenRecClick
import kotlin.jvm.internal.Ref

/** 推荐位点击：解析扩展数据主页跳转参数并上报点击埋点 */
internal class SplashRecClickListener(
    private val clickHandled: Ref.BooleanRef,
    private val activity: LauncherActivity,
    private val splashHistory: BookSplashHistory,
) : ISplashRecListener {
    override fun onClick() {
        // Once any holder of the ref has handled a click, every later tap returns here without
        // effect.
        if (clickHandled.element) return
        activity.binding.splashScreenView.isRecommendedClick = true
        uploadOpenRecClick(splashHistory)
        activity.startMainActivity(parseSplashIntentData(splashHistory))
        // The guard is set only after navigation, so if startMainActivity throws, it stays false
        // and a later tap can run again.
        clickHandled.element = true
    }
}
