/*
 * Handles reward-video results for a task and chains a doubled reward. Kind 0 sets autoRefresh
 * even on failure. On success it requests the normal reward and starts the double task with a kind
 * 1 callback. Every other kind requests the doubled reward only when the result is true.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.keepdata.gifts.TaskRewardBean

class GiftRewardVideoCallback(
    private val fragment: GiftFragment,
    private val bean: TaskRewardBean,
    private val type: GiftsType,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // 激励视频结果
        val success = value as Boolean
        when (kind) {
            0 -> {
                fragment.autoRefresh = true
                if (!success) return
                fragment.giftsViewModel.requestWatchVideo(false, bean, type)
                fragment.giftsTask.innerTaskDouble(type, bean, true, GiftRewardVideoCallback(
                    fragment, bean, type, 1
                ))
            }

            1 -> {
                if (success) {
                    fragment.giftsViewModel.requestWatchVideo(true, bean, type, true)
                }
            }

            else -> {
                if (success) fragment.giftsViewModel.requestWatchVideo(true, bean, type, true)
            }
        }
    }
}
