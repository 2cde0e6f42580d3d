/*
 * Hosts the gifts task center screen, connecting its view models, LiveDataBus keys and fragment
 * results to the check-in view, task list and ad flows. loadData registers the screen's observers
 * and then starts the first task list load, while observeAdData adds the ad and recommend
 * observers once and refreshes recommends on each onResumeAgain. pendingTaskBean, skipTaskFinish,
 * adShowCount and autoRefresh are shared with the listener classes, which set the pending task
 * before an ad or mission dialog and read it back when the full-screen ad closes. The
 * adsViewModel.uiState flow drives the loading overlay, the points animation and the check-in
 * dialogs.
 */
package com.quadetor.novel.component.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.OblatecAd
import com.quadetor.business.commercialize.ui.AdmobFullNativeAdFragment
import com.quadetor.business.component.adapter.gift.GiftsDialogTask
import com.quadetor.business.component.adapter.gift.GiftsRecommendAdapter
import com.quadetor.business.component.adapter.gift.GiftsTaskListAdapter
import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.ShortRecAdapter
import com.quadetor.business.component.dialog.ContinuousCheckInDialog
import com.quadetor.business.component.dialog.sign.CheckInEveryDayDialog
import com.quadetor.business.component.dialog.sign.GiftsTaskDialog
import com.quadetor.business.component.dialog.sign.MissionRewardsDialog
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.track.app.uploadTaskGetReward
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.gifts.GiftsTaskState
import com.quadetor.business.widget.gifts.PointsAnimDialog
import com.quadetor.business.widget.gifts.showCheckInEveryDay
import com.quadetor.novel.R
import com.quadetor.novel.component.GiftActivity
import com.quadetor.novel.databinding.FragmentGiftBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.viewmodel.GiftsAdViewModel
import com.quadetor.novel.viewmodel.GiftsAdsViewModel
import com.quadetor.novel.viewmodel.GiftsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class GiftFragment : Hilt_GiftFragment<FragmentGiftBinding>(), IBaseHomeFragmentPager {

    companion object {
        fun newInstance(): GiftFragment {
            return GiftFragment()
        }
    }

    /**
     * These adapters are never assigned in this class; GiftFragmentCallback sets them when the
     * task list (kind 0) and the banners (kinds 9, 10) arrive, and callers skip them until then.
     */
    var recommendAdapter: GiftsRecommendAdapter? = null
    var shortRecAdapter: ShortRecAdapter? = null
    var taskListAdapter: GiftsTaskListAdapter? = null

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready when loadData binds it to
     * the activity.
     */
    @Inject
    lateinit var giftsTask: GiftsDialogTask
    val giftsViewModel: GiftsViewModel by viewModels()
    val adViewModel: GiftsAdViewModel by viewModels()
    val adsViewModel: GiftsAdsViewModel by viewModels()
    /**
     * Cleared while a watch-video reward is pending so onResumeAgain does not reload the list;
     * activityLauncher sets it back to true when its result carries no task.
     */
    var autoRefresh = true

    // 记录处理广告次数
    @Volatile
    var adShowCount = 0

    // 记录任务中心列表中的任务和手动点击获取的时候获得的点数执行任务的保存
    @Volatile
    var pendingTaskBean: TaskRewardBean? = null

    // 是否跳过任务完成的标志，默认dismiss的时候进行任务调用的触发
    @Volatile
    var skipTaskFinish = false
    /**
     * Kept so dismissMissionDialog can close it. It is nulled afterwards, so each showMissionDialog
     * builds a fresh builder.
     */
    var missionDialog: MissionRewardsDialog.Builder? = null
    /**
     * TasksListener reads this to refuse a new audio daily task while one is playing.
     */
    var audioPlaying = false
    /**
     * Keeps observeAdData from adding its two observers again, since onResumeAgain calls it on
     * every return.
     */
    private var adDataObserved = false

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentGiftBinding {
        return FragmentGiftBinding.inflate(inflater)
    }

    override fun currentShowFragment(): String {
        return "gifts"
    }

    fun getGiftFragmentBackView(): View {
        return binding.titleBar.backBtn
    }

    override fun loadData() {
        // Only the standalone GiftActivity host shows the back button; any other host activity
        // hides it.
        if (requireActivity() is GiftActivity) {
            binding.titleBar.backBtn.visible()
        } else {
            binding.titleBar.backBtn.gone()
        }
        // Bound before any observer below can start a task through giftsTask.
        giftsTask.bindContext(requireActivity())

        adViewModel.getRecInfoAd()
        // A new GiftFragmentCallback is built for each emission, so no callback instance carries
        // state from one update to the next.
        adViewModel.resLiveData.observe(this) { GiftFragmentCallback(this, 10)(it) }
        // Tapping the error view retries the list with the loading view shown.
        binding.giftSmartLayout.attachToErrorClickView {
            loadTaskList(true)
        }

        giftsViewModel.hasGiftsTaskListLiveData.observe(this) { GiftFragmentCallback(this, 0)(it) }
        giftsViewModel.userInfoLiveData.observe(this) {
            GiftFragmentCallback(this, 11)(it)
            // User info arrival also closes any loading overlay still open.
            binding.root.hideBookLoading()
        }
        // Every MAIN_GIFTS_REFRESH post, including the one activityLauncher sends, reaches
        // GiftTaskObserver with kind 3.
        LiveDataBus.observeString("MAIN_GIFTS_REFRESH", this, GiftTaskObserver(this, 3))
        LiveDataBus.observeBoolean("GIFTS_TASK_LIST_STATE_UPDATE", this) {
            binding.dailyCheckIn.updateCheckInText()
        }
        // A second observer on the same key reloads the list quietly, without the loading view,
        // after the first has refreshed the check-in text.
        LiveDataBus.observeBoolean("GIFTS_TASK_LIST_STATE_UPDATE", this) {
            loadTaskList(false)
        }
        // Clearing pendingTaskBean and skipTaskFinish first means a later full-screen ad dismissal
        // finds no pending task and claims nothing; a null payload stops after the reset.
        LiveDataBus.observeObject(
            "MAIN_GIFTS_BUBBLE_TASK",
            this@GiftFragment,
            TaskRewardBean::class.java
        ) { task ->
            pendingTaskBean = null
            skipTaskFinish = false
            task?.let {
                // Bubble tasks always run as WATCH_VIDEO_DAILY without a doubled ad, reporting to
                // GiftRewardVideoCallback with kind 0.
                giftsTask.innerTask(
                    giftsType = GiftsType.WATCH_VIDEO_DAILY,
                    taskBean = it,
                    isDoubleAd = false,
                    result = GiftRewardVideoCallback(
                        fragment = this@GiftFragment,
                        bean = it,
                        type = GiftsType.WATCH_VIDEO_DAILY,
                        kind = 0
                    )
                )
            }
        }
        // 完成任务中心的任务
        giftsViewModel.finishTaskRewardLiveData.observe(this) {
            logD("[208任务中心] 完成任务接口触发回调", "客户端业务日志")
            // User info is refreshed app-wide before the callback handles the finished task.
            LiveDataBus.postString("MAIN_USER_INFO_UPDATE")
            GiftFragmentCallback(this, 1)(it)
        }
        // The log-in task opens the login screen.
        LiveDataBus.observeBoolean("MAIN_GIFTS_TASK_LOGIN", this, GiftTaskObserver(this, 2))
        // 监听任务的UI状态
        lifecycleScope.launch {
            // lifecycleScope is cancelled only when the fragment is destroyed, so this collector
            // keeps handling states while the fragment is stopped; START is ignored.
            adsViewModel.uiState.collect { state ->
                when (state) {
                    is GiftsTaskState.START -> {}
                    is GiftsTaskState.FINISH_LOADING -> {
                        // FINISH_LOADING opens the overlay; each of the other non-START states
                        // closes it.
                        binding.root.showBookLoading()
                    }

                    is GiftsTaskState.SUCCESS -> {
                        binding.root.hideBookLoading()
                    }

                    is GiftsTaskState.ERROR -> {
                        binding.root.hideBookLoading()
                        showCommonError()
                    }

                    is GiftsTaskState.FINISH_TASK -> {
                        binding.root.hideBookLoading()
                        // Passing null makes showPointsAnim use adsViewModel.currentTaskPoints as
                        // the point delta.
                        showPointsAnim(null)
                        // showCheckInEveryDay is set right after showing, so the reminder dialog
                        // appears at most once while that flag stays true.
                        if (state.isTrackDouble && !showCheckInEveryDay) {
                            logD("[208任务中心] 展示连续7天签到提醒弹窗", "客户端业务日志")
                            CheckInEveryDayDialog.showCheckInEveryDayDialog(requireActivity())
                            showCheckInEveryDay = true
                        }
                        if (state.isFinishDoubleTask) {
                            logD("[208任务中心] 关闭翻倍弹窗", "客户端业务日志")
                            GiftsTaskDialog.hideGiftsTaskDialog(requireActivity())
                        }
                        if (state.isWeekCheckInAll) {
                            logD("[208任务中心] 连续7天签到完成触发奖励弹窗", "客户端业务日志")
                            // Points are re-parsed before the continuous check-in dialog shows the
                            // week's reward data.
                            giftsViewModel.parseUserInfoPoints()
                            ContinuousCheckInDialog.showContinuousCheckInDialog(
                                activity = requireActivity(),
                                data = state.weekCheckInAllData
                            )
                        }
                    }

                    is GiftsTaskState.REFRESH_CHECK_IN_MORE -> {
                        binding.root.hideBookLoading()
                        binding.dailyCheckIn.updateCheckInText()
                    }

                    is GiftsTaskState.DOUBLE_TASK_REWARD -> {
                        binding.root.hideBookLoading()
                        state.data?.let {
                            logD("[208任务中心] 触发翻倍弹窗", "客户端业务日志")
                            GiftsTaskDialog.showGiftsTaskDialog(
                                requireActivity(),
                                it
                            )
                        }
                    }
                }
            }
        }
        // Only this first load shows the loading view; reloads from the bus or onResumeAgain pass
        // false.
        loadTaskList(true)

        // Registered on the activity's fragment manager, so a LOAD_ADS_DOUBLE result set by any
        // fragment there reaches GiftTaskResultHandler once this fragment is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LOAD_ADS_DOUBLE",
            this@GiftFragment,
            GiftTaskResultHandler(this@GiftFragment)
        )
        // Resets the counter that the ad reward paths increment.
        adShowCount = 0
        // 初始化Odeeo播放器
        lifecycleScope.launch2Io {
            // The SDK setup runs on the IO dispatcher through launch2Io, off the main thread.
            OblatecAd.initOblatecSDK()
        }
    }

    /**
     * Observers are added once, but the recommends request goes out on every call; results reach
     * GiftFragmentCallback with kinds 8 and 9.
     */
    fun observeAdData() {
        if (!adDataObserved) {
            adDataObserved = true
            adViewModel.nativeAdLiveData.observe(this) { GiftFragmentCallback(this, 8)(it) }
            adViewModel.giftsRecommendsLiveData.observe(this) { GiftFragmentCallback(this, 9)(it) }
        }
        adViewModel.getRecommendsInfo()
    }

    /**
     * Removes any earlier ad fragment under the same tag, adds a new one into the gifts container
     * with a back stack entry, and posts true on GIFTS_ADMOB_FULL_NATIVE; commitAllowingStateLoss
     * lets this run even after the activity has saved its state.
     */
    fun showFullNativeAd(it: Pair<Any?, Any?>) {
        requireActivity().apply {
            val fragmentManager = supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag("AdmobFullNativeAdFragment")
            if (existingFragment != null) {
                fragmentManager.beginTransaction()
                    .remove(existingFragment)
                    .commitAllowingStateLoss()
            }
            val fragment = AdmobFullNativeAdFragment()
            fragment.addNativeAd(it)
            fragment.setListener(object : AdmobFullNativeAdFragment.AdmobFullNativeAListener {
                // popBackStack pops the entry added below, so the ad fragment is removed before
                // the reward logic runs; skipTaskFinish stops the reward, otherwise the pending
                // task is reported, counted and claimed as OBLATEC_AUDIO_DAILY.
                override fun onAdDismiss(revenue: Double) {
                    LiveDataBus.postBoolean("GIFTS_ADMOB_FULL_NATIVE", false)
                    fragmentManager.popBackStack()
                    binding.flContainerFullNativeGifts.gone()
                    if (skipTaskFinish) {
                        logE("[任务中心广告] 全屏广告触发关闭，拦截完成任务接口调起", "客户端业务日志")
                        return
                    }
                    // 处于完成全屏插屏，关闭的监听中执行任务获取金币成功
                    pendingTaskBean?.let { task ->
                        uploadTaskGetReward(task, false)
                        adShowCount++
                        giftsViewModel.requestWatchVideo(false, task, GiftsType.OBLATEC_AUDIO_DAILY)
                    }
                }
            })
            fragmentManager.beginTransaction()
                .add(R.id.fl_container_full_native_gifts, fragment, "AdmobFullNativeAdFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss()
            binding.flContainerFullNativeGifts.visible()
            LiveDataBus.postBoolean("GIFTS_ADMOB_FULL_NATIVE", true)
        }
    }

    /**
     * Reads pendingTaskBean at build time, so callers set it first, as TasksListener does; picking
     * the ad closes the dialog and loads the audio daily task, while closing does nothing.
     */
    fun showMissionDialog() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                missionDialog = MissionRewardsDialog.Builder(requireActivity())
                missionDialog?.setTaskFinishData(pendingTaskBean)
                missionDialog?.setListener(object : MissionRewardsDialog.OnTaskListener {
                    override fun onJumpTaskAd(dialog: BaseDialog?, taskBean: TaskRewardBean?) {
                        dismissMissionDialog()
                        adViewModel.loadAudioDailyTask(requireActivity())
                    }

                    override fun closeDialog() {}
                })
                missionDialog?.show()
            }
        }
    }

    fun dismissMissionDialog() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                missionDialog?.dismiss()
                missionDialog = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Points are re-parsed on every resume, apart from the onResumeAgain pager callback.
        giftsViewModel.parseUserInfoPoints()
    }

    override fun onPause() {
        super.onPause()
        // Both banners pause with the fragment and resume in onResumeAgain.
        binding.giftsBanner.onPause()
        binding.recBanner.onPause()
    }

    /**
     * The list reloads quietly unless autoRefresh was cleared by a pending watch-video reward.
     */
    override fun onResumeAgain() {
        if (autoRefresh) {
            loadTaskList(false)
        }
        binding.giftsBanner.onResume()
        binding.recBanner.onResume()
        observeAdData()
    }

    /**
     * isShowLoading only switches the loading view; the list request is the same either way.
     */
    fun loadTaskList(isShowLoading: Boolean) {
        if (isShowLoading) {
            binding.giftSmartLayout.showLoading()
        }
        giftsViewModel.getTaskCenterListData()
    }

    /**
     * 每日任务点击获取奖励的任务回调
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 处理激励广告的回调
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled; any other result leaves autoRefresh and adShowCount
            // unchanged. The reward upload runs even when the task is null.
            val task = result.data?.getParcelableExtra<TaskRewardBean>("BUNDLE_TASK_REWARD")
            uploadTaskGetReward(task, false)
            // With a task, the reward is claimed and auto refresh stays off; without one, refresh
            // is re-enabled, three bus keys are posted so other screens update, and the list
            // reloads directly.
            task?.let {
                autoRefresh = false
                adShowCount++
                giftsViewModel.requestWatchVideo(false, task, GiftsType.OBLATEC_AUDIO_DAILY)
            } ?: run {
                autoRefresh = true
                adShowCount++
                LiveDataBus.postString(key = "MAIN_USER_INFO_UPDATE")
                LiveDataBus.postString(key = "MAIN_ACCOUNT_POINTS_UPDATE")
                LiveDataBus.postString(key = "MAIN_GIFTS_REFRESH")
                giftsViewModel.getTaskCenterListData()
            }
        }
    }

    // 展示点数动画
    fun showPointsAnim(result: TaskRewardResult?) {
        // The start point is lastUserPoints unless it is 0, then currentPoints or 0; e.g.
        // lastUserPoints 0, currentPoints 120 and a result with taskPoints 30 animate from 120 by
        // 30, while a null result uses currentTaskPoints as the delta.
        val taskPoints = result?.taskPoints ?: 0
        giftsViewModel.getTaskCenterListData()
        // 展示金币的动画
        PointsAnimDialog.showPointsAnimDialog(
            activity = requireActivity(),
            fromPoint = if (adsViewModel.lastUserPoints == 0) currentPoints
                ?: 0 else adsViewModel.lastUserPoints,
            taskPoint = if (result != null) taskPoints.toInt() else {
                adsViewModel.currentTaskPoints
            }
        )
        giftsViewModel.parseUserInfoPoints()
    }

    override fun onDestroy() {
        // Gift ads are released in both onDestroy and onDestroyView.
        adViewModel.onDestroyGiftsAd()
        super.onDestroy()
    }

    override fun onDestroyView() {
        adViewModel.onDestroyGiftsAd()
        super.onDestroyView()
    }
}
