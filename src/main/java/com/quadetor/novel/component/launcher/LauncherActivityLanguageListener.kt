/*
 * Listens for the end of the launcher's loop animation, marks attribution done and opens the main
 * screen when nothing else holds the flow.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.business.widget.splash.ILauncherLanguageListener

/**
 * 启动页循环动画监听
 */
class LauncherActivityLanguageListener(private val activity: LauncherActivity) : ILauncherLanguageListener {

    /** 循环动画结束后，满足条件时直接进入主页 */
    override fun onLoopAnimRepeatEnd() {
        activity.isAttributionDone = true
        // All five conditions must hold, and a null update result also blocks entry.
        if (!activity.needAttribution && activity.appUpdateInfoResult != null && !activity.appUpdateInfoResult!!.getShouldShowForce() && !activity.isAttributionReturnedBySdk && !activity.isGdprDialogShow) {
            activity.startMainActivity(null)
        }
    }
}
