/*
 * Routes a loaded banner from the first banner unit. When foldBannerPositionTop is true it fills
 * the top LiveData; otherwise it fills the bottom one. This mirrors FoldMaxBannerBottomListener,
 * so the two units land in opposite slots. A result without a view is dropped, and a failure is
 * only logged.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener

/**
 * 顶部Banner广告监听
 */
class FoldMaxBannerTopListener(
    private val viewModel: ReadingAdViewModel
) : AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        if (result is AdRequestResult.OnAdLoaded) {
            // A null view gives a null pair, so nothing is logged as filled and nothing is posted.
            val pair = result.view?.let {
                Pair(result.adInfo, result.view)
            }
            if (pair != null) {
                logD("[阅读页叠加Banner] (ID-A 填充成功)", "客户端业务日志")
            }
            pair?.let {
                if (viewModel.foldBannerPositionTop) {
                    logD("[阅读页叠加Banner] (ID-A 填充顶部) 测试可通过点击打点检查", "客户端业务日志")
                    viewModel.bannerTopLiveData.postValue(pair)
                } else {
                    logD("[阅读页叠加Banner] (ID-A 填充底部)", "客户端业务日志")
                    viewModel.bannerBottomLiveData.postValue(pair)
                }
            }
        } else if (result is AdRequestResult.LoadFailed) {
            //广告加载失败
            logD("[阅读页叠加Banner] (ID-A 填充失败) 通知组件隐藏", "客户端业务日志")
        }
    }
}
