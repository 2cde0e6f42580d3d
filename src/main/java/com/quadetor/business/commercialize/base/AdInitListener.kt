/*
 * Runs when the Google Mobile Ads SDK finishes starting. It reports the init through the owning
 * BaseAd and sets that ad's admobInitialized flag. It then builds one log entry holding each
 * mediation adapter's name, description and latency.
 */
package com.quadetor.business.commercialize.base

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener(val baseAd: BaseAd) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        baseAd.trackSdkInit("Admob_20.5.0")
        baseAd.admobInitialized = true
        // 输出各个适配器的初始化状态
        status.adapterStatusMap.let {
            val builder = StringBuilder()
            builder.append("======== Admob初始化完成 : \n")
            for (adapter in it.keys) {
                val status = it[adapter]
                builder.append("Adapter name: $adapter,")
                builder.append("Description: ${status!!.description},")
                builder.append("Latency: ${status.latency} \n")
            }
            // The loop has already run by this point, so only the final toString call is deferred
            // inside the lambda given to logResult.
            BaseAd.logResult {
                builder.toString()
            }
        }
    }
}
