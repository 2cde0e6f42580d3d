/*
 * One object implements several SDK and framework callback interfaces, so it can be passed
 * wherever any of them is expected. Only the fragment-result and ad-inspector callbacks do any
 * work. Page clicks and task completions are ignored.
 */
package com.quadetor.business.commercialize.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quadetor.business.arouter.appService
import com.quadetor.read.components.read.ReaderActivity
import com.widget.bannerview.BannerViewPager

/**
 * 收拢杂七的监听回调接口，尤其是第三方SDK
 */
class MultiListenerProxy(val type: Int) :
    OnAdInspectorClosedListener, //Admob
    FragmentResultListener,//Fragment结果回调
    OnCompleteListener<Any>,//谷歌Task完成回调
    BannerViewPager.OnPageClickListener { //banner view

    override fun onPageClick(view: View?, position: Int) {
        // 点击不做处理
    }


    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A type of 1 launches the gift flow through appService, and nothing happens when
        // appService is null. Any other type forwards the bundle and request key to the
        // settings-panel handler on ReaderActivity.
        when (type) {
            1 -> {
                appService?.launchGift()
            }

            else -> {
                ReaderActivity.onSettingPanelResult(result = bundle, key = requestKey)
            }
        }
    }

    /**
     * The error is logged even when it is null, which shows up as "error = null".
     */
    override fun onAdInspectorClosed(error: AdInspectorError?) {
        BaseAd.logResult {
            "Admob聚合广告排查工具: error = $error"
        }
    }

    override fun onComplete(task: Task<Any>) {
        // 回调结果不做处理
    }
}
