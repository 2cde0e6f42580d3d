/*
 * Time helpers: relative "ago" labels, a periodic reset of the "watch another ad" A/B state, and
 * zone-based date formatting and same-day checks. checkNaturalDailyUpdate reads and writes
 * lastResetTime, which is loaded from MMKV under LAST_DAY_TIME_KEY and written back whenever it
 * changes, so the reset window survives restarts. The date helpers use the stored USER_ZONE or the
 * device default zone.
 */
package com.quadetor.business.tools

import android.os.Build
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.server_config.abtest.againMoreAdShow
import com.quadetor.business.server_config.abtest.hasRandomMoreAdConfig
import com.quadetor.business.server_config.abtest.moreAdShowNums
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// 上次获取时间周期
var lastResetTime: Long = MMKVs.getLong("LAST_DAY_TIME_KEY", 0)


/**
 * Elapsed seconds are bucketed with fixed 30-day months and 360-day years; a future time gives
 * negative seconds and lands in "just now".
 */
fun adjustTimeString(time: Long): String {
    val seconds = (System.currentTimeMillis() - time) / 1000L
    val per = 3600L
    return when {
        seconds <= 60L -> "just now"
        // E.g. 150 s gives "2 mins ago", while 61 s gives "1 min ago".
        seconds <= per -> (seconds / 60).toString().run { String.format(Locale.ENGLISH, "%d %s ago", this.toInt(), if (this.toInt() > 1) "mins" else "min") }
        seconds <= 86400L -> (seconds / per).toString().run {
            String.format(Locale.ENGLISH,"%d %s ago", this.toInt(), if (this.toInt() > 1) "hours" else "hour")
        }
        seconds <= (per * 24 * 30) -> (seconds / (per * 24)).toString().run {
            String.format(Locale.ENGLISH,"%d %s ago", this.toInt(), if (this.toInt() > 1) "days" else "day")
        }
        // E.g. 90 days is 7,776,000 s, past the 30-day limit of 2,592,000, giving "3 months ago".
        seconds <= (per * 24 * 30 * 12) -> (seconds / (per * 24 * 30)).toString().run {
            String.format(Locale.ENGLISH,"%d %s ago", this.toInt(), if (this.toInt() > 1) "months" else "month")
        }
        else -> (seconds / (per * 24 * 30 * 12)).toString().run {
            String.format(Locale.ENGLISH,"%d %s ago", this.toInt(), if (this.toInt() > 1) "years" else "year")
        }
    }
}

/**
 * 再看一个广告周期重置
 * Debug 5分钟重置；Release 3600000毫秒=1小时重置
 * 重置随机更多广告解锁配置数据
 **/
fun checkNaturalDailyUpdate() {
    // A zero stamp means no window has started yet; the current time is stored and the reset below
    // still runs.
    if (lastResetTime == 0L) {
        val currentTime = System.currentTimeMillis()
        if (lastResetTime == 0L) {
            lastResetTime = currentTime
            MMKVs.putLong("LAST_DAY_TIME_KEY", lastResetTime)
        }
        // 首次获取周期
        logD("首次获取重置时间周期：${lastResetTime}", "AB测试全局通用配置管理类")
    } else {
        // 每次获取周期
        val isSpaceTime = System.currentTimeMillis() - lastResetTime
        // Window length is 300,000 ms in debug builds and 3,600,000 ms otherwise.
        val oneHour = if (isDebugModel()) (1000 * 60 * 5) else (3600000)

        // Inside the window nothing is reset; e.g. 40 minutes after the stamp in a release build
        // returns here.
        if (isSpaceTime < oneHour) {
            logD("周期1小时内，不需要更新", "AB测试全局通用配置管理类")
            return
        }
        // 满足周期换更新新的时间点
        val currentTime = System.currentTimeMillis()
        // The new window starts from now, not from the old stamp plus the window length.
        if (isSpaceTime >= oneHour) {
            lastResetTime = currentTime
            MMKVs.putLong("LAST_DAY_TIME_KEY", lastResetTime)
        }
        logD("满足周期1小时，则重置时间周期：${lastResetTime}", "AB测试全局通用配置管理类")
    }
    logE("[再看一个广告] 触发重置；Debug-5分钟重置/Release-1小时重置数据", "客户端业务日志")
    // 数据重置
    againMoreAdShow = false
    hasRandomMoreAdConfig = false
    moreAdShowNums = 0
    moreAdvertUnlockConfig = null
}


// ============================================================================== 时区计算 ===========================================================================================
// 获取用户时区的当前日期
fun getCurrentDateWithZone(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // GMT-08:00 is used only when no zone is stored; an unrecognised ID makes TimeZone fall back
    // to GMT.
    val userZone = MMKVs.getString("USER_ZONE")
    simpleDateFormat.timeZone = TimeZone.getTimeZone(userZone ?: "GMT-08:00")
    return simpleDateFormat.format(Date())
}

/**
 * 获取时区标准
 * */
fun getCurrentTimeZone(): String {
    // Offset of the device zone at this moment, in whole minutes, including daylight saving.
    val days = TimeZone.getDefault().getOffset(Date().time) / (60 * 1000)
    var hours = days
    var minutes = days
    // Negative offsets are made positive before splitting; e.g. -330 gives GMT-05:30 and 345 gives
    // GMT+05:45.
    val signal = if (hours < 0) {
        minutes = -hours % 60
        hours = -hours / 60
        "-"
    } else {
        minutes %= 60
        hours /= 60
        "+"
    }
    val sb = StringBuilder(9)
    sb.append("GMT").append(signal).append(hours.toString().padStart(2, '0')).append(':').append(minutes.toString().padStart(2, '0'))
    return sb.toString()
}

/**
 * 检测是不是今天数据 , return true/false
 * */
fun isTimestampToday(timestamp: Long): Boolean {
    // Both branches compare calendar days in the device's default zone; the older path zeroes the
    // time-of-day fields and compares the resulting midnights.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 获取当前日期
        val today = java.time.LocalDate.now()
        // 将时间戳转换为LocalDate
        val triggerDate = java.time.Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // 比较日期
        return today == triggerDate
    } else {
        val todayCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val triggerCalendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return todayCalendar.timeInMillis == triggerCalendar.timeInMillis
    }
}
