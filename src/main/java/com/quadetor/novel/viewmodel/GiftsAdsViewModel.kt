/*
 * Runs an ad-watching reward task: it loads and shows an ad, refreshes the user's points when the
 * ad appears, and after a rewarded close asks the repository to finish the task and publishes the
 * outcome as a GiftsTaskState. finishAdsTask is the entry point, and its ad listener starts
 * getUserPoints and handelGiftsTask in their own coroutines on viewModelScope. The three points
 * fields are shared between those coroutines, and uiState starts at START for observers.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.component.adapter.gift.isWatchVideo
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.keepdata.gifts.GiftsTaskDouble
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.network.repo.GiftsTaskRepo
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.app.uploadGetRewardSuccess
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.track.app.uploadTaskGetReward
import com.quadetor.business.widget.gifts.GiftsTaskState
import com.quadetor.business.widget.gifts.finishAdCount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray

@HiltViewModel
class GiftsAdsViewModel @Inject constructor(private val giftsRepo: GiftsTaskRepo, userRepo: UserRepository) :
    ViewModel() {

    /**
     * Written by the getUserPoints coroutine and read by the handelGiftsTask coroutine.
     */
    @Volatile
    var currentUserPoints: Int = 0  // 当前用的积分

    /**
     * Copied from currentUserPoints just before the finish request, so it keeps the balance from
     * before this reward.
     */
    var lastUserPoints: Int = 0    //上次刷新用户积分info的结果

    /**
     * Stays 0 until a finish request returns a result; finishAdsTask resets it so a previous
     * task's value does not carry over.
     */
    var currentTaskPoints: Int = 0   //当前完成任务的积分

    private val mutableUiState = MutableStateFlow<GiftsTaskState>(GiftsTaskState.START)
    /**
     * Read-only view; only this class emits into mutableUiState.
     */
    val uiState: StateFlow<GiftsTaskState> = mutableUiState

    /**
     * 完成 广告任务
     * 要先展示广告  用户观看完毕 才能调用 完成任务接口
     * @param context Activity
     * @param adEntity AdEntity   广告分发信息
     * @param isCheckInTask Boolean 是否签到任务序列
     */
    fun finishAdsTask(
        context: Activity,
        adEntity: AdEntity,
        data: TaskRewardBean?,
        isDouble: Boolean = false,
        isMore: Boolean = false,
        isCheckInTask: Boolean = false, //只接口入参用
        trackDouble: Boolean = false
    ) {
        viewModelScope.launch2Io {
            // Releases any ad already held for this entity before a new load.
            Ad.instance.onUserDestroy(adEntity)
            // With no task data, no ad is loaded and only the common error is shown.
            if (data == null) {
                showCommonError()
                return@launch2Io
            }
            currentTaskPoints = 0
            Ad.instance.loadAd(context, adEntity, object : AdResultListener {
                override fun onResult(adUnit: String, result: AdRequestResult) {
                    when (result) {
                        is AdRequestResult.OnAdShow -> {
                            // Refreshing on show lets handelGiftsTask snapshot the balance before
                            // the reward is granted.
                            getUserPoints()
                        }

                        is AdRequestResult.OnAdClose -> {
                            // Only a close that issues the reward counts; otherwise just a toast
                            // is shown.
                            if (result.issueReward) {
                                if (isMore) {                  //多次观看广告的任务
                                    // With adCount 3, closes one and two return here after
                                    // releasing the ad; the third makes the count 3, which is not
                                    // below 3, so the task finishes. A null adCount acts as 0, so
                                    // the first close finishes it.
                                    finishAdCount++
                                    if (finishAdCount < (data.adCount ?: 0)) {
                                        //多次观看广告任务 继续销毁广告
                                        Ad.instance.onUserDestroy(adEntity)
                                        // Returns from onResult only, so no finish request is sent
                                        // for this close.
                                        return
                                    }
                                }
                                //广告观看完毕 进行网络请求
                                handelGiftsTask(data, isDouble, isCheckInTask, trackDouble)
                                // Watch-video tasks that were not already doubled get a
                                // double-reward offer carrying the task data.
                                if (!isDouble && isWatchVideo(data.taskType ?: "")) {
                                    putTaskState(GiftsTaskState.DOUBLE_TASK_REWARD(GiftsTaskDouble(data, true, isMore)))
                                }
                                Ad.instance.onUserDestroy(adEntity)
                            } else {
                                Ad.instance.onAdToastClose()
                            }
                        }

                        is AdRequestResult.GDPRFailed -> {
                            Ad.instance.onAdGDPRFailed()
                        }

                        is AdRequestResult.LoadFailed -> {
                            Ad.instance.onAdToastFailed()
                        }

                        is AdRequestResult.Timeout -> {
                            Ad.instance.onAdToastTimeOut()
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    // 刷新用户积分
    private fun getUserPoints() {
        viewModelScope.launch2Io {
            val info = requestUserAllInfo()
            // A null info or points value yields 0, which is also written to the shared
            // currentPoints.
            currentUserPoints = info?.points?.toInt() ?: 0
            currentPoints = currentUserPoints
        }
    }

    // 上报并请求完成任务奖励
    private fun handelGiftsTask(data: TaskRewardBean?, isDouble: Boolean, isCheckIn: Boolean, trackDouble: Boolean) {
        viewModelScope.launch2Io {
            if (data == null) return@launch2Io
            lastUserPoints = currentUserPoints
            mutableUiState.emit(GiftsTaskState.FINISH_LOADING)
            uploadTaskCompleted(data)           //观看完广告
            // When trackDouble is true, tracking always reports doubled, whatever isDouble is.
            uploadTaskGetReward(data, if (!trackDouble) isDouble else true)
            val ids = JSONArray()
            ids.put(data.id)
            // The repository takes the task id wrapped in a one-element JSON array.
            val result = giftsRepo.finishTaskRewards(isDouble, ids, isCheckIn)
            // A null result is treated as failure and emits ERROR.
            if (result == null) {
                mutableUiState.emit(GiftsTaskState.ERROR)
            } else {
                uploadGetRewardSuccess(data, isDouble)
                currentTaskPoints = result.taskPoints.toInt()
                mutableUiState.emit(GiftsTaskState.FINISH_TASK(trackDouble, isDouble, result.weekCheckInAll, result))
            }
        }
    }

    /**
     * Emits the given state from a new coroutine, so callers outside this class can drive uiState
     * too.
     */
    fun putTaskState(state: GiftsTaskState) {
        viewModelScope.launch2Io {
            mutableUiState.emit(state)
        }
    }
}
