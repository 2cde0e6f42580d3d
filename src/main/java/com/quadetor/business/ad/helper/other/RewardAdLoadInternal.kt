/*
 * Gates reward ad loading on consent. It returns at once when consent was already handled;
 * otherwise it requests consent and, if that fails, hands off to the fallback handler.
 */
package com.quadetor.business.ad.helper.other

import android.app.Activity
import com.quadetor.business.commercialize.ump.ConsentFallbackHandler
import com.quadetor.business.commercialize.ump.GoogleGDPR
import kotlin.jvm.internal.Ref

/**
 * Requests GDPR consent before loading; marks [isLoad] when consent was not obtained.
 */
internal class RewardAdLoadInternal(
    private val activity: Activity,
    private val isLoad: Ref.BooleanRef
) {
    suspend operator fun invoke(){
        if (GoogleGDPR.isConsentHandled(activity)) {
            return
        } else {
            // This local shadows the constructor field, so the write below goes to the shared
            // reference, not to this value.
            var isLoad = GoogleGDPR.requestConsent(activity, false)
            if(!isLoad){
                this.isLoad.element = true
                ConsentFallbackHandler.handle()
            }
        }
    }
}
