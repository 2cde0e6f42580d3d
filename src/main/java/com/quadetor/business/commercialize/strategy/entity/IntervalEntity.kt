/*
 * Holds one interval-frequency rule for a country and user type, and decides whether an ad of a
 * given type may be requested. processAdTypes or processDefaultAdTypes must first split the
 * comma-separated adType into per-type AdInterval entries in list; isRequestAd then finds the
 * entry by strategy alias and checks its show count and last show time against that entry's
 * limits.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.strategy.intervalConfigs
import com.quadetor.business.commercialize.strategy.intervalNull
import kotlinx.parcelize.Parcelize

/**
 * 间隔频次配置
 */
@Keep
@Parcelize
data class IntervalEntity(
    var country: String = "",// 国家
    var usertype: String = "",//用户类型
    var adType: String = "",
    var time: Int = 0,// 秒
    var number: Int = 0,// 次数
    var list: MutableList<AdInterval> = mutableListOf() // 参与间隔的广告列表
) : Parcelable {
    companion object {
        const val AD_INTERVAL_APP_OPEN = "appopen"
        const val AD_INTERVAL_APP_BANNER = "banner"
        const val AD_INTERVAL_APP_NATIVE = "native"
        const val AD_INTERVAL_APP_REWARD = "reward"
        const val AD_INTERVAL_APP_INTER = "interstitial"
    }

    // 工具方法：根据 AdType 找到对应的 AdInterval
    private fun findAdIntervalByType(adType: AdType): AdInterval? {
        // Returns the first match, so duplicates added by repeated processing calls are never
        // consulted.
        return list.find { it.adIntervalType == adType.strategyAlias() }
    }

    fun isRequestAd(type: AdType): Boolean {
        // 未配置返回true
        if (intervalNull || intervalConfigs == null) return true

        // This is a substring check on the raw comma-separated string; types absent from it are
        // not throttled.
        if (!this.adType.contains(type.strategyAlias())) return true

        val adInterval = findAdIntervalByType(type) ?: return true
        // A zero limit in either field blocks the type outright.
        if (adInterval.number == 0 || adInterval.time == 0) {
            return false
        }

        val curTime = System.currentTimeMillis()
        val prevTime = adInterval.lastShowAdTime
        val showNumber = adInterval.showAdNumber
        if (showNumber > adInterval.number) {
            return false
        }
        // Allowed when never shown (prevTime 0); otherwise blocked once the count reaches the
        // limit or fewer than time seconds have passed. Example: time 100, number 3, one show 50 s
        // ago gives 50000 < 100000, so false; 120 s after the show it is true.
        val result =
            (prevTime != 0L && (showNumber >= adInterval.number || curTime - prevTime < adInterval.time * 1000L)).not()
        logD("间隔结果 = $result", "广告策略配置-间隔")
        return result
    }

    /**
     * Each split type gets this rule's shared time and number; calling this again appends
     * duplicates.
     */
    fun processAdTypes() {
        adType.splitAdTypes().forEach {
            list.add(AdInterval(it, time, number))
        }
        logD("依据广告类型配置拆分结果：$list", "广告策略配置")
    }

    fun processDefaultAdTypes() {
        adType.splitAdTypes().forEach {
            // Only the time differs per type: 200 for interstitial and 100 for everything else,
            // while number still comes from the rule.
            val tmpTime =
                when (it) {
                    AD_INTERVAL_APP_OPEN -> 100
                    AD_INTERVAL_APP_INTER -> 200
                    else -> {
                        100
                    }
                }
            list.add(AdInterval(it, tmpTime, number))
        }
    }

    override fun toString(): String {
        return "IntervalEntity(country='$country', usertype='$usertype', adType='$adType', time=$time, number=$number, list=$list)"
    }
}
