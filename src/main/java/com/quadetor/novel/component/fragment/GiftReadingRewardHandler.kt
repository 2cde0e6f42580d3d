/*
 * Applies a reading-reward result to the gift screen. It looks up the reading-time task whose id
 * matches the bean, marks it as rewarded, and redraws the rewards view from the whole task list. A
 * null bean, or an id that is not in readerTimeTask, changes nothing.
 */
package com.quadetor.novel.component.fragment

import androidx.fragment.app.FragmentActivity
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.widget.gifts.ReadingRewardsView
import com.quadetor.novel.component.GiftActivity
import com.quadetor.novel.databinding.FragmentGiftBinding

/**
 * 请求当前阅读奖励结果回调处理
 */
class GiftReadingRewardHandler(
    private val fragment: GiftFragment,
    private val activity: FragmentActivity,
) : Function1<TaskRewardBean?, Unit> {
    override fun invoke(bean: TaskRewardBean?) {
        GiftFragment.apply {
            if (null != bean) {
                var index: Int
                fragment.giftsViewModel.readerTimeTask.indexOfFirst {
                    it.id == bean.id
                }.also {
                    index = it
                }
                if (index != -1) {
                    // A task already marked as rewarded is skipped, so repeated results for the
                    // same id redraw the view only once. The second argument tells the view
                    // whether the host is a GiftActivity.
                    if (!fragment.giftsViewModel.readerTimeTask[index].isHasGetReward()) {
                        fragment.giftsViewModel.readerTimeTask[index].setHasGetReward()
                        (fragment.binding as FragmentGiftBinding).viewReadingRewards.setReadRewardsData(
                            activity,
                            activity is GiftActivity,
                            fragment.giftsViewModel.readerTimeTask
                        )
                    }
                }
            }
        }

    }

}
