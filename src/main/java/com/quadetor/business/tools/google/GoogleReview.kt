/*
 * Decides when to show an in-app rating prompt and handles the five-star review task.
 * checkEvaluateDialog keeps only traditional buyers and enforces a thirty-day gap stored in MMKV
 * under LAST_REVIEW_DIALOG_TIME. It then saves the current time and passes the type to
 * showEvaluate on the main thread. invokeFiveStar starts the Play in-app review flow and claims
 * the task reward off the main thread. It then reports tracking events, refreshes the gift list
 * through LiveDataBus and, five seconds later, shows either a reward dialog or a rated dialog.
 */
package com.quadetor.business.tools.google

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.launchMain
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.dialog.score.EvaluateDialog
import com.quadetor.business.component.dialog.score.GoodReviewRewardDialog
import com.quadetor.business.component.dialog.score.RatedDialog
import com.quadetor.business.component.tasks.fiveStarPraiseBean
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.request.requestFinishTaskRewards
import com.quadetor.business.track.app.uploadGetRewardSuccess
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.track.app.uploadTaskGetReward
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.math.abs

/**
 * Reset to false at the start of every checkEvaluateDialog call, before any filtering.
 */
var hasAppBuyerSubSuccess = false
fun checkEvaluateDialog(type: String) {
    hasAppBuyerSubSuccess = false
    val attributionData = userAttributionInfo
    // A null attribution counts as non-traditional, so the method returns without touching the
    // stored time.
    val isTraditional =
        attributionData != null && attributionData.isTraditionalBuyer()

    //非传统买手不做统计
    if (!isTraditional) {
        return
    }
    val now = System.currentTimeMillis()
    // BOOK_SHELF skips the thirty-day limit and can prompt at any time; every other type is
    // blocked while the last prompt is within thirty days.
    if (type != BOOK_SHELF) {
        if (isInThirtyDays(now)) return
    }


    when (type) {
        // Any type string not listed here falls through to the empty else branch, which neither
        // records a time nor shows a dialog.
        RETURN_TO_MAIN_AREA, READ_BOOK_TASK, BOOK_SHELF, READ_BOOK_END, BUY_COIN, SHARE -> {
//            这边是我们限制他 如果是在30天内弹，就不弹窗。
            MMKVs.putLong("LAST_REVIEW_DIALOG_TIME", now)
            // The timestamp is already saved when this runs, so even if showEvaluate finds no top
            // activity, a new thirty-day window has started.
            showEvaluate(type)
        }

        else -> {

        }
    }
}

/**
 * 此处负责弹窗 弹窗 都是再此处统一调度
 * */
fun showEvaluate(type: String) {
    // 在主线程弹出评价弹窗
    launchMain {
        val topActivity = ActivityUtils.getTopActivity()
        // With no foreground activity, the prompt is dropped silently.
        if (topActivity != null) {
            EvaluateDialog
                .Builder(topActivity)
                .setType(type)
                .show()
        }
    }
}

// 距上次弹窗不超过三十天时返回 true
fun isInThirtyDays(now: Long): Boolean {
    // Defaulting to now makes the interval 0 when no time was ever stored, and the final check
    // treats 0 as outside the window.
    val lastShowDialogTime = MMKVs.getLong("LAST_REVIEW_DIALOG_TIME", now)
    val intervalMills = abs(now - lastShowDialogTime)
    // convert truncates, so 30 days and 23 hours gives 30 and still blocks, while 31 days gives 31
    // and allows a prompt.
    val intervalDays = TimeUnit.DAYS
        .convert(intervalMills, TimeUnit.MILLISECONDS)
    // Because of abs, a stored time up to thirty days in the future also blocks the prompt.
    return intervalMills != 0L && intervalDays <= 30
}

/**
 * 调起GP应用内评价，并领取五星好评任务的奖励
 * */
@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
fun invokeFiveStar() {
    val topActivity = ActivityUtils.getTopActivity()
    if (topActivity != null) {
        // The review flow starts before the task bean check, so it runs even when there is no
        // five-star task to claim.
        startGpInAppReview()
        val taskBean = fiveStarPraiseBean
        if (taskBean == null) {
            return
        }
        uploadTaskCompleted(taskBean)
        uploadTaskGetReward(taskBean, false)

        launchMain {
            // internalFinishReviewTask yields true when a bonus was granted; negating it gives the
            // convention described in the comment below.
            val result: Boolean = withContext(Dispatchers.Default) {
                internalFinishReviewTask(taskBean).not()
            }
//            (result == false，领取成功)   (result == true，未领到奖励)
            if (result.not()) {
                uploadGetRewardSuccess(taskBean, false)
            }
            //发广播刷新 列表 5星领取成功 或者 失败 都刷新
            LiveDataBus.postBoolean("GIFTS_TASK_LIST_STATE_UPDATE", true)

            // Waits five seconds before choosing the follow-up dialog.
            delay(5_000)
            if (result.not()) {
                GoodReviewRewardDialog.Builder(topActivity).show()
            } else {
                RatedDialog.Builder(topActivity).show()
            }
            //取消 协程作用域
            cancel()
        }
    }
}

fun startGpInAppReview() {
    if (isDebugModel()) {
        ToastUtils.showLong("\u5f00\u59cb\u4e94\u79d2\u5012\u8ba1\u65f6,debug\u5305\u6682\u65f6\u4e0d\u8c03\u8d77\u5e94\u7528\u5185\u5185\u7f6e\u8bc4\u4ef7")
        return
    }
    val manager: ReviewManager = ReviewManagerFactory.create(appContext)
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // The top activity is looked up again when the request completes, because the one seen
            // at call time may be gone; if none exists, the flow is not launched.
            val activity = ActivityUtils.getTopActivity() ?: return@addOnCompleteListener
            manager.launchReviewFlow(activity, task.result)
        }
    }
}

/**
 * Wraps the launched reward request in a suspend call. It resumes true only for SUCCESS with a
 * taskBonus above zero, so null data or any other result gives false.
 */
private suspend fun internalFinishReviewTask(taskBean: TaskRewardBean) =
    suspendCancellableCoroutine<Boolean> { continuation ->
        val jsonArray = JSONArray()
        // The request body is a JSON array holding only this task's id.
        jsonArray.put(taskBean.id)
        launch {
            //领取五星好评任务的奖励
            when (val r = requestFinishTaskRewards(false, false, jsonArray)) {
                is TaskResult.SUCCESS -> {
                    val b = r.data
                    continuation.resume((b?.taskBonus ?: 0L) > 0)
                }
                else -> {
                    continuation.resume(false)
                }
            }
        }
    }
