package com.quadetor.base.tool

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils

/**
 * Application-wide context and app state, backed by [appContext] (set when the application
 * starts).
 */
object AppContextProvider {

    private var freshInstall: Boolean? = null

    @JvmStatic
    fun get(): Application = appContext

    @JvmStatic
    fun appContext(): Application = appContext

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun getAppContext(): Context = appContext

    @JvmStatic
    fun getApplicationContext(): Context = appContext.applicationContext

    /**
     * True while any activity of the app is visible.
     */
    @JvmStatic
    fun isForeground(): Boolean = AppUtils.isAppForeground()

    @JvmStatic
    fun isDebug(): Boolean = isDebugModel()

    /**
     * A build whose package name is not the release package counts as a test build.
     */
    @JvmStatic
    fun isTestEnvironment(): Boolean = !isReleasePackageName()

    /**
     * Reads the install state once per process; later calls keep the first answer, even after an
     * in-place update.
     */
    @JvmStatic
    fun initInstallState() {
        if (freshInstall == null) {
            freshInstall = isFirstInstall()
        }
    }

    @JvmStatic
    fun isFreshInstall(): Boolean {
        initInstallState()
        return freshInstall == true
    }
}
