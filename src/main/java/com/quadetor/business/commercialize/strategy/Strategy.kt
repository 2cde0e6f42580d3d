/*
 * Keeps ad display strategy state in MMKV storage: a click-rate config, a pending new click-rate
 * config, an interval config, two "no limit" flags, and reset and update timestamps. Each config
 * property is a Gson JSON round-trip on every get and set, so callers must read, change and assign
 * back for changes to persist. checkStrategyRest resets counters when the day changes by calling
 * resetStrategy. resetStrategy zeroes interval counts and promotes newClickRateConfig to
 * clickRateConfigs. updateClickRate and updateInterval record each ad event, and updateClickRate
 * forbids an ad type for a summed duration once a click limit is reached.
 */
package com.quadetor.business.commercialize.strategy

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.strategy.entity.AdTypeClickRateEntity
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity
import com.quadetor.business.commercialize.strategy.entity.strategyAlias
import com.quadetor.business.tools.isTimestampToday
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 上次重置策略时间
 */
var restTime: Long = MMKVs.getLong("STRATEGY_RESET_TIME", 0)
    set(value) {
        // A changed time is stored both in memory and in storage.
        if (field != value) {
            field = value
            MMKVs.putLong("STRATEGY_RESET_TIME", value)
        }
    }

/**
 * 策略更新间隔8个小时
 * debug环境下改为10分钟
 */
var EIGHT_HOURS_IN_MILLISECONDS: Long = isDebugModel().let {
    // Example: in release the interval is 8*60*60*1000 = 28,800,000 ms, and in debug it is
    // 10*60*1000 = 600,000 ms.
    if (it) {
        10 * 60 * 1000
    } else {
        8 * 60 * 60 * 1000
    }
}

/**
 * 检测策略是否可以重置
 */
fun checkStrategyRest() {
    // A stored 0 means no reset time was ever recorded, so the first call only stores the current
    // time and resets nothing.
    if (restTime == 0L) {
        //首次初始化,记录时间
        restTime = System.currentTimeMillis()
        logD("首次获取重置时间周期：${restTime}", "广告策略配置-间隔")
    } else {
        // Once the stored time is no longer today according to isTimestampToday, the counters are
        // reset and the reset time moves to now.
        if (!isTimestampToday(restTime)) {
            //重置数据源
            resetStrategy().apply {
                restTime = System.currentTimeMillis()
                logD("策略数据进入新一天,变更数据源", "广告策略配置-间隔")
            }
        } else {
            logD("策略数据未进入新一天，不变更数据源", "广告策略配置-间隔")
        }
    }
}

/**
 * 点击率配置信息
 */
var clickRateConfigs: AdTypeClickRateEntity?
    get() {
        // Each read parses the stored JSON into a new object, so edits to it are kept only if that
        // object is assigned back through the setter.
        return GsonUtils.fromJson(
            MMKVs.getString("STRATEGY_CLICK_RATE_CONFIG"),
            AdTypeClickRateEntity::class.java
        )
    }
    set(value) {
        MMKVs.putString("STRATEGY_CLICK_RATE_CONFIG", GsonUtils.toJson(value))
    }


/**
 * 标记当前是否没有点击率限制
 */
var clickRateNull: Boolean
    get() {
        // Defaults to false when unset, so click statistics are processed until true is explicitly
        // stored.
        return MMKVs.getBoolean("STRATEGY_CLICK", false)
    }
    set(value) {
        MMKVs.putBoolean("STRATEGY_CLICK", value)
    }

/**
 * 时间间隔配置信息
 */
var intervalConfigs: IntervalEntity?
    get() {
        return GsonUtils.fromJson(
            MMKVs.getString("INTERVAL_CONFIG"),
            IntervalEntity::class.java
        )
    }
    set(value) {
        MMKVs.putString("INTERVAL_CONFIG", GsonUtils.toJson(value))
    }

/**
 * 标记当前是否没有间隔限制
 */
var intervalNull: Boolean
    get() {
        return MMKVs.getBoolean("STRATEGY_INTERVAL", false)
    }
    set(value) {
        MMKVs.putBoolean("STRATEGY_INTERVAL", value)
    }


/**
 * Time of the last strategy update, read from and written to storage on every access, defaulting
 * to 0.
 */
var lastStrategyUpdate: Long
    get() = MMKVs.getLong("STRATEGY_UPDATE_TIME", 0)
    set(value) = MMKVs.putLong("STRATEGY_UPDATE_TIME", value)

/**
 * 新的点击率配置信息
 */
var newClickRateConfig: AdTypeClickRateEntity?
    get() {
        return GsonUtils.fromJson(
            MMKVs.getString("STRATEGY_CLICK_RATE_CONFIG_NEW"),
            AdTypeClickRateEntity::class.java
        )
    }
    set(value) {
        MMKVs.putString("STRATEGY_CLICK_RATE_CONFIG_NEW", GsonUtils.toJson(value))
    }


val updateStrategy: Boolean
    get() {
        // Example: with lastStrategyUpdate still 0, the difference is the whole current epoch
        // time, far above either interval, so an update is due.
        return System.currentTimeMillis() - lastStrategyUpdate >= EIGHT_HOURS_IN_MILLISECONDS
    }

