/*
 * Decides whether a hot-start interstitial may load and whether other hot-start open ads should be
 * blocked, using flags held in this singleton. Callers pass launch state through
 * updateAppLaunchStatus and fill failures through updateHotInterFillFail, and call
 * recordAdShowTime when an ad shows. shouldShowHotInterstitialAd reads these together with the A/B
 * group and the remaining daily count. As a side effect it sets the forbid flag that
 * isForbidHotOpenAd reports.
 */
package com.quadetor.business.server_config

import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logE
import com.quadetor.business.user.abHotStyle
import com.quadetor.business.user.hotInterShowNumber

/**
 * 热启动插屏广告管理器
 * - 配置策略:
 * 冷启动不展示热启动广告
 * 第一天拦截策略，第一天24小时都不拦截机开
 * 第二天及后续： 1.上次广告冷启动超过4分钟展示 2.使用app超过5分钟展示 3.当天未展示超过限制次数禁止加载
 * 用户分层：仅b组展示热启动广告，作为对照组a不展示
 *  第二天及后续冷启动：b组可展示，a组不展示
 */
object HotInterManager {
    // 填充失败后禁止策略终止加载
    private var currentHotInterFillFail: Boolean = false

    // 首次冷启动不展示
    private var isFirstAppLaunch: Boolean = true // 是否首次进入应用
    private var isSecondDayOrLater: Boolean = false // 当前日期不是首日, 24小时内为true
    private var isForbidHotOpenAd = false // 默认不拦截, 第二天及后续用户需要拦截

    // 热启动广告展示间隔
    private var lastAdShowTime: Long = 0
    /**
     * Captured when the object is first initialized, not on each return to the foreground, so
     * usage time counts from that moment.
     */
    private var appStartTime: Long = System.currentTimeMillis()
    private var MIN_APP_USAGE_TIME: Long =
        if (isDebugModel()) 1 * 60 * 1000L else 5 * 60 * 1000L // 应用使用最小时间 (1 分钟 debug测试, release 5分钟)

    private var AD_SHOW_INTERVAL: Long =
        if (isDebugModel()) 1 * 60 * 1000L else 4 * 60 * 1000L // 广告展示间隔 (1 分钟 debug测试, release 4分钟)

    fun isForbidHotOpenAd(): Boolean {
        // A recorded fill failure blocks open ads whatever the forbid flag says, until the failure
        // is cleared.
        if (currentHotInterFillFail) {
            return true
        }
        return isForbidHotOpenAd
    }

    fun recordAdShowTime() {
        lastAdShowTime = System.currentTimeMillis()
    }

    /**
     * 应该展示热启动插屏广告
     */
    fun shouldShowHotInterstitialAd(): Boolean {
        val isHotNeedShowAd = abHotStyle == "b"
        logE("[热启动广告] B类型热启动用户 = $isHotNeedShowAd ", "客户端业务日志")
        // a组不展示，b组继续判断
        if (!isHotNeedShowAd) {
            return false
        }

        // 针对每天用户维度配置的数据
        if (hotInterShowNumber <= 0) {
            // 次数到了之后，直接拦截后续行为
            logE("[热启动广告] 当天没有了展示次数，直接拦截后续行为 ", "客户端业务日志")
            return false
        }

        val currentTime = System.currentTimeMillis()
        // 第一次冷启动，所有用户不展示
        logE("[热启动广告] 非首次（true 首次/false 非首次）= $isFirstAppLaunch ", "客户端业务日志")
        // 冷启动判断是否非首次，如果首次不拦截(跟冷启动同等)，后面在都拦截只展示热启动
        if (isFirstAppLaunch) {
            return false
        }
        // 拦截热启动所有场景的Open广告
        isForbidHotOpenAd = true

        // 第2天及以上满足展示条件
        logE("[热启动广告] 非首日（true 24小时内/false 第二天）= $isSecondDayOrLater ", "客户端业务日志")
        if (isSecondDayOrLater) {
            // 恢复热启动Open广告
            isForbidHotOpenAd = false
            logE("[热启动广告] 不是第二天都不拦截热启动开屏广告 ", "客户端业务日志")
            return false
        }

        // 应用使用时间超过 5 分钟 (展示前置条件)
        val isUseAppOverTime = (currentTime - appStartTime) > MIN_APP_USAGE_TIME
        logE("[热启动广告] 使用应用时间超过5分钟(debug1分钟) = $isUseAppOverTime ", "客户端业务日志")

        // 距离上次广告展示时间超过 4 分钟 (展示前置条件)
        val isLastAdShowOverTime = (currentTime - lastAdShowTime) > AD_SHOW_INTERVAL
        logE("[热启动广告] 距离上次广告展示时间超过4分钟(debug1分钟) = $isLastAdShowOverTime ", "客户端业务日志")

        // 所有条件中满足：次日，使用应用超过5分钟，距离上次展示超过4分钟
        val allowHotLoadAd = isUseAppOverTime && isLastAdShowOverTime
        logE("[热启动广告] 是否允许加载热启动插屏广告: $allowHotLoadAd ", "客户端业务日志")

        // 如果允许加载广告，重置填充失败状态
        if (allowHotLoadAd) {
            // Clearing the failure here lets isForbidHotOpenAd fall back to the forbid flag for
            // the new attempt.
            currentHotInterFillFail = false
            logE("[热启动广告] 允许加载热启动插屏广告，重置上一次填充失败的状态", "客户端业务日志")
        }
        return allowHotLoadAd
    }

    /**
     * 更新应用启动状态
     */
    fun updateAppLaunchStatus(isFirstLaunch: Boolean, isSecondDay: Boolean) {
        this.isFirstAppLaunch = isFirstLaunch
        this.isSecondDayOrLater = isSecondDay
        logE("[热启动广告] 是否首次登陆：$isFirstLaunch , 是否首日：$isSecondDay", "客户端业务日志")
    }

    /**
     * 更新广告填充状态（广告加载失败后调用）
     */
    fun updateHotInterFillFail(isFail: Boolean) {
        this.currentHotInterFillFail = isFail;
    }
}
