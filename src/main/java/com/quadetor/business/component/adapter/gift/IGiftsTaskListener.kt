/*
 * Callback to open a task ad, with the bean, position, doubling flag and task type.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface IGiftsTaskListener {
    fun onJumpTaskAd(taskBean: TaskRewardBean, position: Int, isDoubleAd: Boolean, taskType: GiftsType)
}
