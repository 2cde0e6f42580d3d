/*
 * Debug-only logging helpers that forward to android.util.Log at a chosen level, filling in the
 * tag when callers omit it.
 */
package com.quadetor.base.tool

import android.util.Log

/**
 * 打印日志
 * @param style 日志类型
 * @param tag TAG
 * @param msg 内容
 */
fun log(style: LogStyle,tag:String?,msg:String?) {
    // Nothing is written unless isDebugModel() is true, and a null msg prints as the text "null".
    if (isDebugModel()){
        when(style){
            LogStyle.DEBUG -> Log.d(tag,msg.toString())
            LogStyle.INFO -> Log.i(tag,msg.toString())
            LogStyle.ERROR -> Log.e(tag,msg.toString())
        }
    }
}

@JvmOverloads
fun logD(msg: String?, tag: String? = "BookTok日志") {
    log(LogStyle.DEBUG, tag, msg)
}

@JvmOverloads
fun logE(msg: String?, tag: String? = "BookTok日志") {
    log(LogStyle.ERROR, tag, msg)
}

@JvmOverloads
fun logI(msg: String?, tag: String? = "BookTok日志") {
    log(LogStyle.INFO, tag, msg)
}
