/*
 * Reacts to ad request outcomes for a reading ad view model. When an ad is closed while the view
 * model's exitAdTriggered flag is set, it posts a ReadExitEntity under the READ_FINISH_EVENT bus
 * key; every other outcome is ignored.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.tools.read.ReadExitEntity

class ChapterAdResultListener constructor(private val viewModel: ReadingAdViewModel) :
    AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        when (result) {
            is AdRequestResult.OnAdClose -> {
                if (viewModel.exitAdTriggered) {
                    LiveDataBus.postObject(
                        key = "READ_FINISH_EVENT",
                        eventType = ReadExitEntity::class.java,
                        event = ReadExitEntity("exit_read")
                    )
                }
            }

            else -> {}
        }
    }
}
