/*
 * Turns a read-time claim from the task list into a READ_TIME task run by the fragment's
 * giftsTask, always without a doubled ad, with the outcome going to GiftRewardVideoCallback with
 * kind 0 for that same bean.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.IGiftsReadTimeListener
import com.quadetor.business.keepdata.gifts.TaskRewardBean

class ReaderTimeListener(private val fragment: GiftFragment) : IGiftsReadTimeListener {

    override fun onClaimReadTime(readTimeBean: TaskRewardBean) {
        fragment.giftsTask.innerTask(
            giftsType = GiftsType.READ_TIME,
            taskBean = readTimeBean,
            isDoubleAd = false,
            result = GiftRewardVideoCallback(
                fragment = fragment,
                bean = readTimeBean,
                type = GiftsType.READ_TIME,
                kind = 0
            )
        )
    }
}
