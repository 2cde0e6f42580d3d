/*
 * Gives the active interval config, or null for no limit, and turns colon-separated times into
 * seconds.
 */
package com.quadetor.business.commercialize.strategy

import com.quadetor.business.commercialize.strategy.entity.IntervalEntity

/**
 * 间隔策略：当前生效的间隔配置
 */
object IntervalStrategy {

    /**
     * 未配置或标记为不限制时为null，即不限制
     */
    fun currentEntity(): IntervalEntity? = if (intervalNull) null else intervalConfigs
}

/**
 * "HH:mm:ss" 转为秒，如 "00:01:30" 为 90；无法解析的部分按0计
 */
fun timeStringToSeconds(time: String): Int {
    val parts = time.trim().split(":").map { it.trim().toIntOrNull() ?: 0 }
    // Each part multiplies the total so far by 60 before adding, so "1:05" gives 65 and "2" gives
    // 2.
    return parts.fold(0) { acc, part -> acc * 60 + part }
}
