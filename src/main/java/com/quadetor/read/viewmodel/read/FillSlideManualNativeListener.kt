/*
 * Turns a successful slide native load into a signal on the view model's flow; failures and other
 * results are ignored.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.viewModelScope
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import kotlinx.coroutines.launch

class FillSlideManualNativeListener(private val viewModel: ReadingAdViewModel):AdResultListener{
    override fun onResult(adUnit: String, result: AdRequestResult) {
        if (result is AdRequestResult.OnAdLoaded) {
            // onResult does not suspend, so the emit runs in a coroutine.
            viewModel.viewModelScope.launch {
                emitFillSlideManualNativeResult(viewModel)
            }
        }
    }

}
