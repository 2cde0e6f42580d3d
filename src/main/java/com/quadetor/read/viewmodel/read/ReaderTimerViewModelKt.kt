/*
 * Keeps a per-day reading total in MMKV. Ticks are buffered in pendingReadCount and written in
 * batches of five. backReadCheckTime flushes the remainder, and minusStopReadTime subtracts sleep
 * gaps.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.widget.gifts.ReadManager

/**
 * On a new date the stored total and task string are reset and the passed amount is discarded. On
 * the same date it is added, even when negative, and clamped at zero. Example: total 3 minus 20
 * gives 0.
 */
internal fun saveReadTime(pendingReadTime: Int) {
    val mDate = ReadManager.getCurrentDateWithZone()
    with(MMKVs.instance) {
        if (mDate != getString("READ_TIME_DATE")) {
            putString("READ_TIME_DATE", mDate)//保存新的日期
            putLong("READ_TIME_TOTAL_TODAY", 0L)//保存阅读时长
            putString("GIFTS_READ_TIME_TASK", "")//清空阅读时长任务
            readTimeTotalToday = 0L
        } else {
            readTimeTotalToday += pendingReadTime//同一天则累加
            if (readTimeTotalToday < 0) {
                readTimeTotalToday = 0
            }
            logD("阅读时长：$readTimeTotalToday", "阅读页-阅读时长")
            putLong("READ_TIME_TOTAL_TODAY", readTimeTotalToday)
        }
    }
}

/**
 * Loaded from storage once and then kept in step by saveReadTime.
 */
private var readTimeTotalToday = MMKVs.instance.getLong("READ_TIME_TOTAL_TODAY", 0L)

private var pendingReadCount = 0

/**
 * Example: the fifth call writes 5 and resets the buffer.
 */
internal fun addOneReaderTime() {
    pendingReadCount++
    if (pendingReadCount == 5) {
        saveReadTime(pendingReadCount)
        pendingReadCount = 0
    }
}

internal fun backReadCheckTime() {
    if (pendingReadCount > 0) {
        saveReadTime(pendingReadCount)
        pendingReadCount = 0
    }
}

internal fun minusStopReadTime(minusReadTime: Int) {
    saveReadTime(-minusReadTime)
}