fun resetStrategy() {
    //重置间隔策略
    intervalConfigs?.run {
        list.forEach {
            it.showAdNumber = 0
            it.lastShowAdTime = 0
        }
        intervalConfigs = this
    }
    //重置点击率策略为新配置
    clickRateConfigs = newClickRateConfig

    logD("重置结果  intervalConfigs = $intervalConfigs", "广告策略配置-间隔")
    logD("重置结果  clickRateConfigs = $clickRateConfigs", "广告策略配置-点击率")
}

/**
 * Example: 3725 seconds gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 3725%60 = 5 seconds,
 * formatted as 01:02:05.
 */
internal fun Int.secondsToTimeString(): String {
    val hours = this / (60 * 60)
    val minutes = this % (60 * 60) / 60
    val remainingSeconds = this % 60

    return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
}

/**
 * 处理点击率统计
 */
fun updateClickRate(type: AdType) {
    if (clickRateNull) {
        logD("当前点击率不限制广告点击，无需处理统计逻辑", "广告策略配置-点击率")
        return
    }
    val adTypeString = type.strategyAlias()

    logD("更新点击率数据，更新类型：$adTypeString", "广告策略配置-点击率")
    // The parsed config is changed inside apply and the same object is assigned back, so all
    // counter changes are saved in one write; when nothing is stored, null is written back.
    clickRateConfigs = clickRateConfigs?.apply {
        recordAdTypeList.forEach {
            // Only the entry for this ad type is counted, and only while that type is not already
            // forbidden.
            if (adTypeString == it.targetAdType && !it.targetAdTypeForbid) {
                logD(">>> 命中点击率限制记录且未被限制广告, 命中广告类型：$adTypeString", "广告策略配置-点击率")
                //命中点击率限制记录且未被限制广告
                var limitTime: Long = 0
                // Every config of the matched type counts the click, sets its start time on the
                // first click since a reset and its end time on every click. The longest period
                // among them is kept in limitTime.
                it.clickRateConfigs.forEach { configs ->
                    configs.recordNumber++//记录次数
                    if (configs.recordStartTime == 0L) {
                        configs.recordStartTime = System.currentTimeMillis()
                    }
                    configs.recordEndTime = System.currentTimeMillis()
                    //获取点击率配置中最长的统计周期.用于结束统计判断
                    if (limitTime < configs.periodTime()) {
                        limitTime = configs.periodTime()
                    }
                }

                var sumLimit: Long = 0
                var clearAllOther = false
                it.clickRateConfigs.forEach { configs ->
                    if (configs.recordNumber >= configs.limitNumber && configs.isPeriod) {
                        sumLimit += configs.showTime
                        uploadLimitClick(
                            it.targetAdType,
                            configs.limitTime, configs.limitNumber,
                            configs.showTime.secondsToTimeString(),
                            (configs.recordEndTime - configs.recordStartTime) / 1000,
                            configs.recordNumber
                        )
                        //最大周期达到
                        clearAllOther = limitTime == configs.periodTime()
                        configs.resetRecord()
                    }
                }
                // clearAllOther is overwritten by each tripped config, so every record is cleared
                // only when the last tripped config has the longest period.
                if (clearAllOther) {
                    it.clickRateConfigs.forEach { configs ->
                        configs.resetRecord()
                    }
                }
                // A positive sum forbids this ad type and stores the total forbid duration along
                // with the time the forbid began.
                if (sumLimit > 0) {
                    //结算当前广告命中限制
                    it.targetAdTypeForbid = true
                    //记录限制时长和开始时间
                    it.targetLimitDuration = sumLimit
                    it.targetRecordStartTime = System.currentTimeMillis()
                }
            }
        }
    }
    logD("最终点击率更新结果 = $clickRateConfigs", "广告策略配置-点击率")
}


/**
 * 间隔保存逻辑
 */
fun updateInterval(type: AdType) {
    // Counting is skipped when interval limits are switched off or no interval config is stored.
    if (intervalNull || intervalConfigs == null) {
        logD("当前间隔展示不限制，无需处理统计逻辑", "广告策略配置-间隔")
        return
    }
    logD("更新间隔数据，更新类型：$type", "广告策略配置-间隔")
    intervalConfigs?.apply {
        val adType = type.strategyAlias()
        logD("当前显示广告：strategyAlias：$adType , 需要命中的广告类型 = ${this.adType}", "广告策略配置-间隔")
        // Only ad types contained in the config's adType are counted. Each matching list entry
        // gets its show count raised and its last show time set, and then the whole config is
        // written back.
        if (this.adType.contains(adType)) {
            list.forEach {
                if (it.adIntervalType == adType) {
                    it.showAdNumber++
                    it.lastShowAdTime = System.currentTimeMillis()
                }
            }
            intervalConfigs = this
        }
    }
    logD("最终更新结果 = $intervalConfigs", "广告策略配置-间隔")
}

fun getClickRateLimiting(adType: AdType): Boolean {
    return false
}

/**
 * 上报点击率限制命中：广告类型、配置（周期秒数、次数、限制时长）与实际统计（秒数、次数）
 */
private fun uploadLimitClick(
    adType: String, limitTime: Int, limitNumber: Int, showTime: String, duration: Long, clickNumber: Int
) {
    ThinkingManager.instance.track("ad_click_rate_limit", JSONObject().apply {
        put("ad_type", adType)
        put("limit_time", limitTime)
        put("limit_number", limitNumber)
        put("forbid_time", showTime)
        put("duration", duration)
        put("click_number", clickNumber)
    })
}
