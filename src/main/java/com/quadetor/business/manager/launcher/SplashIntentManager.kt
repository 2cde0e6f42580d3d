/*
 * Passes splash-stage results to the main screen. One function relaunches the main activity with
 * an attribution result and closes the splash. The other turns a stored splash record into a
 * launch Bundle.
 */
package com.quadetor.business.manager.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.tool.launchMain
import com.quadetor.business.arouter.appService
import com.quadetor.business.state.isNormalAttribution
import java.lang.ref.WeakReference

private lateinit var context: WeakReference<Activity?>

// 切换主页面
fun parseAttrIntentAndInvoke(activity: Activity?, attrResult: Long) {
    // The activity is held weakly, so if it is collected before the coroutine runs, finish is
    // skipped.
    context = WeakReference(activity)
    launchMain {
        isNormalAttribution = true
        appService?.launchMainActivity(Intent().also {
            it.putExtra("SPLASH_ATTR_IN_READ", attrResult)
        })
        context.get()?.finish()
    }
}

fun parseSplashIntentData(data: BookSplashHistory?): Bundle? {
    return if (data != null) {
        Bundle().also { bundle ->
            if (data.isOnlyPhoto()) {
                var jumpPage = data.jumpPage
                // A photo-only record with bookId 0 routes by jumpPage and jumpUrl instead. Any
                // other record always carries its bookId, even when it is 0.
                if (data.bookId > 0L) {
                    bundle.putLong("START_READ_BOOK_ID", data.bookId)
                } else {
                    bundle.putString("SPLASH_TARGET", jumpPage)
                    bundle.putString("SPLASH_TARGET_VALUE", data.jumpUrl)
                }
            } else {
                bundle.putLong("START_READ_BOOK_ID", data.bookId)
            }
        }
    } else {
        null
    }
}
