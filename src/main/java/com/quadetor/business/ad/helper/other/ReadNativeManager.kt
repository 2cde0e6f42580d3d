/*
 * Keeps native ads in a map keyed by a sequential index. Outside debug builds, loadNative asks for
 * GDPR consent through the top activity. Only when that call returns true does it create a
 * NativeAd for the unit id and record its key. Debug builds just show a toast, and
 * PackingNativeAdView simply forwards to loadNative.
 */
package com.quadetor.business.ad.helper.other

import android.util.ArrayMap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.business.commercialize.ump.GoogleGDPR

object ReadNativeManager {
    class PackingNativeAdView {
        suspend operator fun invoke() {
            loadNative()
        }
    }
    private var nativeAdIndex = 0

    private var adUnitId = if (AppContextProvider.isTestEnvironment()) {
        "YOUR_AD_UNIT_ID"
    }else {
        "YOUR_MAX_AD_UNIT_ID"
    }

    private val nativeAdMap = ArrayMap<Int, NativeAd>()
    private var adIds = ArrayList<Int>()

    suspend fun loadNative(){
        if(!AppContextProvider.isDebug()){
            val activity = ActivityUtils.getTopActivity()
            val isLoad = GoogleGDPR.requestConsent(activity, false)
            if(isLoad){
                // The key is read before the increment, so keys run 0, 1, 2 with no gaps.
                val nativeId = nativeAdIndex
                nativeAdMap[nativeId] = NativeAd(adUnitId)
                adIds.add(nativeId)
                nativeAdIndex ++
            }
        }else{
            ToastUtils.f("Debug state does not load ads")

        }
    }
}
