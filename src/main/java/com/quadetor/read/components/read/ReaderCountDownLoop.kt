/*
 * Runs until the given scope is cancelled. delay suspends between ticks and throws on
 * cancellation, and isActive ends the loop otherwise, so the caller controls its lifetime through
 * the scope.
 */
package com.quadetor.read.components.read

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 阅读器计时器主循环
 * 每秒执行一次，记录阅读时间和处理原生页剩余时间更新
 */
internal suspend fun readerCountDownLoop(
    scope: CoroutineScope,
    activity: ReaderActivity
) {
    while (scope.isActive) {
        delay(1000L)
        // A null current chapter does not pass this check, so in that case time is recorded only
        // for subscribers.
        if (activity.readerContext.currentChapter?.isUnlockOrFree() == true || Ad.isSubUser) {
            // 记录阅读时间
            activity.mReaderTimerViewModel.recordReaderTime()
        }
        // 每1s刷新下原生页的剩余时长
        if (ABReadNativeStayManager.isNativeIntercepting) {
            activity.mReaderAdapter.refreshChapterNativeStay()
        }
    }
}
