/*
 * Handles a back press by finishing the premium-member activity; the callback passed in is not
 * used.
 */
package com.quadetor.business.component.ui.vip.premium_member

import androidx.activity.OnBackPressedCallback

internal class ActivityBackCallback(private val activity: PremiumMemberActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
