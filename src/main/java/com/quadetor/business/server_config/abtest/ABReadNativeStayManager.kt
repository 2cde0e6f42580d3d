/*
 * Holds in-memory state for the reading-page native-ad stay test: launch-day flags, a reading
 * start timestamp, chapters already handled and an ad-click intercept flag. shouldShowStayAd
 * combines these with the test's B style, so updateAppLaunchStatus and startReadingTimer should
 * run before it is asked.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logE
import java.util.LinkedHashMap

object ABReadNativeStayManager {

    /** Callers reach the object as ABReadNativeStayManager.instance. */
    val instance: ABReadNativeStayManager get() = this


    // 阅读时长阈值 (10分钟, 调试模式1分钟)
    val readingDurationThreshold = if (isDebugModel()) 60 * 1000L else 10 * 60 * 1000L

    // 存储已处理过的章节ID集合
    val processedChapters = LinkedHashMap<Long, Boolean>()


    // 记录开始阅读的时间戳
    var readingStartTime: Long = 0

    /** 是否首次登陆 */
    var firstDay = true

    /** 是否第二天及以后 */
    var secondDay = false

    /**
     * Volatile with a private setter, so other threads see values written through
     * setNativeIntercepting.
     */
    @Volatile
    var isNativeIntercepting = false
        private set


    fun updateAppLaunchStatus(isFirstLaunch: Boolean, isSecondDay: Boolean) {
        firstDay = isFirstLaunch
        secondDay = isSecondDay
        logE("[阅读页原生广告停留测试] 是否首次登陆：${isFirstLaunch} , 是否首日：${isSecondDay}", "客户端业务日志")
    }

    /** 原生广告拦截点击*/
    fun setNativeIntercepting(isIntercepting: Boolean) {
        isNativeIntercepting = isIntercepting
    }


    fun shouldShowStayAd(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The release threshold is 600000 ms, so a start 9 minutes ago gives false and 11 minutes
        // gives true. If the timer was never started, readingStartTime is 0 and the check passes.
        val isReadingDuration = currentTime - readingStartTime > readingDurationThreshold
        val isSecondDayOrLater = secondDay
        // 非首次打开、第二天及以后、原生广告停留-B方案、阅读时长超过阈值 显示弹窗
        val isReadNativeStayStyleB = isReadNativeStayStyleB()
        // 4个条件都满足，才显示弹窗
        val result = !firstDay && isSecondDayOrLater && isReadNativeStayStyleB && isReadingDuration
        logE("[阅读页原生广告停留测试] >>> firstEnter：${!firstDay} ," +
                "secondDayOrLater：$isSecondDayOrLater ，isReadNativeStayStyleB = $isReadNativeStayStyleB ,isReadingDuration = $isReadingDuration " , "客户端业务日志")
        return result
    }


    fun markChapterAsProcessed(chapterId: Long) {
        processedChapters[chapterId] = true
    }

    // 判断章节是否被弹窗
    fun isChapterProcessed(chapterId: Long): Boolean {
        return processedChapters.containsKey(chapterId)
    }

    fun clearProcessedChapters() {
        processedChapters.clear()
    }

    // 开始计时
    fun startReadingTimer() {
        readingStartTime = System.currentTimeMillis()
    }



}
