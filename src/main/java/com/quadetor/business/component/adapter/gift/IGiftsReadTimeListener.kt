/*
 * Callback that receives the read-time reward bean the user claims.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface IGiftsReadTimeListener {
    fun onClaimReadTime(readTimeBean: TaskRewardBean)
}
