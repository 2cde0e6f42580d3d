/*
 * Opens NovelWebActivity, adding the scheme and URL extras only when they are non-null.
 */
package com.brinelin.novel.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brinelin.novel.ui.NovelWebActivity
import com.brinelin.novel.web.AppScheme

/**
 * @param appScheme web 二级页面的 scheme
 *
 */
fun Context.startWeb(
    appScheme: AppScheme? = null,
    url: String? = null,
    targetFrom: String? = null,  // 从哪个 activity 或 fragment 跳转过来的
) {
    val intent = Intent(this, NovelWebActivity::class.java)
    if (this !is Activity) {
        // Starting an activity from a non-Activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    appScheme?.let {
        intent.putExtra("WEB_INTENT", it)
    }
    url?.let {
        intent.putExtra("WEB_URL", it)
    }
    // Always put, even when null.
    intent.putExtra("WEB_FROM", targetFrom)
    startActivity(intent)
}
