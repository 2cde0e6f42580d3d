/*
 * Handles results for the bottom native ad of the pair. A loaded ad is queued on the view model,
 * and a loaded or failed result clears the bottom loading flag. Showing an ad resets the pair
 * state through cleanBothNative.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener

/**
 * 底部双原生广告监听
 */
class ChapterMultiNativeBottomListener(
    private val viewModel: ReadingAdViewModel
) : AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        when {
            result is AdRequestResult.OnAdLoaded -> {
                logD("[双原生广告] 双原生广告填充成功[底部]", "客户端业务日志")
                // The top listener fills this same queue; each entry pairs the ad info with its
                // view.
                viewModel.bothNativeAds.addLast(result.adInfo to result.view)
                viewModel.bottomMultiNativeLoaded = false
            }
            result is AdRequestResult.LoadFailed -> {
                viewModel.bottomMultiNativeLoaded = false
                logD("[双原生广告] 双原生广告填充失败[底部]", "客户端业务日志")
            }
            result is AdRequestResult.OnAdShow -> {
                logD("[双原生广告] 展示了双原生广告，清楚记录数据，重新开始[底部]", "客户端业务日志")
                viewModel.cleanBothNative()
            }
        }
    }
}
