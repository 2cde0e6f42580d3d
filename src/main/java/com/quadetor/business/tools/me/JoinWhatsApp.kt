/*
 * Mirrors startJoin for a chat group. With the WhatsApp package installed, a VIEW intent hands the
 * link to the system; otherwise SimpleWebActivity shows it. A persisted flag then records the
 * join.
 */
package com.quadetor.business.tools.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.web.SimpleWebActivity
import com.quadetor.business.tools.business.isInstallApp
import com.quadetor.business.tools.share.ThirdPlatformInfo

// TODO 这段代码和 com.quadetor.business.tools.me.JoinCommunity.kt 中的代码基本重复，可以合并为一
fun joinWhats(activity: Activity) {
    // The install check alone decides between handing the link to the system and the in-app web
    // page.
    if (isInstallApp(ThirdPlatformInfo.WhatsApp.packageName.toString())) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse("https://social.example/groups/reader-chat")
        activity.startActivityForResult(intent, REQUEST_FOR_RESULT_JOIN_WHATS_APP)
    } else activity.startActivityForResult(
        SimpleWebActivity.newIntent(
            activity,
            "https://social.example/groups/reader-chat",
            "PageNest",
            REQUEST_FOR_RESULT_JOIN_WHATS_APP_CONTINUE
        ), REQUEST_FOR_RESULT_JOIN_WHATS_APP
    )
    // Written after either launch, whatever result comes back.
    MMKVs.putBoolean("HAS_JOIN_WHATS_APP", true)
}

/**
 * Outer request code for both branches; 721622 is only handed to SimpleWebActivity through
 * newIntent.
 */
private const val REQUEST_FOR_RESULT_JOIN_WHATS_APP = 721621
private const val REQUEST_FOR_RESULT_JOIN_WHATS_APP_CONTINUE = 721622
