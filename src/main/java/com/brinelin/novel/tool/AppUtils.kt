/*
 * Helpers for reading and clearing the primary clipboard clip and for reading a string from the
 * app's manifest meta-data, plus logcat wrappers. All log helpers go through the String
 * extensions, which print only while the SDK config's isLogcatEnable flag is set, so
 * UNClientSdk.instance must exist before any log call.
 */
package com.brinelin.novel.tool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.brinelin.novel.UNClientSdk

/**
 * Description：自定义 Utils
 */


/**
 * 清空剪切板内容
 */
fun Context.clearClipboard() {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    //判断剪切板是否有内容，如果有内容需要清除
    if (clipboardManager.hasPrimaryClip()) {
        clipboardManager.primaryClipDescription?.let {
            // From API 28 the clip can be cleared directly; earlier versions lack
            // clearPrimaryClip, so an empty plain-text clip overwrites it instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
            }
        }
    }
}

/**
 * 获取剪贴板第一项数据
 */
fun Context.clipboardFirst(): String? {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var clipboardText: String? = null
    if (clipboardManager.hasPrimaryClip()) {
        clipboardManager.primaryClip?.let { clipData ->
            try {
                if (clipData.itemCount > 0) {
                    // Only the first item is read; an item without text gives null, and any
                    // exception is swallowed, leaving the result null.
                    clipboardText = clipData.getItemAt(0).text?.toString()
                }
            } catch (err: Exception) {
            }
        }
    }
    return clipboardText
}

/**
 * 获取Mata DaTa
 */
fun Context.getMetaData(key: String): String? {
    var value: String? = null
    try {
        val info: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // Gives null when the key is missing or its value is not a string; a NameNotFoundException
        // is printed and also yields null.
        value = info.metaData.getString(key)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return value
}

/**
 * 日志输出
 */
fun String.logD(tag: String = "UNClientSDK") {
    if (UNClientSdk.instance.config.isLogcatEnable) {
        Log.d(tag, this)
    }
}

fun String.logE(tag: String = "UNClientSDK") {
    if (UNClientSdk.instance.config.isLogcatEnable) {
        Log.e(tag, this)
    }
}

fun String.logI(tag: String = "UNClientSDK") {
    if (UNClientSdk.instance.config.isLogcatEnable) {
        Log.i(tag, this)
    }
}

/**
 * The JVM names keep these overloads apart from the String extensions, which compile to the same
 * static (String, String) signature.
 */
@JvmName("logDMsg")
fun logD(msg: String, tag: String = "UNClientSDK") = msg.logD(tag)

@JvmName("logEMsg")
fun logE(msg: String, tag: String = "UNClientSDK") = msg.logE(tag)
