/*
 * Opens a community group page from an Activity. When the Facebook package is installed, a plain
 * VIEW intent carries the group link so the system can route it. Otherwise the same link opens
 * inside SimpleWebActivity. In both cases a persisted flag then marks the community as joined.
 */
package com.quadetor.business.tools.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.web.SimpleWebActivity
import com.quadetor.business.tools.business.isInstallApp
import com.quadetor.business.tools.share.ThirdPlatformInfo

fun startJoin(activity: Activity) {
    if (isInstallApp(ThirdPlatformInfo.Facebook.packageName.toString())) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse("https://social.example/groups/reader-club")
        activity.startActivityForResult(intent, REQUEST_FOR_RESULT_JOIN_COMMUNITY)
    } else activity.startActivityForResult(
            SimpleWebActivity.newIntent(
                activity,
                "https://social.example/groups/reader-club",
                "PageNest",
                REQUEST_FOR_RESULT_JOIN_COMMUNITY_CONTINUE
            ), REQUEST_FOR_RESULT_JOIN_COMMUNITY
        )
    // Set right after the launch rather than on a result, so it becomes true even if the user
    // backs out.
    MMKVs.putBoolean("HAS_JOIN_COMMUNITY", true)
}

/**
 * Request code that the caller's onActivityResult gets for both branches; the CONTINUE value is
 * only passed into SimpleWebActivity.newIntent.
 */
private const val REQUEST_FOR_RESULT_JOIN_COMMUNITY = 8
private const val REQUEST_FOR_RESULT_JOIN_COMMUNITY_CONTINUE = 1
