/*
 * Polls once per second for the hot-open ad and shows it as soon as one is ready; if none is shown
 * within splashTimeout, the activity is finished. The elapsed time is kept in the shared IntRef
 * and grows by 1000 each step.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unit.AdEntity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/** 启动页流程 - 热开屏等待广告(每秒轮询，直到超时或广告就绪) */
suspend fun LauncherActivity.waitForHotOpen(startTime: Ref.IntRef, hotAdUnit: AdEntity) {
    var isShowHotOpenAd = false // 标记是否成功显示热开屏广告
    // Example: starting at 2000 with splashTimeout 5000, the ad is checked at 3000, 4000, 5000 and
    // 6000 before the wait ends.
    if (startTime.element <= splashTimeout) {
        do {
            delay(1000)
            startTime.element += 1000
            if (Ad.hasAd(hotAdUnit)) {
                Ad.showAd(hotAdUnit); isShowHotOpenAd = true
                // Setting the counter to the limit marks the shared wait as used up.
                startTime.element = splashTimeout
                break
            }
        } while (startTime.element <= splashTimeout)
    }
    if (!isShowHotOpenAd) finish() // 未展示热开屏广告则关闭启动页
}
