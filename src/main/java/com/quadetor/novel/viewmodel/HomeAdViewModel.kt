/*
 * Drives the home screen's reward tasks, daily check-in popup, newcomer gift and a buffered home
 * native ad. handleGiftsTaskList fetches the task list and fills todayCheckInDouble,
 * todayVideoGifts and weekCheckInAll. handleAdsHomeBusiness later reads those fields to report
 * completion and pick an ad unit, with the ad result going to AdsHomeResultListener.
 * handelGiftsTask then finishes the task on the server, emits LOADING and then SUCCESS or ERROR on
 * uiState, and posts the updated AdsHomeBusiness. The grant and native-load flags are checked and
 * set while holding this view model's monitor, the same lock the recNativeAd getter uses.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.chapterNativeManualMultiPageTurnAdUnit
import com.quadetor.business.commercialize.unitIds.signInDoubleAdUnit
import com.quadetor.business.commercialize.unitIds.taskAdUnit
import com.quadetor.business.commercialize.unitIds.taskDoubleAdUnit
import com.quadetor.business.component.dialog.give_gifts.hasGiveGifts2000
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.business.keepdata.gifts.CheckInDoubleTask
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.network.repo.GiftsTaskRepo
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.business.server_config.user.User
import com.quadetor.business.track.app.uploadGetRewardSuccess
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.track.app.uploadTaskGetReward
import com.quadetor.business.track.trackUserIsVip
import com.quadetor.business.user.userAllInformation
import com.quadetor.business.widget.HomeUIState
import com.quadetor.business.widget.gifts.DailyCheckInManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

@HiltViewModel
class HomeAdViewModel @Inject constructor(
    private val giftsRepo: GiftsTaskRepo,
    private val userRepo: UserRepository
) : ViewModel() {
    /**
     * Starts at INIT and is only emitted from IO coroutines, through putUIState and
     * handelGiftsTask.
     */
    private val mutableUiState = MutableStateFlow<HomeUIState>(HomeUIState.INIT)
    val uiState: StateFlow<HomeUIState> = mutableUiState
    /**
     * Posts true each time an ad is queued, so the UI can read recNativeAd again and get it.
     */
    val fillNativeLiveData = MutableLiveData<Boolean>()

    // 原生广告缓存队列
    private val recNativeAdQueue = ArrayDeque<Pair<Any?, Any?>>()
    /**
     * Keeps at most one native load in flight. loadRecNativeAd sets it under the lock, and the
     * load callback clears it only on a loaded or failed result.
     */
    @Volatile
    private var isLoadingRecNativeAd = false

    /** synchronized同步保护；recNativeAdQueue为共享资源被多协程安全访问 **/
    @get:Synchronized
    val recNativeAd: Pair<Any?, Any?>?
        get() {
            // An empty queue returns null and starts a background load, so the first read yields
            // null and a later read after fillNativeLiveData fires returns the ad.
            return if (recNativeAdQueue.isNotEmpty()) {
                recNativeAdQueue.removeFirst()
            } else {

                loadRecNativeAd()
                null
            }
        }

    // 全书币数更新
    @Volatile
    private var isGrantingUserPoints: Boolean = false
    /**
     * Written by both getUserPoints and refreshUserInfo from different coroutines; it is volatile
     * so reads on other threads see the latest value.
     */
    @Volatile
    var currentUserPoints: Int = 0
    val grantUserLiveData = MutableLiveData<Long>()

    /**
     * Falls back to 0 when the response or its points is null, and mirrors the value into the
     * global currentPoints.
     */
    private fun getUserPoints() {
        viewModelScope.launch2Io {
            currentUserPoints = requestUserAllInfo()?.points?.toInt() ?: 0
            currentPoints = currentUserPoints
        }
    }

    // 新人福利
    fun grantUserPoints() {
        viewModelScope.launch2Io {
            // The check and the set happen under one lock, so two overlapping calls cannot both
            // reach the server request.
            synchronized(this@HomeAdViewModel) {
                if (isGrantingUserPoints) {
                    return@launch2Io
                }
                isGrantingUserPoints = true
            }
            // Once the gift is recorded, the call returns without contacting the server.
            if (hasGiveGifts2000) {
                return@launch2Io
            }
            val giftPoint = userRepo.requestNewcomerGifs()
            // Only a positive amount marks the gift as given; a null response or 0 points leaves
            // hasGiveGifts2000 false, so a later call asks again.
            if (giftPoint != null && giftPoint.taskPoints.toInt() > 0) {
                hasGiveGifts2000 = true
                grantUserLiveData.postValue(giftPoint.taskPoints)
                //获取全书币数
                getUserPoints()
            }
            isGrantingUserPoints = false
        }
    }

    /**
     * 请求新人礼包积分
     */
    fun newcomerGiftPoints() {
        viewModelScope.launch2Io {
            userRepo.requestNewcomerGifs()
        }
    }

    fun putUIState(state: HomeUIState) {
        viewModelScope.launch2Io {
            mutableUiState.emit(state)
        }
    }

    // ****** 广告 ****** //
    // 广告 - 奖励
    val stateRefreshLiveData = MutableLiveData<AdsHomeBusiness>()

    // 触发任务签到
    fun handelGiftsTask(adsHome: AdsHomeBusiness, data: TaskRewardBean?, isDouble: Boolean = false) {
        viewModelScope.launch2Io {
            if (data == null) {
                return@launch2Io
            }
            // A null bean returns before LOADING is emitted, so the UI state stays unchanged in
            // that case.
            mutableUiState.emit(HomeUIState.LOADING)

            logD("[208任务中心] 上报任务完成 = $adsHome ", "客户端业务日志")
            // The check-in double type is always tracked as doubled, even with isDouble false,
            // while the server call below still receives isDouble as passed.
            if (adsHome.adsType == AdsHomeBusiness.MAIN_ADS_CHECK_IN_DOUBLE_REWARDS) {
                uploadTaskGetReward(data, true)
            } else {
                uploadTaskGetReward(data, isDouble)
            }
            // The server takes task ids as a JSON array; here it holds exactly one id.
            val taskIds = JSONArray()
            taskIds.put(data.id)
            val result = giftsRepo.finishTaskRewards(isDouble, taskIds)
            // A null result or 0 or fewer points ends with ERROR, and no refresh or points reload
            // follows.
            if (result == null || result.taskPoints <= 0) {
                mutableUiState.emit(HomeUIState.ERROR)
                return@launch2Io
            }
            mutableUiState.emit(HomeUIState.SUCCESS)
            uploadGetRewardSuccess(data, isDouble)
            //刷新列表
            if (adsHome.adsType == AdsHomeBusiness.MAIN_ADS_CHECK_IN_DOUBLE_REWARDS) {
                // Only check-in doubling refreshes the gifts task list over the bus and updates
                // DailyCheckInManager.
                LiveDataBus.postString("MAIN_GIFTS_REFRESH", "MAIN_GIFTS_REFRESH_TASKS")
                DailyCheckInManager.addData(null, true)
            }
            // The awarded amount is stored on the business object before posting, so observers can
            // show the actual points.
            adsHome.taskPoints = result.taskPoints.toInt()

            stateRefreshLiveData.postValue(adsHome)

            //刷新用户积分
            //获取全书币数
            getUserPoints()
        }
    }

    /**
     * 处理业务结果回调
     */
    fun handleAdsHomeBusiness(context: Activity, data: AdsHomeBusiness) {
        viewModelScope.launch2Io {
            // Each known ad type reports its stored task as completed and chooses its ad unit; any
            // other type yields null and no ad is loaded.
            val adInfo = when (data.adsType) {
                AdsHomeBusiness.MAIN_ADS_CHECK_IN_DOUBLE_REWARDS -> {
                    uploadTaskCompleted(todayCheckInDouble)
                    signInDoubleAdUnit
                }
                AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS -> {
                    uploadTaskCompleted(todayVideoGifts)
                    taskAdUnit
                }
                AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS_DOUBLE -> {
                    uploadTaskCompleted(todayVideoGifts)
                    taskDoubleAdUnit
                }
                else -> null
            }
            adInfo ?: return@launch2Io
            // The listener keeps this view model, the business data and the activity so it can
            // call handelGiftsTask after the ad.
            Ad.loadAd(context, adInfo, AdsHomeResultListener(this@HomeAdViewModel, data, context))
        }
    }

    // ****** 弹窗数据 ****** //
    val dailyCheckInLiveData = MutableLiveData<CheckInDoubleTask>()
    /**
     * These stay null until handleGiftsTaskList has run successfully.
     */
    var todayCheckInDouble: TaskRewardBean? = null
    var todayVideoGifts: TaskRewardBean? = null
    var weekCheckInAll: TaskRewardBean? = null
    var lastUserPoints = 0
    /**
     * The first refreshUserInfo call always requests; later calls request only when User reports a
     * pending refresh.
     */
    private var isUserInfoRefreshed = false

    /**
     * 获取任务中心数据
     */
    fun handleGiftsTaskList() {
        logD("[208任务中心] 开始获取任务列表", "客户端业务日志")
        viewModelScope.launch2Io {
            val typeList = setOf(
                "check_in",
                "watch_video",
                "watch_video_daily",
                "week_check_in_all"
            )
            val taskList = giftsRepo.getTaskRewards()
            // A null or empty list keeps the earlier today fields unchanged.
            if (taskList.isNullOrEmpty()) {
                return@launch2Io
            }
            val rewardMap = mapOf(
                "check_in" to mutableListOf<TaskRewardBean>(),
                "watch_video" to mutableListOf<TaskRewardBean>(),
                "watch_video_daily" to mutableListOf<TaskRewardBean>(),
                "week_check_in_all" to mutableListOf<TaskRewardBean>()
            )
            // Each matching task replaces its bucket's contents, so when two tasks share a type,
            // the later one's rewards win.
            taskList.filter { it.taskType in typeList }.forEach { task ->
                val list = rewardMap[task.taskType] ?: return@forEach
                list.clear()
                task.taskRewardList?.filterNotNull()?.let { list.addAll(it) }
            }
// 今日可领取或可看的数据
            todayCheckInDouble = rewardMap["watch_video"]?.firstOrNull {
                it.checkInDay && (it.canGetReward() || it.goingGetReward())
            }
            // DailyCheckInManager is updated even when a lookup finds nothing and passes null.
            DailyCheckInManager.addData(todayCheckInDouble, true)
            todayVideoGifts = rewardMap["watch_video_daily"]?.firstOrNull()
            DailyCheckInManager.addData(todayVideoGifts, isVideoGift = true)
            weekCheckInAll = rewardMap["week_check_in_all"]?.firstOrNull()
            DailyCheckInManager.addData(weekCheckInAll, isWeekCheckInAll = true)
            // handleDailyCheckIn starts its own coroutine and reads todayCheckInDouble, which is
            // assigned just above.
            rewardMap["check_in"]?.let { handleDailyCheckIn(it) }
        }
    }

    // 执行签到弹框
    fun handleDailyCheckIn(data: MutableList<TaskRewardBean>) {
        viewModelScope.launch2Io {
            if (DailyCheckInManager.hasUpdateLanguage) {
                return@launch2Io
            }
            // Shows the popup only when today's entry is still claimable; an already claimed day
            // returns here.
            val checkInBean = data.firstOrNull { it.checkInDay && it.canGetReward() } ?: return@launch2Io
            uploadTaskCompleted(checkInBean)
            uploadTaskGetReward(checkInBean, false)
            val taskIds = JSONArray()
            taskIds.put(checkInBean.id)
            // A null result stops the flow, so nothing is posted and points are not reloaded.
            val todayCheckIn = giftsRepo.finishTaskRewards(false, taskIds, true) ?: return@launch2Io
            DailyCheckInManager.continuousCheckIn = todayCheckIn
            uploadGetRewardSuccess(checkInBean, false)
            val checkInDoubleTask = CheckInDoubleTask()
            // With seven or more entries, indices 0, 3 and 6 fill the three milestones. With five
            // entries, day4 is data[3] and day7 is data[4]. With two entries, day4 becomes "0".
            if (data.size >= 7) {
                checkInDoubleTask.day1 = data[0].rewardsNumber.toString()
                checkInDoubleTask.day4 = data[3].rewardsNumber.toString()
                checkInDoubleTask.day7 = data[6].rewardsNumber.toString()
            } else if (data.isNotEmpty()) {
                checkInDoubleTask.day1 = data.getOrNull(0)?.rewardsNumber?.toString() ?: "0"
                checkInDoubleTask.day4 = data.getOrNull(3)?.rewardsNumber?.toString() ?: "0"
                checkInDoubleTask.day7 = data.lastOrNull()?.rewardsNumber?.toString() ?: "0"
            }
            // Progress comes from today's index: 0 gives 10 and 1 gives 15, then each step adds 10
            // up to 6, which gives 65. An index of -1 or 7 or more leaves progress unset.
            val index = data.indexOfFirst { it.checkInDay }
            when (index) {
                0 -> checkInDoubleTask.progress = 10
                1 -> checkInDoubleTask.progress = 15
                2 -> checkInDoubleTask.progress = 25
                3 -> checkInDoubleTask.progress = 35
                4 -> checkInDoubleTask.progress = 45
                5 -> checkInDoubleTask.progress = 55
                6 -> checkInDoubleTask.progress = 65
            }
            checkInDoubleTask.todayCheckIn = todayCheckIn.taskPoints
            checkInDoubleTask.doubleBean = todayCheckInDouble
            checkInDoubleTask.todayCheckInBean = checkInBean
            // 获取全币
            getUserPoints()
            dailyCheckInLiveData.postValue(checkInDoubleTask)
            // The bus event carries today's bean after the popup data has been posted.
            LiveDataBus.postObject("UPLOAD_SIGN_SHOW", TaskRewardBean::class.java, checkInBean)
        }
    }

    // ****** 首页原生广告 ****** //
    fun loadRecNativeAd() {
        viewModelScope.launch2Io {
            // The check and the set happen under the lock, so concurrent callers start only one
            // load.
            val shouldLoad = synchronized(this@HomeAdViewModel) {
                if (isLoadingRecNativeAd) {
                    false
                } else {
                    isLoadingRecNativeAd = true
                    true
                }
            }
            if (shouldLoad) {
                val ad = chapterNativeManualMultiPageTurnAdUnit
                AdNative.loadManualHomeNative(ad, object : AdResultListener {
                    override fun onResult(adUnit: String, result: AdRequestResult) {
                        when (result) {
                            is AdRequestResult.OnAdLoaded -> {
                                isLoadingRecNativeAd = false
                                // The queue stores the ad info together with its view, in the pair
                                // that recNativeAd hands out.
                                recNativeAdQueue.addLast(Pair(result.adInfo, result.view))
                                fillNativeLiveData.postValue(true)
                            }

                            is AdRequestResult.LoadFailed -> {
                                isLoadingRecNativeAd = false
                            }

                            else -> {}
                        }
                    }
                })
            }
        }
    }

    // ****** 通用化方法 ****** //
    /**
     * 获取用户信息
     */
    fun refreshUserInfo() {
        if (isUserInfoRefreshed.not() || User.getRefreshUserInfoState()) {
            // This runs on viewModelScope's default main dispatcher, not through launch2Io like
            // the other requests.
            viewModelScope.launch {
                try {
                    val userInfo = userRepo.requestUserInfo()
                    if (userInfo != null) {
                        userAllInformation = userInfo
                        currentUserPoints = userInfo.points.toInt()
                        trackUserIsVip(userInfo.isVip)
                    }
                    // The flags are cleared even when userInfo is null. An exception skips them,
                    // so the next call retries.
                    isUserInfoRefreshed = true
                    User.setUserInfoRefreshState(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
