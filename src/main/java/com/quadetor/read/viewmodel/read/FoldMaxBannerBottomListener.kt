/*
 * Routes a loaded banner from the second banner unit to the slot the first unit does not use. If
 * foldBannerPositionTop is true, it goes to the bottom LiveData; otherwise it goes to the top one.
 * A load without a view is dropped, and a failure is only logged.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener

/**
 * 底部Banner广告监听
 */
class FoldMaxBannerBottomListener(
    private val viewModel: ReadingAdViewModel
) : AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        if (result is AdRequestResult.OnAdLoaded) {
            val pair =
                result.view?.let { Pair(result.adInfo, result.view) }
            if (pair != null) {
                logD("[阅读页叠加Banner] (ID-B 填充成功)", "客户端业务日志")
            }
            pair?.let {
                if (viewModel.foldBannerPositionTop) {
                    logD("[阅读页叠加Banner] (ID-B 填充底部)", "客户端业务日志")
                    // postValue can be called from any thread, and observers receive the pair on
                    // the main thread.
                    viewModel.bannerBottomLiveData.postValue(pair)
                } else {
                    logD("[阅读页叠加Banner] (ID-B 填充顶部) 测试可通过点击打点检查", "客户端业务日志")
                    viewModel.bannerTopLiveData.postValue(pair)
                }
            }
        } else if (result is AdRequestResult.LoadFailed) {
            //广告加载失败
            logD("[阅读页叠加Banner] (ID-B 填充失败) 通知组件隐藏", "客户端业务日志")
        }
    }
}
