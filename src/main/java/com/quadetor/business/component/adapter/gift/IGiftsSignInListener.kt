/*
 * Callback to open a sign-in ad, with a doubling flag, a nullable bean and position.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface IGiftsSignInListener {
    fun onJumpSignInAd(isDouble: Boolean, signIn: TaskRewardBean?, position: Int)
}
