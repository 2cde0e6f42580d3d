/*
 * Decides whether an update dialog may appear and launches the upgrade target. Forced updates
 * always pass canShowUpdateDialog; optional ones are throttled by a timestamp in MMKVs that is
 * stamped whenever the check passes, so each passing call also records a showing. startUpgradeApp
 * routes by jumpType to the store helper or to jumpUrlOutside, which opens the link in an external
 * browsable activity.
 */
@file:JvmName("AppUpdateInfoKt")

package com.quadetor.business.keepdata

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.tools.business.updateToGooglePlay
import com.quadetor.business.tools.showCommonError

private const val LAST_SHOW_NOT_FORCE_UPDATE_TIME = "LAST_SHOW_NOT_FORCE_UPDATE_TIME"
/**
 * Three days in milliseconds: 24*3600*1000*3 = 259,200,000, which fits in Int.
 */
private const val MAX_IN_APP_UPDATE_TIME = 24 * 3600 * 1000 * 3
private const val MARKET_TYPE = "APP_MARKET_DETAIL_PAGE"
private const val WEB_TYPE = "WEB_OUTSIDE"

const val LATER_UPDATE_APP = "LATER_UPDATE_APP"

fun canShowUpdateDialog(updateInfo: AppUpdateInfo): Boolean {
    if (updateInfo.isForce()) {
        return true
    }
    val mmkv = MMKVs
    val lastShowNotForceUpdateDialogTime = mmkv.getLong(
        LAST_SHOW_NOT_FORCE_UPDATE_TIME, 0
    )
    val curTime = System.currentTimeMillis()
    // A stored 0 means never shown, so the first optional check passes and starts the window.
    return if (lastShowNotForceUpdateDialogTime > 0) {
        if (isDebugModel()) {
            // Debug builds use a two-minute window instead, so a dialog last shown 90 seconds ago
            // returns false.
            if (curTime - lastShowNotForceUpdateDialogTime <= 2 * 60 * 1000) {
                return false
            }
        } else if (curTime - lastShowNotForceUpdateDialogTime <= MAX_IN_APP_UPDATE_TIME) {
            return false
        }
        mmkv.putLong(LAST_SHOW_NOT_FORCE_UPDATE_TIME, curTime)
        true
    } else {
        mmkv.putLong(LAST_SHOW_NOT_FORCE_UPDATE_TIME, curTime)
        true
    }
}

@SuppressLint("QueryPermissionsNeeded")
fun String?.jumpUrlOutside() {
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(this)
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.data = uri
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Shows the common error when no activity resolves; runCatching swallows any failure to
    // launch.
    if (intent.resolveActivity(appContext.packageManager) != null) {
        runCatching {
            appContext.startActivity(intent)
        }
    } else {
        showCommonError()
    }
}

fun startUpgradeApp(appUpdateInfo: AppUpdateInfo) {
    // Any other jumpType does nothing.
    when (appUpdateInfo.jumpType) {
        MARKET_TYPE -> {
            updateToGooglePlay(appUpdateInfo.jumpUrl)
        }
        WEB_TYPE -> {
            appUpdateInfo.jumpUrl.jumpUrlOutside()
        }
    }
}
