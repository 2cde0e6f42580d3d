/*
 * Shelf callback for loading a native ad and for running a named task with an optional reward.
 */
package com.quadetor.business.listener

import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface IShelfAdTaskListener {
    fun onLoadNativeAd()
    fun onExecuteTask(taskName: String, data: TaskRewardBean?)
}
