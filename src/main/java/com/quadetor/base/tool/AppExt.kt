/*
 * Process-wide helpers: globals for the application and a language context, a per-environment base
 * URL, and checks for debug build, first install, release host and release package.
 */
package com.quadetor.base.tool

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.blankj.utilcode.util.AppUtils

// application
lateinit var appContext: Application

/**
 * 本地系统语言
 */
lateinit var languageContext: Context

/**
 * Country code of the first configured locale: the locale list on API 24+ (N), otherwise the
 * single older locale field.
 */
val Context.country: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]!!
    } else {
        resources.configuration.locale!!
    }.country

/**
 * 关键域名区分
 */
fun getDomainUrl(type: AppUrlType): String {
    return when (type) {
        AppUrlType.DEV_URL -> "http://dev.cms.example"
        AppUrlType.PRE_URL -> "http://test-api.example"
        AppUrlType.RELEASE_URL -> "http://api.example"
    }
}

/**
 * 是否DEBUG模式
 */
fun isDebugModel(): Boolean {
    // True when the debuggable flag is set; appContext must be assigned first, or lateinit access
    // throws.
    return appContext.applicationInfo != null && appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

/**
 * 是否首次安装
 */
fun isFirstInstall(): Boolean {
    val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
    // Equal timestamps mean the package has not been updated since it was installed.
    return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
}

fun String.isReleaseHost(): Boolean {
    return "http://api.example" == this
}

fun isReleasePackageName(): Boolean {
    return "com.quadetor.novel" == AppUtils.getAppPackageName()
}
