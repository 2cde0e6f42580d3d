/*
 * Handles the result of a task's reward video and decides whether to chain a further doubling
 * step. Kind 0 reports completion, refreshes the watch-video row, requests the reward and chains
 * back into this class as kind 2. Kind 1 requests the reward and chains into
 * GiftRewardVideoCallback kind 2, which asks for the doubled reward. Any other kind requests the
 * reward with its last flag false when the result is true.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.app.uploadTaskCompleted

class GiftTaskRewardCallback(
    private val fragment: GiftFragment,
    private val doubled: Boolean,
    private val bean: TaskRewardBean,
    private val type: GiftsType,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Takes bean before doubled and always builds kind 0.
     */
    constructor(fragment: GiftFragment, bean: TaskRewardBean, doubled: Boolean, type: GiftsType) :
            this(fragment, doubled, bean, type, 0)

    override fun invoke(value: Any?) {
        val success = value as Boolean
        when (kind) {
            0 -> {
                // 将播放激励视频的结果回传
                fragment.autoRefresh = true
                if (!success) return
                uploadTaskCompleted(bean) // 数据上报
                fragment.taskListAdapter?.refreshWatchVideo()
                fragment.giftsViewModel.requestWatchVideo(doubled, bean, type)
                fragment.giftsTask.innerTaskDouble(type, bean, doubled, GiftTaskRewardCallback(
                    fragment, doubled, bean, type, 2
                ))
            }

            1 -> {
                // 将播放激励视频的结果回传
                fragment.autoRefresh = true
                if (!success) return
                fragment.giftsViewModel.requestWatchVideo(doubled, bean, type)
                fragment.giftsTask.innerTaskDouble(type, bean, true, GiftRewardVideoCallback(
                    fragment, bean, type, 2
                ))
            }

            else -> {
                if (success) fragment.giftsViewModel.requestWatchVideo(doubled, bean, type, false)
            }
        }
    }
}
