/*
 * Decides whether a hot-start ad may load by comparing the time since the last ad with an
 * interval. The interval depends on whether the user is classed as new or old by first-entry time.
 * isLoadHotAd refreshes that class and the interval before checking. lastHotAdShowTime is shared
 * state set by callers.
 */
package com.quadetor.business.server_config.tools

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.strategy.timeStringToSeconds
import com.quadetor.business.tools.app.firstEnterTime

/**
 * Value is in milliseconds; 0 means not yet computed, which makes isLoadHotAd compute it.
 */
private var hotAdIntervalMillis = 0
var lastHotAdShowTime: Long = 0L
private var isFirstEnterOver24Hours = firstEnterTime.isMoreThan24HoursAgo()
/**
 * Both are evaluated once at initialisation; this one remembers the class the current interval was
 * computed for.
 */
private var wasFirstEnterOver24Hours = isFirstEnterOver24Hours

// 根据新老用户更新热启广告间隔时间
fun updateHotAdInterval(){
    var sTime: String? = null
    // 判断是否为老用户
    hotAdIntervalMillis = 1000 * (if (isFirstEnterOver24Hours) {
        var hotAdEntity: HotAdEntity? = null
        // 取出关于老用户的条件
        for (entity in hotAdIntervalConfig.list) {
            if (entity.userType == "old_user") {
                hotAdEntity = entity
                break
            }
        }
        // 取出关于老用户的条件中的时间
        sTime = hotAdEntity?.time
        // 老用户热启广告加载间隔时间默认20秒
        if (sTime != null) timeStringToSeconds(sTime!!) else 20
    } else {
        var hotAdEntity: HotAdEntity? = null
        for (entity in hotAdIntervalConfig.list) {
            if (entity.userType == "new_user") {
                hotAdEntity = entity
                break
            }
        }
        // 取出关于新用户的条件中的时间
        sTime = hotAdEntity?.time
        // 新用户热启广告加载间隔时间默认30秒
        if (sTime != null) timeStringToSeconds(sTime!!) else 30
    })
}

// 获取热启广告展示间隔时间
var hotAdIntervalConfig: HotAdRecordEntity
    get() {
        // Read and parsed on every access, so a stored update applies at the next interval
        // computation.
        val jsonStr = MMKVs.getString("HOT_AD_CONFIG")
        return if (jsonStr.isEmpty()) {
            HotAdRecordEntity()
        } else {
            GsonUtils.fromJson(jsonStr, HotAdRecordEntity::class.java)
        }
    }
    // 存储热启广告展示间隔时间
    set(value) {
        MMKVs.putString("HOT_AD_CONFIG", GsonUtils.toJson(value))
    }

fun isIntercept(): Boolean {
    // Returns true when no ad is recorded or the interval has passed; it does not recompute the
    // interval first.
    if (lastHotAdShowTime == 0L) {
        return true
    }
    if (System.currentTimeMillis() - lastHotAdShowTime >= hotAdIntervalMillis) {
        return true
    }
    logD("====== >>> 拦截热启动广告阶段 <<<  ======", "热启动广告配置")
    return false
}


// 加载时判断，是否允许热启广告加载
fun isLoadHotAd(): Boolean {
    // 获取应用启动时间是否超过24小时
    isFirstEnterOver24Hours = firstEnterTime.isMoreThan24HoursAgo()
    // 应用启动时间是否超过24小时备注 >>>> false:新用户 >>>> true: 老用户，- debug新老用户间隔5分钟，release新老用户间隔24小时
    logD("应用启动时间是否超过24小时：$isFirstEnterOver24Hours ，\n说明：debug新老用户间隔1分钟，release新老用户间隔24小时 \n是否超过24小时备注 >>>> false:新用户 >>>> true: 老用户", "热启动广告配置")
    if (hotAdIntervalMillis == 0) {
        updateHotAdInterval()
    }
    // Crossing the age threshold between calls switches from the new_user rule to the old_user
    // rule, so the interval is recomputed once.
    if (wasFirstEnterOver24Hours != isFirstEnterOver24Hours) {
        logD("====== 新老用户间隔周期条件触发，更新间隔时间 ======", "热启动广告配置")
        updateHotAdInterval()
        wasFirstEnterOver24Hours = isFirstEnterOver24Hours
    }
    logD("====== 当前热启动间隔时间：${hotAdIntervalMillis / 1000} 秒 ======", "热启动广告配置")

    // 获取最终的结果
    if (lastHotAdShowTime == 0L) {
        logD("====== 尚未记录到热启动广告展示时间，允许热启动广告加载 ======", "热启动广告配置")
        return true
    } else {
        // For example, with a 30000 ms interval and the last ad 10 s ago, 10000 < 30000, so
        // loading is refused.
        if (System.currentTimeMillis() - lastHotAdShowTime >= hotAdIntervalMillis) {
            logD("====== 距离上次热启动广告展示时间超过${hotAdIntervalMillis / 1000} 秒，允许热启动广告加载 ======", "热启动广告配置")
            return true
        }
        return false
    }
}

fun Long.isMoreThan24HoursAgo(): Boolean {
    val twentyFourHoursInMillis = 24 * 60 * 60 * 1000
    val currentTime = System.currentTimeMillis()
    val timeDifference = currentTime - this

    // The threshold is 5 minutes in debug builds and 24 hours otherwise.
    return timeDifference >= if (isDebugModel()) 5 * 60 * 1000 else twentyFourHoursInMillis
}
