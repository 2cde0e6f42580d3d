/*
 * Tracks activity lifecycle for the whole process once register is called with the Application,
 * and reacts when the user leaves through Home or recent apps. A started-activity counter detects
 * when the app goes to the background. Each resume starts a HomeWatcher if it is not already
 * watching, and its callbacks land back on this object. A Home or recent-apps press stops the
 * watcher, records the press with the last started activity's name and preloads an ad on the main
 * thread. The next resume starts watching again, and creating the launcher activity flags a cold
 * start.
 */
package com.quadetor.novel.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.appService
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.hotAdAdUnit
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.business.track.events.homePress
import io.oblatec.sdk.OblatecSDK

object ActivityRecordManager : HomeWatcher.OnHomePressedListener {

    /**
     * Goes up on each start and down on each stop, so zero means no activity is visible.
     */
    private var startedActivityCount = 0
    private var currentActivityName: String? = null
    private var homeWatcher: HomeWatcher? = null
    private var hasColdStart = false
    /**
     * Stops watching so that later close-dialog broadcasts are ignored until onActivityResumed
     * registers a fresh receiver.
     */
    override fun onHomeOrRecentAppPressed() {
        homeWatcher?.stopWatch(appContext)
        homePress(currentActivityName)
        launchMain { Ad.instance.preloadAd(hotAdAdUnit) }
    }

    override fun onHomePressed() {
        homeWatcher?.stopWatch(appContext)
        homePress(currentActivityName)
        launchMain { Ad.instance.preloadAd(hotAdAdUnit) }
        // Leaving the app on a day without a check-in posts the check-in reminder.
        LocalSignInManager.handleSignInNotification()
    }

    /**
     * Call once: each call adds another callback set, so every event would be counted again.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (appService?.isLauncherActivity(activity) == true) {
                    // 冷启动
                    hasColdStart = true
                    UNClientSdkManager.instance.hasColdStart = true
                }
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivityName = activity.localClassName
                startedActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                if (homeWatcher == null) {
                    homeWatcher = HomeWatcher()
                }

                // True again after a Home press, because stopWatch cleared the flag.
                // setOnHomePressedListener builds a new receiver before startWatch registers it.
                if (homeWatcher?.isWatching() != true) {
                    homeWatcher?.setOnHomePressedListener(this@ActivityRecordManager)
                    homeWatcher?.startWatch(appContext)
                }

                // Oblatec lifecycle calls are forwarded only once that SDK reports it is
                // initialised.
                if (Ad.instance.isInitOblatecSDK() == true) {
                    OblatecSDK.onResume()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (Ad.instance.isInitOblatecSDK() == true) {
                    OblatecSDK.onPause()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Example: A starts (1), B starts (2), A stops (1), then B stops (0) and the app
                // counts as backgrounded.
                startedActivityCount--
                if (startedActivityCount == 0) {
                    isFirstEnterApp = false
                    logE("应用进入返回后台啦")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
