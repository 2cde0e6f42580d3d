/*
 * Requests a manual native ad for the page-turn slot and reacts only to a successful load. Each
 * loaded ad's info and view are appended to the back of nativePageTurnInfos, pageTurnNativeLoaded
 * is cleared, and a Unit is emitted on nativeAdResultFlowMutable.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.viewModelScope
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.chapterNativeManualPageTurnAdUnit
import kotlinx.coroutines.launch

suspend fun ReadingAdViewModel.pageTurnManualNative() {
    val adUnit = chapterNativeManualPageTurnAdUnit
    val listener = object : AdResultListener {
        override fun onResult(adUnit: String, result: AdRequestResult) {
            if (result is AdRequestResult.OnAdLoaded) {
                pageTurnNativeLoaded = false
                nativePageTurnInfos.addLast(Pair(result.adInfo, result.view))
                // onResult is not a suspend function, so the emit has to be launched in
                // viewModelScope.
                viewModelScope.launch {
                    nativeAdResultFlowMutable.emit(Unit)
                }
            }
            // 其他情况不管
        }
    }
    Ad.instance.loadManualNative(adUnit, listener)
}
