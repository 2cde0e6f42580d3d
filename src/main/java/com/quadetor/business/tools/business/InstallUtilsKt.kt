package com.quadetor.business.tools.business

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.tool.appContext

fun isInstallApp(packageName: String): Boolean {
    // getPackageInfo throws for an unknown package, and runCatching turns that into false.
    return kotlin.runCatching {
        appContext.packageManager.getPackageInfo(packageName, 0)
        true
    }.getOrDefault(false)
}

fun updateToGooglePlay(uri: String? = null) {
    val gpUri = uri ?: "market://details?id=${AppUtils.getAppPackageName()}"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gpUri))
    // NEW_TASK is required because the activity is started from the application context rather
    // than an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        appContext.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installed app can open the store link.
    }
}

fun updateToGooglePlay() {
    val appPackageName = AppUtils.getAppPackageName()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        appContext.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installed app can open the store link.
    }
}
