/*
 * Declares app-level navigation: it can tell whether an activity is the launcher or main activity,
 * and it opens the main tabs, feedback, gift, reward and legal pages. It is reached through the
 * nullable appService accessor.
 */
package com.quadetor.business.arouter

import android.app.Activity
import android.app.Application
import android.content.Intent

interface IAppService : IAppModuleService {
    override fun init(application: Application)

    /**
     * 入口Activity
     */
    fun isLauncherActivity(activity: Activity?): Boolean

    /**
     * 主界面BottomBar的Activity
     */
    fun isMainActivity(activity: Activity?): Boolean

    /**
     * 启动书架主界面
     */
    fun launchShelf(activity: Activity?)

    /**
     * 启动精选主页面
     */
    fun launchFeatured(activity: Activity?)

    /**
     * 启动探索主页面
     */
    fun launchExplore(activity: Activity?)

    /**
     * 启动Me模块主页面
     */
    fun launchMe(activity: Activity?)

    /**
     * 启动用户反馈页面
     */
    fun launchFeedback(activity: Activity, pageSource: String)

    /**
     * 主界面启动入口
     */
    fun launchMainActivity()

    /**
     * Overload that takes a caller-supplied Intent.
     */
    fun launchMainActivity(intent: Intent)

    /**
     * Unlike most launchers here, launchGift, launchPrivacy and launchTermsOfService take no
     * Activity.
     */
    fun launchGift()

    fun launchReward(activity: Activity?)

    fun launchPrivacy()

    fun launchTermsOfService()
}
