/*
 * Handles the subscription-failure dialog: feedback closes the reader and opens the feedback
 * screen, while retry reposts the activity's current SKU on the ON_CLICK_SKU bus key.
 */
package com.quadetor.read.components.read

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.pageSource.Source
import com.quadetor.business.arouter.appService
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.listener.dialog.ISubsFailListener

class FeedbackSubsFailListener(private val activity: ReaderActivity) : ISubsFailListener {

    override fun onFeedback() {
        activity.finish()
        appService?.launchFeedback(activity, Source.rpfp.from)
    }

    override fun onSubRetry() {
        LiveDataBus.postObject(
            "ON_CLICK_SKU",
            Sku::class.java,
            activity.currentSku
        )
    }
}
