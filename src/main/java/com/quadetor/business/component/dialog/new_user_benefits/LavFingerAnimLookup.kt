/*
 * Provides the Lottie finger animation view of the new-user benefits dialog by asking the builder
 * for it on every invoke call.
 */
package com.quadetor.business.component.dialog.new_user_benefits

import com.airbnb.lottie.LottieAnimationView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.NewUserBenefitsDialog

internal class LavFingerAnimLookup(private val builder: NewUserBenefitsDialog.Builder) :
    () -> LottieAnimationView? {
    override fun invoke(): LottieAnimationView? {
        return builder.findViewById(R.id.lav_finger_anim)
    }
}
