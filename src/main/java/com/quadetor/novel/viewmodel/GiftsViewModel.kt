/*
 * Loads the task-center reward lists and finishes single tasks on the server, then reports results
 * to the UI through LiveData. getTaskCenterListData sorts the server's task groups into the public
 * ArrayLists. requestCheckIn and requestWatchVideo each send one task id; on success they refresh
 * user info through parseUserInfoPoints, call requestGlobalTasks and post a flag to the LiveData
 * that matches the reward kind. Sign-in has a recovery path: checkSignInDateInvalid must run first
 * to pick retrySignInBean, and a SIGNIN_DATE_INVALID reply then resends that bean under
 * signInMutex, bounded by retryCount and maxRetryCount. All network work runs in coroutines on
 * viewModelScope, so results are delivered with postValue.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.isAppLuckGift
import com.quadetor.business.component.adapter.gift.isEveryDayTopUp
import com.quadetor.business.component.adapter.gift.isRateUs
import com.quadetor.business.component.tasks.deployFiveStarPraise
import com.quadetor.business.component.tasks.requestGlobalTasks
import com.quadetor.business.component.tasks.trackSignInRetry
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.manager.read.NewUserWealManager
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.request.requestFinishTaskRewards
import com.quadetor.business.network.request.requestTaskRewards
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.business.track.app.uploadGetRewardSuccess
import com.quadetor.business.utils.full.AndroidVersionUtils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONArray

class GiftsViewModel : ViewModel() {
    /**
     * Sign-in task that is resent when the server replies SIGNIN_DATE_INVALID;
     * checkSignInDateInvalid sets it and a successful check-in clears it.
     */
    var retrySignInBean: TaskRewardBean? = null

    /**
     * Read and written from coroutines started by launch2Io; the check and the update of this flag
     * happen together inside signInMutex.
     */
    @Volatile
    var isSignInRetrying = false

    /**
     * Counts retries that have been started and is compared against maxRetryCount; it goes back to
     * 0 when a retry is refused.
     */
    var retryCount = 0

    val userInfoLiveData = MutableLiveData<UserAllInfo>()
    val todaySignInLiveData = MutableLiveData<Boolean>()
    val todaySignInDoubleLiveData = MutableLiveData<Boolean>()
    /**
     * Filled from the "check_in" group and indexed by day in checkSignInDateInvalid.
     */
    val signInWeekTasks = ArrayList<TaskRewardBean>()
    private val maxRetryCount = 2
    private val signInMutex = Mutex()

    /**
     * Picks the bean after currentDayIndex as the retry target. With 7 tasks and index 2,
     * retrySignInBean becomes signInWeekTasks[3]. With index 6, the next index is 7, which is past
     * the end, so getOrNull gives null and no retry can happen. An index outside 0 until size
     * leaves retrySignInBean unchanged.
     */
    fun checkSignInDateInvalid(currentDayIndex: Int) {
        val nextSignInIndex = currentDayIndex + 1

        if (currentDayIndex >= 0 && currentDayIndex < signInWeekTasks.size) {
            retrySignInBean = signInWeekTasks.getOrNull(nextSignInIndex)
        }
    }

    fun resetSignInRetryFlags() {
        isSignInRetrying = false
        retryCount = 0
    }

    /**
     * Filled from the "watch_video", "get_more_rewards" and "week_check_in_all" groups in that
     * order.
     */
    val signInWeekDoubleTasks = ArrayList<TaskRewardBean>()
    val checkInMoreTasks = ArrayList<TaskRewardBean>()
    val weekCheckInAllTask = ArrayList<TaskRewardBean>()

    /**
     * getTaskCenterListData refills each list from the taskType key that maps to it.
     */
    val readerTimeTask = ArrayList<TaskRewardBean>()
    val newUserTask = ArrayList<TaskRewardBean>()
    val topUpTask = ArrayList<TaskRewardBean>()
    val watchVideoTask = ArrayList<TaskRewardBean>()
    val audioDailyTask = ArrayList<TaskRewardBean>()
    /**
     * requestWatchVideo posts the bean here after it finishes a READ_TIME task.
     */
    val readRewardTask = MutableLiveData<TaskRewardBean>()
    val dailyWatchLiveData = MutableLiveData<Boolean>()

    val dailyTopUpLiveData = MutableLiveData<Boolean>()
    val dailyLoginLiveData = MutableLiveData<Boolean>()
    val dailyJoinOurCommunityLiveData = MutableLiveData<Boolean>()

    val dailyAppLuckAdvertLiveData = MutableLiveData<Boolean>()

    val audioLiveData = MutableLiveData<Boolean>()

    val finishTaskRewardLiveData = MutableLiveData<TaskRewardResult>()

    /**
     * True when the server returned a non-empty list of groups. False when the response is null or
     * empty; in that case every list keeps its previous contents.
     */
    val hasGiftsTaskListLiveData = MutableLiveData<Boolean>()

    fun getTaskCenterListData() {
        viewModelScope.launch2Io {
            val taskRewardListBeans = requestTaskRewards()
            if (taskRewardListBeans != null) {
                if (taskRewardListBeans.isNotEmpty()) {
                    // task type from the server -> list that holds its tasks
                    val map = mapOf(
                        "read_reward" to readerTimeTask,
                        "check_in" to signInWeekTasks,
                        "watch_video" to signInWeekDoubleTasks,
                        "daily_reward" to topUpTask,
                        "new_user_reward" to newUserTask,
                        "watch_video_daily" to watchVideoTask,
                        "audio_daily" to audioDailyTask,
                        "week_check_in_all" to weekCheckInAllTask,
                        "get_more_rewards" to checkInMoreTasks
                    )

                    for (item in taskRewardListBeans) {
                        // Groups whose taskType is not in the map are skipped. A matched list is
                        // cleared before it is refilled, so if two groups share a type, the later
                        // group replaces the earlier one.
                        map[item.taskType]?.let {
                            it.clear()
                            // Null beans are dropped, and a null list becomes empty, which still
                            // leaves the target list cleared.
                            val list = item.taskRewardList?.filterNotNull() ?: emptyList()
                            when (item.taskType) {
                                "new_user_reward" -> {
                                    // Keeps only beans whose target resolves to a GiftsType.
                                    // RATE_US beans also run deployFiveStarPraise and are kept
                                    // only if target.isRateUs() holds.
                                    val filteredList = list.filter { bean ->
                                        val giftsType = GiftsType.fromValue(bean.target)
                                        val isValid =
                                            if (giftsType == GiftsType.RATE_US) {
                                                deployFiveStarPraise(bean)
                                                bean.target.isRateUs()
                                            } else {
                                                true
                                            }
                                        isValid && giftsType != null
                                    }
                                    it.addAll(filteredList)
                                }

                                "audio_daily" -> {
                                    // Below Android 10 the audio list stays empty after the clear
                                    // above.
                                    if (AndroidVersionUtils.isAndroid10OrAbove()) {
                                        it.addAll(list)
                                    }
                                }

                                "daily_reward" -> {
                                    val filteredList = list.filter { bean ->
                                        bean.target.isEveryDayTopUp() || bean.target.isAppLuckGift()
                                    }
                                    it.addAll(filteredList)
                                }

                                else -> it.addAll(list)
                            }
                        }
                    }
                    // Posted only after every group is processed, so observers see lists that are
                    // already filled.
                    hasGiftsTaskListLiveData.postValue(true)
                } else {
                    hasGiftsTaskListLiveData.postValue(false)
                }
            } else {
                hasGiftsTaskListLiveData.postValue(false)
            }
        }
    }

    fun parseUserInfoPoints() {
        viewModelScope.launch2Io {
            // A null user info ends the coroutine without posting anything.
            val userAllInfo = requestUserAllInfo() ?: return@launch2Io
            userInfoLiveData.postValue(userAllInfo)
        }
    }

    fun requestCheckIn(
        adRewards: Boolean = false,
        bean: TaskRewardBean,
        isDoubleSignIn: Boolean = false
    ) {
        // The request takes an array of ids; each call sends exactly one.
        val taskList = JSONArray()
        taskList.put(bean.id)

        viewModelScope.launch2Io {
            when (val result = requestFinishTaskRewards(
                adRewards = adRewards,
                ids = taskList
            )) {
                is TaskResult.SUCCESS -> {
                    // Only an ordinary sign-in marks the local sign-in state; a double sign-in
                    // leaves it unchanged.
                    if (!isDoubleSignIn)
                        LocalSignInManager.instance.hasSignIn = true

                    retrySignInBean = null

                    logD(
                        "[接口异常优化] 任务中心 签到成功",
                        "客户端业务日志"
                    )

                    parseUserInfoPoints()

                    requestGlobalTasks()

                    // The LiveData and the double-reward flag are chosen by adRewards, not by
                    // isDoubleSignIn.
                    if (adRewards) {
                        uploadGetRewardSuccess(bean, isDoubleReward = true)
                        todaySignInDoubleLiveData.postValue(true)
                        NewUserWealManager.instance.changeTodaySignState()
                    } else {
                        uploadGetRewardSuccess(bean, isDoubleReward = false)
                        todaySignInLiveData.postValue(true)
                    }
                }

                TaskResult.SIGNIN_DATE_INVALID -> {
                    // The mutex makes concurrent date-invalid replies take turns, so checking the
                    // flags and count and then updating them cannot interleave.
                    signInMutex.withLock {
                        logD(
                            "[接口异常优化] 任务中心 签到日期失效",
                            "客户端业务日志"
                        )
                        // Example with maxRetryCount 2: the first invalid reply, with a retry bean
                        // set, resends retrySignInBean and raises retryCount to 1. When the
                        // retried request also gets an invalid reply, it finds isSignInRetrying
                        // true, takes the else branch and resets the flags.
                        if (!isDoubleSignIn && !isSignInRetrying && retrySignInBean != null && retryCount < maxRetryCount) {
                            logD(
                                "[接口异常优化] 任务中心 重试签到",
                                "客户端业务日志"
                            )
                            trackSignInRetry("gifts")
                            // The recursive call only launches another coroutine and returns. The
                            // flags below are therefore set while the lock is still held, before
                            // that retry's reply can enter this block.
                            requestCheckIn(false, retrySignInBean!!, false)
                            isSignInRetrying = true
                            retryCount++
                        } else {
                            logE(
                                "[接口异常优化] 任务中心 已达到最大重试次数或不可重试",
                                "客户端业务日志"
                            )
                            // No LiveData is posted on this path, so observers get no result for
                            // this check-in.
                            resetSignInRetryFlags()
                        }
                    }
                }

                else -> {
                    logD(
                        "[任务中心] 签到失败",
                        "客户端业务日志"
                    )
                    // A failure is posted to the same LiveData that a success would have used.
                    if (adRewards) {
                        todaySignInDoubleLiveData.postValue(false)
                    } else {
                        todaySignInLiveData.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Finishes one task that is not a sign-in. taskType picks which LiveData is posted, and
     * isCallBack only controls the daily-watch flag.
     */
    fun requestWatchVideo(
        adRewards: Boolean = false,
        bean: TaskRewardBean,
        taskType: GiftsType = GiftsType.TASK_UN_KNOWN,
        isCallBack: Boolean = true
    ) {
        val taskList = JSONArray()
        taskList.put(bean.id)

        viewModelScope.launch2Io {

            when (val result =
                requestFinishTaskRewards(adRewards = adRewards, ids = taskList)) {
                is TaskResult.SUCCESS -> {
                    // result.data carries the reward details for observers.
                    finishTaskRewardLiveData.postValue(result.data)

                    parseUserInfoPoints()

                    requestGlobalTasks()

                    // adRewards is passed as the second argument, the one requestCheckIn names
                    // isDoubleReward.
                    uploadGetRewardSuccess(bean, adRewards)

                    when (taskType) {
                        GiftsType.READ_TIME -> {
                            readRewardTask.postValue(bean)
                        }

                        GiftsType.WATCH_VIDEO_DAILY -> {
                            if (isCallBack) {
                                dailyWatchLiveData.postValue(true)
                            }
                        }

                        GiftsType.LOGIN -> {
                            dailyLoginLiveData.postValue(true)
                        }

                        GiftsType.EVERY_DAY_TOP_UP -> {
                            dailyTopUpLiveData.postValue(true)
                        }

                        GiftsType.JOIN_FB -> {
                            dailyJoinOurCommunityLiveData.postValue(true)
                        }

                        GiftsType.APP_LUCK_ADVERT -> {
                            dailyAppLuckAdvertLiveData.postValue(true)
                        }

                        GiftsType.OBLATEC_AUDIO_DAILY -> {
                            audioLiveData.postValue(true)
                        }

                        else -> {
                            // The default TASK_UN_KNOWN and any type not listed end up here, after
                            // the reward has already been granted and the data refreshed.
                            logE("task unKnown")
                        }
                    }
                }

                else -> {
                    // Only the daily video task reports a failure; failures of any other task post
                    // nothing.
                    when (taskType) {
                        GiftsType.WATCH_VIDEO_DAILY -> {
                            if (isCallBack)
                                dailyWatchLiveData.postValue(false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

}
