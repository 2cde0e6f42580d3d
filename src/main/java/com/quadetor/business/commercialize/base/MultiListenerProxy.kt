package com.quadetor.business.commercialize.base

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quadetor.business.arouter.appService
import com.quadetor.read.components.read.ReaderActivity
import com.dravivan.sdk.ad.utils.GpUtil
import com.dravivan.sdk.ad.utils.webview.GPWebViewClient
import com.dravivan.sdk.utils.request.network.logging.HttpLoggingInterceptor
import com.dravivan.sdk.video.exo.k
import com.dravivan.sdk.video.exo.source.m0_2
import com.dravivan.sdk.video.exo.source.n0_2
import com.dravivan.sdk.video.exo.source.s0
import com.dravivan.sdk.video.exo.source.t0
import com.dravivan.sdk.video.exo.upstream.cache.l
import com.dravivan.sdk.video.exo.upstream.q
import com.dravivan.sdk.video.exo.util.j_2
import com.dravivan.sdk.video.manager.DownloadUtil
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.ui.AdActivity
import com.vungle.ads.internal.util.FileUtility
import com.widget.bannerview.BannerViewPager
import io.oblatec.internal.b.a0_2
import io.oblatec.internal.b.g_2
import io.oblatec.internal.b.h0
import io.oblatec.internal.b.i0
import io.oblatec.internal.b.k0_2
import io.oblatec.internal.b.l0_2
import io.oblatec.internal.b.m
import io.oblatec.internal.b.n_2
import io.oblatec.internal.b.o0
import io.oblatec.internal.b.p_2
import io.oblatec.internal.b.t_2
import io.oblatec.internal.b.v
import io.oblatec.internal.b.v0
import io.oblatec.internal.b.x0
import io.oblatec.internal.q0.o
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * 收拢杂七的监听回调接口，尤其是第三方SDK
 */
class MultiListenerProxy(val type: Int) :
    OnAdInspectorClosedListener, //Admob
    FragmentResultListener,//Fragment结果回调
    OnCompleteListener<Any>,//谷歌Task完成回调
    BannerViewPager.OnPageClickListener, //banner view
    GPWebViewClient.FinishListener, //dravivan WebView结束回调
    HttpLoggingInterceptor.Logger, //dravivan 网络日志回调
    l, //dravivan 视频缓存
    INativeTokenGeneratorListener, // unity Token相关的回调
    IInvocationCallbackInvoker, //unity ads bridge
    OnApplyWindowInsetsListener, //vungle
    //vungle
    FileUtility.ObjectInputStreamProvider,
    //Oblatec
    o.a_2<l0_2.c>,
    g_2.a_2,
    //dravivan
    j_2<m0_2>, k {

    override fun onPageClick(view: View?, position: Int) {
        // 点击不做处理
    }


    /**
     * The type picks the handler: 1 opens the gift flow, and any other value passes the bundle and
     * key to the reader settings panel.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            1 -> {
                // When appService is null, the result has no effect.
                appService?.launchGift()
            }

            else -> {
                ReaderActivity.onSettingPanelResult(result = bundle, key = requestKey)
            }
        }
    }

    /**
     * Errors are only logged. A null error appears in the log as "null".
     */
    override fun onAdInspectorClosed(error: AdInspectorError?) {
        BaseAd.logResult {
            "Admob聚合广告排查工具: error = $error"
        }
    }

    override fun onComplete(task: Task<Any>) {
        // 回调结果不做处理
    }


    override fun onReady(token: String?) {
        // Every token is handed on unfiltered, including null.
        InMemoryTokenStorage.a(token)
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.a(view, insets)
    }

    /**
     * IOException from creating the stream is not caught here and reaches the caller.
     */
    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream?): ObjectInputStream? {
        return FileUtility.a(inputStream)
    }

    override fun a(item: m0_2?) {
        n0_2.a(item)
    }

    override fun a(bundle: Bundle?): com.dravivan.sdk.video.exo.l {
        // Only type 13 uses s0. Every other value, including types meant for other callbacks,
        // falls to t0.
        return when (type) {
            13 -> s0.a(bundle)

            else -> t0.a(bundle)
        }
    }

    override fun b(dataSpec: q?): String {
        return DownloadUtil.a(dataSpec)
    }

    override fun finish(success: Boolean) {
        GpUtil.b(success)
    }

    override fun log(msg: String?) {
        com.dravivan.sdk.utils.request.network.logging.a_2.a(msg)
    }

    /**
     * Types 15 to 28 choose the factory. 24 and 25 have no branch here, so they and any value
     * outside that range use x0.b.
     */
    override fun fromBundle(bundle: Bundle?): g_2? {
        return when (type) {
            15 -> a0_2.a(bundle)

            16 -> h0.b(bundle)

            17 -> i0(bundle)

            18 -> k0_2.a(bundle)

            19 -> l0_2.b_2.a(bundle)

            20 -> l0_2.f_2.a(bundle)

            21 -> m.a(bundle)

            22 -> n_2(bundle)

            23 -> o0.a(bundle)

            26 -> t_2.a(bundle)

            27 -> v.b(bundle)

            28 -> v0.b(bundle)

            else -> x0.b(bundle)
        }
    }

    override fun invoke(listener: l0_2.c) {
        // Type 24 hands the listener to p_2.b. Every other type calls onSeekProcessed directly.
        when (type) {
            24 -> p_2.b(listener)
            else -> listener.onSeekProcessed()
        }
    }
}
