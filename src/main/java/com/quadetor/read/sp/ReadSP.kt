/*
 * Keeps reader state in MMKV: a visibility flag for the subscription view holder and the last
 * recorded read date. Reading isSameDayAsLastRead both checks and updates the stored date, so
 * updateSubViewHolderVisibilityForNewDay resets the flag at most once per new date.
 */
package com.quadetor.read.sp

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.tools.getCurrentDateWithZone

/**
 * Loaded from MMKV once at first access; the setter writes every change back so the field and the
 * stored key agree.
 */
@Volatile
var subViewHolderVisible: Boolean = MMKVs.getBoolean("READ_SUB_VIEW_HOLDER_VISIBLE", false)
    set(value) {
        field = value
        MMKVs.putBoolean("READ_SUB_VIEW_HOLDER_VISIBLE", value)
    }

/**
 * 读取订阅 ViewHolder 当前可见性状态。
 */
val subViewHolderState: Boolean
    get() {
        logD("[卡章页B组-订阅页] subViewHolderVisible = $subViewHolderVisible ", "客户端业务日志")
        return subViewHolderVisible
    }

/**
 * 判断本次读取是否属于“同一天”(基于 READ_TIME_VALID 保存的上一次日期字符串)。
 * 若是新的一天则自动更新保存的日期并返回 false。
 */
val isSameDayAsLastRead: Boolean
    get() {
        val readTimeValid = MMKVs.getString("READ_TIME_VALID")
        val currentDate = getCurrentDateWithZone()
        return when {
            // A missing date counts as the same day, so the first run stores today without
            // resetting the flag.
            readTimeValid.isEmpty() -> {
                logD("[卡章页B组-订阅页] 首次记录日期 ", "客户端业务日志")
                MMKVs.putString("READ_TIME_VALID", currentDate)
                true
            }
            // Any stored date that differs from today, earlier or not, is treated as a new day and
            // overwritten.
            currentDate != readTimeValid -> {
                logD("[卡章页B组-订阅页] 新的一天 ", "客户端业务日志")
                MMKVs.putString("READ_TIME_VALID", currentDate)
                false
            }
            else -> {
                logD("[卡章页B组-订阅页] 同一天 ", "客户端业务日志")
                true
            }
        }
    }

/**
 * 若进入新一天需要重置订阅 ViewHolder 的可见性。
 */
fun updateSubViewHolderVisibilityForNewDay() {
    if (!isSameDayAsLastRead) {
        logD("[卡章页B组-订阅页] 重置订阅 ViewHolder 的可见性状态 ", "客户端业务日志")
        subViewHolderVisible = false
    }
}
