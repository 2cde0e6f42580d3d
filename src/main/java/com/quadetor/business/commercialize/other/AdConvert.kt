/*
 * Places a loaded banner view into a host FrameLayout and reports through a callback whether it
 * was shown. fillBanner chooses a path by the banner's runtime type: AdMob and AppLovin banners
 * attach at once, while a TradPlus banner attaches only if the Activity passes isContextValid.
 */
package com.quadetor.business.commercialize.other

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.tools.visible
import com.tradplus.ads.open.banner.TPBanner

fun attachView(layout: FrameLayout, view: View, function: (Boolean) -> Unit) {
    // A view can have only one parent, so it is removed from its old container first; otherwise
    // addView would throw.
    if (view.parent != null) {
        (view.parent as ViewGroup).removeView(view)
    }
    layout.visible()
    layout.addView(view)
    function(true)
}

fun FrameLayout.fillBanner(
    adInfo: Any?,
    bannerView: Any?,
    context: Activity?,
    result: (Boolean) -> Unit,
) {
    when (bannerView) {
        is AdView -> {
            attachView(this, bannerView) { result(it) }
        }

        is MaxAdView -> {
            attachView(this, bannerView) { result(it) }
        }

        is TPBanner -> {
            try {
                if (context != null && context.isContextValid()) {
                    attachView(this, bannerView) { result(it) }
                } else {
                    // When the Activity is finishing or destroyed, the banner is detached and the
                    // container emptied so nothing stale stays on screen, and false is reported.
                    if (bannerView.parent != null) {
                        (bannerView.parent as ViewGroup).removeView(bannerView)
                    }
                    this.removeAllViews()
                    result(false)
                }
            } catch (e: Exception) {
                result(false)
            }
        }

        else -> {
            val errorMsg = "Unsupported banner view type: ${bannerView?.javaClass?.name}"
            if (isDebugModel()) {
                Log.e("商业化广告", errorMsg)
            }
            result(false)
        }
    }
}

/**
 * Below Android N only isFinishing is checked.
 */
fun Context.isContextValid(): Boolean {
    return when (this) {
        is Activity -> !isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isDestroyed)
        else -> true // 非Activity类型（如Application）默认有效
    }
}
