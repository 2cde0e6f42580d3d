/*
 * Sends an AppsFlyer in-app purchase event and reports to tracking that it was posted, then
 * whether AppsFlyer accepted or rejected it, keyed by the order id.
 */
package com.quadetor.business.attribution

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.business.track.uploadAppsflyerPurchasePost
import com.quadetor.business.track.uploadPurchaseFailed
import com.quadetor.business.track.uploadPurchaseSuccess

fun postAFPurchaseEvent(event: String, params: Map<String, Any>) {
    // Any exception in this block is swallowed, such as a non-String af_order_id failing the cast,
    // so neither the post nor the result gets tracked.
    runCatching {
        val orderId = (params["af_order_id"] as String?)
        uploadAppsflyerPurchasePost(orderId)
        AppsFlyerLib.getInstance().logEvent(appContext,
            event, params,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    logE("logEvent-onSuccess", "AppsFlyerInitHandler")
                    logE("logEvent-onSuccess event${event}", "AppsFlyerInitHandler")
                    uploadPurchaseSuccess(orderId)
                }

                override fun onError(i: Int, s: String) {
                    logE("logEvent-onError：$s", "AppsFlyerInitHandler")
                    uploadPurchaseFailed(orderId, s)
                }
            })
    }

}
