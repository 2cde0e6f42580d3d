/*
 * Fetches the user's task rewards, sorts them into shared per-type lists and claims finished
 * rewards, with all network work run in IO coroutines through launchIo. requestGlobalTasks refills
 * the shared lists under a lock, then posts a shelf update on LiveDataBus. finishTask claims
 * rewards, and on success it clears taskReward and calls requestGlobalTasks again. When the
 * sign-in date is rejected, finishTask retries the sign-in a limited number of times under a
 * mutex.
 */
package com.quadetor.business.component.tasks

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.launchIo
import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.isEveryDayTopUp
import com.quadetor.business.component.adapter.gift.isRateUs
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.repo.HomeTaskRepo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

class TasksHandler(private val taskRepo: HomeTaskRepo) {

    /**
     * The lock object is created on first use, and requestGlobalTasks rewrites all the shared
     * lists while holding it.
     */
    private val taskLock = lazy { Any() }
    /**
     * Makes the check and the increment of the retry count happen together for concurrent
     * failures.
     */
    private val finishMutex = Mutex()

    /**
     * With a limit of 2, the first two rejections each retry, the third resets the count to 0, and
     * no retry follows.
     */
    private var signInRetryCount = 0
    private val maxSignInRetries = 2

    fun finishTask(
        isDouble: Boolean = false, ids: JSONArray, isSignIn: Boolean = false
    ) {
        launchIo {
            val finishTask = taskRepo.finishTaskRewards(isDouble, ids)
            if (finishTask is TaskResult.SUCCESS) {
                // Only a plain claim sets the sign-in flag; a doubled claim leaves it unchanged.
                if (!isDouble) {
                    LocalSignInManager.hasSignIn = true
                }
                taskReward = null
                requestGlobalTasks()
            } else if (finishTask == TaskResult.SIGNIN_DATE_INVALID) {
                // Only sign-in claims take part in the retry logic.
                if (!isSignIn) return@launchIo
                // 签到日期无效时，有限次数内重试签到
                finishMutex.withLock {
                    if (!isRequesting) {
                        // With no pending reward there is nothing to retry.
                        val reward = taskReward ?: return@withLock
                        if (signInRetryCount < maxSignInRetries) {
                            trackSignInRetry("shelf")
                            val finishIds = JSONArray().put(reward.id)
                            // The call starts a new coroutine and returns at once, so the mutex is
                            // not held during the retry request.
                            finishTask(isDouble, finishIds, true)
                            signInRetryCount++
                            isRequesting = true
                        } else {
                            // The reset gives a later sign-in a fresh set of retries.
                            signInRetryCount = 0
                        }
                    }
                }
            }
        }
    }

    fun requestGlobalTasks() {
        launchIo {
            val tasks = taskRepo.requestTaskRewards()
            if (tasks != null) {
                synchronized(taskLock.value) {
                    val taskMap = mapOf(
                        "read_reward" to readerTimeTask,
                        "check_in" to signInWeekTasks,
                        "watch_video" to signInWeekDoubleTasks,
                        "daily_reward" to topUpTask,
                        "new_user_reward" to newUserTask,
                        "watch_video_daily" to watchVideoTask
                    )
                    for (task in tasks) {
                        // Task types not in the map are skipped and their lists are left
                        // unchanged.
                        val taskList = taskMap[task.taskType] ?: continue
                        // Clearing before refilling makes each response replace the previous
                        // contents; a null reward list leaves the list empty.
                        taskList.clear()
                        val rewardList = task.taskRewardList?.filterNotNull() ?: emptyList()
                        when (task.taskType) {
                            "daily_reward" -> {
                                taskList.addAll(rewardList.filter { it.target.isEveryDayTopUp() })
                            }

                            "new_user_reward" -> {
                                taskList.addAll(rewardList.filter { reward ->
                                    val giveRewardType = GiftsType.fromValue(reward.target)
                                    // An unknown target is dropped. A rate-us reward is kept only
                                    // if isRateUs holds, but deployFiveStarPraise runs for it
                                    // either way.
                                    val rateUs = if (giveRewardType == GiftsType.RATE_US) {
                                        deployFiveStarPraise(reward)
                                        reward.target.isRateUs()
                                    } else {
                                        true
                                    }
                                    rateUs && giveRewardType != null
                                })
                            }

                            else -> {
                                taskList.addAll(rewardList)
                            }
                        }
                    }
                    // 设置当前选中的签到日期
                    for ((index, task) in signInWeekTasks.withIndex()) {
                        // The first day flagged checkInDay wins; if none is flagged,
                        // signInDayIndex keeps its old value.
                        if (task.checkInDay) {
                            signInDayIndex = index
                            break
                        }
                    }
                }
                // The update is posted outside the lock, and only when the fetch returned data.
                LiveDataBus.postUnit("SHELF_UPDATE_TASK")
            }
        }
    }
}
