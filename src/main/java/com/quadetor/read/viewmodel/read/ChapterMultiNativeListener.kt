/*
 * Handles results for the top native ad of the pair. On load, it queues the ad info and view in
 * the shared bothNativeAds queue. On load or failure, it clears the top loading flag and asks the
 * view model to load the bottom ad, so the bottom request always follows the top one.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener

/**
 * 顶部双原生广告监听
 */
class ChapterMultiNativeListener(
    private val viewModel: ReadingAdViewModel
) : AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        when {
            result is AdRequestResult.OnAdLoaded -> {
                logD("[双原生广告] 双原生广告填充成功[顶部]", "客户端业务日志")
                viewModel.bothNativeAds.addLast(result.adInfo to result.view)
                viewModel.chapterMultiNativeLoaded = false
                // 顶部填充后继续填充底部双原生
                viewModel.loadChapterMultiNativeBottom()
            }
            result is AdRequestResult.LoadFailed -> {
                viewModel.chapterMultiNativeLoaded = false
                viewModel.loadChapterMultiNativeBottom() //失败后也加载
                logD("[双原生广告] 双原生广告填充失败[顶部]", "客户端业务日志")
            }
            result is AdRequestResult.OnAdShow -> {
                logD("[双原生广告] 展示了双原生广告，清楚记录数据，重新开始[顶部]", "客户端业务日志")
                // Showing either ad of the pair resets the shared state.
                viewModel.cleanBothNative()
            }
        }
    }
}
