/*
 * Routes app-level navigation requests to concrete activities. The four tab launchers and
 * launchReward share one pattern. When the passed activity is already BookTokMainActivity, they
 * switch its bottom navigation in place. Otherwise launchMainWith builds an Intent with one
 * boolean extra, and launchMainActivity starts the main page from the top activity, or from
 * appContext when no activity is on top. Feedback, privacy and terms are delegated to the static
 * launchers of their own pages.
 */
package com.quadetor.novel

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.appContext
import com.quadetor.business.arouter.IAppService
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.FeedBackActivity
import com.quadetor.novel.component.GiftActivity
import com.quadetor.novel.component.ProtocolActivity
import com.quadetor.novel.component.launcher.LauncherActivity

/**
 * 应用服务：由 AppModuleService 按类名创建（ServerConfigSupplier 14），经 appService 调用。
 * Tab launches switch the tab directly when the main page is the given activity, otherwise they
 * open the main page with the matching extra (read by BookTokMainActivity.handleIntent).
 */
class AppServiceImpl : IAppService {

    override fun init(application: Application) {
    }

    override fun isLauncherActivity(activity: Activity?): Boolean = activity is LauncherActivity

    override fun isMainActivity(activity: Activity?): Boolean = activity is BookTokMainActivity

    override fun launchShelf(activity: Activity?) {
        // A null activity, or any activity other than the main page, falls into the else branch,
        // so the shelf opens through a fresh main-page intent carrying GO_SHELF=true.
        if (activity is BookTokMainActivity) activity.binding.navView.selectLibrary() else launchMainWith("GO_SHELF")
    }

    override fun launchFeatured(activity: Activity?) {
        if (activity is BookTokMainActivity) activity.binding.navView.realSelectFeatured() else launchMainWith("GO_FEATURED")
    }

    override fun launchExplore(activity: Activity?) {
        if (activity is BookTokMainActivity) activity.binding.navView.realSelectExplore() else launchMainWith("GO_EXPLORE")
    }

    override fun launchMe(activity: Activity?) {
        if (activity is BookTokMainActivity) activity.binding.navView.realSelectMe() else launchMainWith("GO_ME")
    }

    override fun launchFeedback(activity: Activity, pageSource: String) {
        FeedBackActivity.launchFeedBackActivity(activity, pageSource)
    }

    override fun launchMainActivity() {
        launchMainActivity(Intent())
    }

    override fun launchMainActivity(intent: Intent) {
        // The caller's Intent is reused. setClass overwrites whatever component it named, while
        // its extras and flags are kept.
        val context = ActivityUtils.getTopActivity() ?: appContext
        intent.setClass(context, BookTokMainActivity::class.java)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. The
        // flag is therefore added only when the fallback appContext is used.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun launchGift() {
        // Same context choice as launchMainActivity: the top activity when there is one, else the
        // application context with a new task.
        val context = ActivityUtils.getTopActivity() ?: appContext
        val intent = Intent(context, GiftActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun launchReward(activity: Activity?) {
        if (activity is BookTokMainActivity) activity.binding.navView.realSelectGift() else launchMainWith("GO_REWARD")
    }

    override fun launchPrivacy() {
        ProtocolActivity.launchPrivacy()
    }

    override fun launchTermsOfService() {
        ProtocolActivity.launchTermsOfService()
    }

    /**
     * The extra key is the tab marker itself, with the value true. For example,
     * launchExplore(null) starts the main page with GO_EXPLORE=true.
     */
    private fun launchMainWith(extra: String) {
        launchMainActivity(Intent().putExtra(extra, true))
    }
}
