/*
 * Holds helpers for the unlock-retry flow: a short toast with the shared retry error text, and two
 * app_activity events that differ only in activity_state (display or click). The JVM name lets
 * Java callers reach them as statics of UnlockRetryDialogKt.
 */
@file:JvmName("UnlockRetryDialogKt")

package com.quadetor.business.component.dialog.read.ad

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.quadetor.business.R
import com.quadetor.business.tools.showShort
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 展示 Unlock 失败 toast
 */
fun showUnlockRetryTip() {
    val msg = StringUtils.getString(R.string.common_ad_retry_error_msg)
    // Uses whatever activity is on top at call time, so callers need no context of their own.
    showShort(msg, ActivityUtils.getTopActivity())
}

/**
 * 追踪 Unlock 重试点击
 */
fun uploadUnlockRetryClick() {
    ThinkingManager.track(
        "app_activity",
        JSONObject().apply {
            put("activity_name", "unlock_retry")
            put("activity_state", "click")
        }
    )
}

/**
 * 追踪 Unlock 重试弹窗显示
 */
fun uploadUnlockRetryDisplay() {
    ThinkingManager.track(
        "app_activity",
        JSONObject().apply {
            put("activity_name", "unlock_retry")
            put("activity_state", "display")
        }
    )
}
