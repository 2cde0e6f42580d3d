/*
 * Remembers when the current daily period began, in memory and in MMKV, so hasNewToday can tell
 * UrgeManager once per new day to clear its data.
 */
@file:JvmName("UrgeManagerKt")

package com.quadetor.business.keepdata.read

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.tools.isTimestampToday

//记录上次的天更新时间，进入新的一天时要做一次清理动作
private const val URGE_LAST_TIME_KEY = "URGE_LAST_TIME_KEY"
/**
 * Read once at initialization; 0 means no period has started yet.
 */
private var urgeLastTime: Long = MMKVs.getLong(URGE_LAST_TIME_KEY, 0L)
internal fun hasNewToday(): Boolean {
    var currentTime = System.currentTimeMillis()
    return if (urgeLastTime == 0L) {
        //首次获取，重置起始时间
        setUrgeLastTime(currentTime)
        logD("[催更] 首次获取重置时间周期：$urgeLastTime", "客户端业务日志")
        true
    } else {
        //判断是否进入第二天，则需要清空 记录的数据
        if (!isTimestampToday(urgeLastTime)) {
            // Any stored time that is not today restarts the period at now.
            setUrgeLastTime(currentTime)
            logD("[催更] 发现新进日期更新，则重置时间周期：$urgeLastTime", "客户端业务日志")
            true
        } else {
            logD("[催更] 还是今天，不需要更新", "客户端业务日志")
            false
        }
    }
}
private fun setUrgeLastTime(value: Long) {
    urgeLastTime = value
    MMKVs.putLong(URGE_LAST_TIME_KEY, value)
}
