/*
 * Turns each LiveData value that a GiftFragment observes into UI and state updates on that
 * fragment, and the kind fixed at construction picks the branch. Kind 0 is the entry point. Once
 * the gift data loads, it fills the check-in, bubble, reading-reward and task-list views, and only
 * then registers kinds 2 to 7 on further LiveData. Those kinds reach the task list through
 * fragment.taskListAdapter, which kind 0 sets, and kind 8 feeds the adapter that kind 9 creates.
 * Kinds 2 and 7 share fragment.adShowCount: each ad shown with a pending task adds one, and each
 * true audio result with a positive count removes one.
 */
package com.quadetor.novel.component.fragment

import android.view.View
import com.quadetor.business.commercialize.base.MultiListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.component.adapter.gift.GiftsRecommendAdapter
import com.quadetor.business.component.adapter.gift.GiftsTaskListAdapter
import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.ShortRecAdapter
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.track.app.uploadTaskGetReward
import com.quadetor.business.widget.gifts.GiftsTaskState
import com.quadetor.novel.R
import com.quadetor.novel.component.GiftActivity
import com.widget.bannerview.utils.BannerUtils

/**
 * 分发对 liveData 观察值的处理，将某一类型的值统一处理
 * */
class GiftFragmentCallback(
    private val fragment: GiftFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // 将相关类型的观察者解构出来
        when (kind) {
            // Load result. A null or non-Boolean value makes the cast throw. The task state is set
            // to SUCCESS before the branch, so it is set on a failed load too.
            0 -> {
                val success = value as Boolean
                fragment.adsViewModel.putTaskState(GiftsTaskState.SUCCESS)
                if (success) {
                    fragment.binding.giftSmartLayout.showContent()
                    val viewDailyCheckIn = fragment.binding.dailyCheckIn
                    viewDailyCheckIn.addData(fragment.giftsViewModel.signInWeekTasks)
                    viewDailyCheckIn.addData(fragment.giftsViewModel.signInWeekDoubleTasks, true)
                    viewDailyCheckIn.addData(fragment.giftsViewModel.checkInMoreTasks, isMore = true)
                    viewDailyCheckIn.initLayout(GiftCheckInListener(fragment))

                    fragment.binding.giftsPoints.addBubbleData(fragment.giftsViewModel.watchVideoTask)

                    fragment.observeAdData()
                    val activity = fragment.requireActivity()
                    fragment.binding.viewReadingRewards.setReadRewardsData(
                        activity, activity is GiftActivity,
                        fragment.giftsViewModel.readerTimeTask, ReaderTimeListener(fragment)
                    )
                    // 阅读奖励
                    fragment.giftsViewModel.readRewardTask.observe(fragment, GiftReadingRewardHandler(fragment, activity))
                    fragment.binding.layoutGiftsControlCenter.visible()
                    // The adapter is stored on the fragment before the observers below are
                    // registered, because kinds 3 to 7 reach it only through
                    // fragment.taskListAdapter and do nothing while it is null.
                    val taskAdapter = GiftsTaskListAdapter(fragment.requireActivity()).apply {
                        fragment.taskListAdapter = this
                    }
                    fragment.binding.newUserRewardRv.adapter = taskAdapter
                    // The list holds at most one watch-video task and one audio-daily task, each
                    // the first of its list, followed by every new-user and top-up task. For
                    // example, 3 watch-video, 0 audio, 2 new-user and 1 top-up tasks give 1 + 0 +
                    // 2 + 1 = 4 items.
                    val items = mutableListOf<TaskRewardBean>().apply {
                        if (fragment.giftsViewModel.watchVideoTask.isNotEmpty())
                            add(fragment.giftsViewModel.watchVideoTask[0])
                        if (fragment.giftsViewModel.audioDailyTask.isNotEmpty())
                            add(fragment.giftsViewModel.audioDailyTask[0])
                        addAll(fragment.giftsViewModel.newUserTask)
                        addAll(fragment.giftsViewModel.topUpTask)
                    }
                    taskAdapter.setData(items)
                    taskAdapter.setOnDailyTaskListener(TasksListener(fragment))
                    // 添加成功的监听
                    fragment.adViewModel.oblatecAdLiveData.observe(fragment, GiftFragmentCallback(fragment,  2))
                    fragment.giftsViewModel.dailyWatchLiveData.observe(fragment, GiftFragmentCallback(fragment,  3))
                    fragment.giftsViewModel.dailyTopUpLiveData.observe(fragment, GiftFragmentCallback(fragment,  4))
                    fragment.giftsViewModel.dailyLoginLiveData.observe(fragment, GiftFragmentCallback(fragment,  5))
                    fragment.giftsViewModel.dailyJoinOurCommunityLiveData.observe(fragment) { }
                    fragment.giftsViewModel.dailyAppLuckAdvertLiveData.observe(fragment, GiftFragmentCallback(fragment,  6))
                    fragment.giftsViewModel.audioLiveData.observe(fragment, GiftFragmentCallback(fragment,  7))

                } else {
                    fragment.binding.giftSmartLayout.showError()
                }
            }

            1 -> {
                fragment.showPointsAnim(value as TaskRewardResult)
            }

            // Ad request results. A loaded result and a timeout both close the mission dialog. A
            // show also marks audio as playing and, when a task is pending, reports it and asks
            // for its reward.
            2 -> {
                if ((value as AdRequestResult) == AdRequestResult.OnAdLoaded()) {
                    fragment.dismissMissionDialog()
                } else if (value == AdRequestResult.OnAdShow) {
                    fragment.audioPlaying = true // 广播播放标记
                    fragment.dismissMissionDialog()
                    // Runs only when a task is pending. skipTaskFinish is set before reporting,
                    // and adShowCount counts shows that kind 7 has not yet matched with an audio
                    // result.
                    fragment.pendingTaskBean?.apply {
                        // 上报
                        fragment.skipTaskFinish = true
                        uploadTaskGetReward(this, false)
                        fragment.adShowCount ++
                        fragment.giftsViewModel.requestWatchVideo(false, this, GiftsType.OBLATEC_AUDIO_DAILY)
                        // The native unlock ad is shown after the reward request when one is
                        // available, and the timeout branch below does the same.
                        fragment.adViewModel.getNativeUnlockAd()?.apply {
                            fragment.showFullNativeAd(this)
                        }
                    }
                } else if (value is AdRequestResult.OnAdClose) {
                    // Close clears the playing flag that the show branch set, and a timeout clears
                    // it as well.
                    fragment.audioPlaying = false
                } else if (value == AdRequestResult.Timeout) { // 请求超时
                    fragment.audioPlaying = false
                    fragment.dismissMissionDialog()
                    fragment.adViewModel.getNativeUnlockAd()?.apply {
                        fragment.showFullNativeAd(this)
                    }
                }
            }

            // Only a false value triggers a refresh, and true is ignored.
            3 -> {
                // 激励视频奖励
                if (!(value as Boolean)) {
                    fragment.taskListAdapter?.refreshWatchVideoOnResume()
                }
            }

            4 -> {
                // 每日充值
                if (value as Boolean) {
                    fragment.taskListAdapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                // 每日登录
                if (value as Boolean) {
                    fragment.taskListAdapter?.notifyDataSetChanged()
                }
            }

            6 -> {
                // 每日普通广告
                if (value as Boolean) {
                    fragment.taskListAdapter?.updateAppLuckTask()
                }
            }

            // Needs a true result and at least one outstanding ad show. With adShowCount at 2, two
            // true results each refresh position 1 and bring the count to 0, and a third true
            // result does nothing.
            7 -> {
                // 广播收听结果
                if (value as Boolean && fragment.adShowCount > 0) {
                    fragment.taskListAdapter?.refreshPositionState(true, 1)
                    fragment.adShowCount--
                }
            }

            // Does nothing until kind 9 has created recommendAdapter. The value must be a Pair or
            // the cast throws.
            8 -> {
                // 将广告交给推荐列表
                @Suppress("UNCHECKED_CAST")
                fragment.recommendAdapter?.addNativeAdDeque(value as Pair<Any?, Any?>)
            }

            // Gift banner setup. An empty list hides the banner. A null list passes this check,
            // makes the banner visible and then returns at the second cast without building it.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                if ((value as List<RecommendPlaceData>?)?.isEmpty() == true) {
                    fragment.binding.giftsBanner.gone()
                } else {
                    fragment.binding.giftsBanner.visible()
                    @Suppress("UNCHECKED_CAST")
                    val recBanner = value as List<RecommendPlaceData>? ?: return
                    // Each non-empty list creates a new adapter that replaces the earlier one, so
                    // later kind 8 values feed this instance.
                    fragment.recommendAdapter = GiftsRecommendAdapter()
                    val indicatorVisibility = if (recBanner.size < 1) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    // The same 4 dp value serves as the indicator height and as both arguments of
                    // the slider width.
                    val margin = BannerUtils.dp2px(4f)
                    fragment.binding.giftsBanner
                        .setIndicatorVisibility(indicatorVisibility)
                        .setIndicatorSliderGap(BannerUtils.dp2px(2f))
                        .setIndicatorSlideMode(3) // 滑动模式
                        .setIndicatorHeight(margin) // 指示器高度
                        .setIndicatorSliderWidth(margin, margin) // 指示器宽度
                        .setIndicatorSliderColor(
                            appColor(R.color.E5E5E5),
                            appColor(R.color.FF8A00)
                        ) // 指示器颜色
                        .setScrollDuration(500)
                        .registerLifecycleObserver(fragment.lifecycle)
                        .setIndicatorGravity(0) //指示器位置
                        .setIndicatorMargin(0, 0, BannerUtils.dp2px(15f), BannerUtils.dp2px(12f))
                        .setOnPageClickListener(MultiListenerProxy(3))
                        .setAdapter(fragment.recommendAdapter)
                        .create(recBanner)
                    // The page-switch listener is attached after create and receives the same list
                    // that built the pages.
                    fragment.binding.giftsBanner
                        .setOnPageSwitch(RecommendShowListener(recBanner, 1))
                    fragment.recommendAdapter?.setOnItemGiftsRecommendListener(GiftsRecBannerListener(fragment))
                }
            }

            // Follows the same flow as kind 9, but for the short recommendation banner, using
            // ShortRecAdapter and its own item listener.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                if ((value as List<RecommendPlaceData>?)?.isEmpty() == true) {
                    fragment.binding.recBanner.gone()
                } else {
                    fragment.binding.recBanner.visible()
                    @Suppress("UNCHECKED_CAST")
                    val recBanner = value as List<RecommendPlaceData>? ?: return
                    // The adapter is replaced only while the fragment has an activity. Without
                    // one, setAdapter below gets whatever shortRecAdapter already held, possibly
                    // null.
                    fragment.activity?.apply {
                        fragment.shortRecAdapter = ShortRecAdapter(this)
                    }
                    val indicatorVisibility = if (recBanner.size < 1) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    val margin = BannerUtils.dp2px(4f)
                    fragment.binding.recBanner
                        .setIndicatorVisibility(indicatorVisibility)
                        .setIndicatorSliderGap(BannerUtils.dp2px(2f))
                        .setIndicatorSlideMode(3) // 滑动模式
                        .setIndicatorHeight(margin) // 指示器高度
                        .setIndicatorSliderWidth(margin, margin) // 指示器宽度
                        .setIndicatorSliderColor(
                            appColor(R.color.E5E5E5),
                            appColor(R.color.FF8A00)
                        ) // 指示器颜色
                        .setScrollDuration(500)
                        .registerLifecycleObserver(fragment.lifecycle)
                        .setIndicatorGravity(0) //指示器位置
                        .setIndicatorMargin(0, 0, BannerUtils.dp2px(15f), BannerUtils.dp2px(12f))
                        .setOnPageClickListener(MultiListenerProxy(3))
                        .setAdapter(fragment.shortRecAdapter)
                        .create(recBanner)
                    fragment.binding.recBanner
                        .setOnPageSwitch(RecommendShowListener(recBanner, 0))
                    fragment.shortRecAdapter?.setOnItemRecListener(RecBannerListener(fragment))
                }
            }

            else -> {
                // Any kind outside 0 to 10 lands here, and the value must be a UserAllInfo or the
                // cast throws.
                fragment.binding.giftsPoints.updateUserInfo(value as UserAllInfo)
            }
        }
    }
}
