/*
 * Debug-only logging helpers for ad code: log chooses an android.util.Log method by level and
 * builds its message lazily, and each String extension logs its receiver at one fixed level;
 * nothing is written unless isDebugModel() returns true.
 */
package com.quadetor.business.commercialize.tool

import android.util.Log
import com.quadetor.base.tool.isDebugModel

/**
 * 打印日志
 */
inline fun log(
    tag: String? = "商业化广告",
    level: Int,
    crossinline message: () -> String
) {
    if (isDebugModel()) {
        // Levels not listed here, such as Log.ASSERT, match no branch and log nothing.
        when (level) {
            Log.VERBOSE -> Log.v(tag, message())
            Log.DEBUG -> Log.d(tag, message())
            Log.INFO -> Log.i(tag, message())
            Log.WARN -> Log.w(tag, message())
            Log.ERROR -> Log.e(tag, message())
        }
    }
}

fun String.logAdd(tag: String? = "商业化广告") {
    if (isDebugModel()) Log.d(tag, this) else Unit
}

fun String.logAde(tag: String? = "商业化广告") {
    if (isDebugModel()) Log.e(tag, this) else Unit
}

fun String.logAdi(tag: String? = "商业化广告") {
    if (isDebugModel()) Log.i(tag, this) else Unit
}

fun String.logAdv(tag: String? = "商业化广告") {
    if (isDebugModel()) Log.v(tag, this) else Unit
}

fun String.logAdw(tag: String? = "商业化广告") {
    if (isDebugModel()) Log.w(tag, this) else Unit
}
