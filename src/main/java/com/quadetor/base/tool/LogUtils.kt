/*
 * Routes debug, info and error messages to logD, logI and logE. Each level has several alias
 * names, and all of them share one default tag.
 */
package com.quadetor.base.tool

/**
 * 日志工具，参数顺序为 (msg, tag)；与 Logger.kt 一样只在 isDebugModel() 为 true 时输出。
 */
object LogUtils {

    /**
     * Used whenever the tag argument is left out; an explicit null tag is passed on as null rather
     * than replaced by this one.
     */
    private const val TAG = "BookTok日志"

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, tag: String? = TAG) = logD(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun debug(msg: String?, tag: String? = TAG) = logD(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun log(msg: String?, tag: String? = TAG) = logD(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun i(msg: String?, tag: String? = TAG) = logI(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun info(msg: String?, tag: String? = TAG) = logI(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, tag: String? = TAG) = logE(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun error(msg: String?, tag: String? = TAG) = logE(msg, tag)
}
