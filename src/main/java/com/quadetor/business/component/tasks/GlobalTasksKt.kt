/*
 * Holds process-wide task state: reward lists for each task type, the current sign-in day and
 * flags for home dialogs. initTasksHandler stores the repository and builds the shared
 * TasksHandler. requestGlobalTasks and finishTask build the handler from the stored repository
 * when it is missing, and they return silently when no repository was given. getTaskBean maps a
 * task-type key to its reward entry. shelfTasksState chooses the shelf task, checking check-in
 * first, then the double sign-in video, then the daily video.
 */
@file:JvmName("GlobalTasksKt")

package com.quadetor.business.component.tasks

import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.network.repo.HomeTaskRepo
import org.json.JSONArray

/**
 * describe ：任务管理--签到，每日奖励，视频奖励，阅读时长奖励
 */
lateinit var tasksHandler: TasksHandler

internal var taskReward: TaskRewardBean? = null

/**
 * This is today's index into both sign-in lists. getTaskBean returns null when the index is past
 * the end of a list.
 */
var signInDayIndex = 0

var shelfTasksAvailable = true

// 首页弹窗控制
private var checkInDone = false // 签到弹窗结束
private var watchVideoDone = false // 双倍签到弹窗结束

private var homeTaskRepo: HomeTaskRepo? = null

fun initTasksHandler(taskRepo: HomeTaskRepo) {
    homeTaskRepo = taskRepo
    tasksHandler = TasksHandler(taskRepo)
}

fun requestGlobalTasks() {
    if (!::tasksHandler.isInitialized) {
        homeTaskRepo?.let { tasksHandler = TasksHandler(it) } ?: return
    }
    tasksHandler.requestGlobalTasks()
}

fun finishTask(isDouble: Boolean = false, ids: JSONArray, isSignIn: Boolean = false) {
    if (!::tasksHandler.isInitialized) {
        homeTaskRepo?.let { tasksHandler = TasksHandler(it) } ?: return
    }
    tasksHandler.finishTask(isDouble, ids, isSignIn)
}

/**
 * 首页弹窗结束后，记录对应任务的弹窗已完成
 *
 * @param taskName String
 */
fun fromHomeDialogUpdate(taskName: String) {
    // Unknown task names are ignored.
    when (taskName) {
        "check_in" -> {
            checkInDone = true
        }

        "watch_video" -> {
            watchVideoDone = true
        }
    }
}

fun getTaskBean(taskType: String) = when (taskType) {
    "new_user_reward" -> newUserTask.firstOrNull()
    "daily_reward" -> topUpTask.firstOrNull()
    "check_in" -> signInWeekTasks.getOrNull(signInDayIndex)
    "watch_video" -> signInWeekDoubleTasks.getOrNull(signInDayIndex)
    "watch_video_daily" -> watchVideoTask.firstOrNull()
    "read_reward" -> readerTimeTask.firstOrNull()
    else -> null
}

fun deployFiveStarPraise(rateUs: TaskRewardBean? = null) {
    fiveStarPraise = rateUs
}

val shelfTasksState: String
    get() {
        // Indexes signInWeekTasks directly, unlike getTaskBean, so a non-empty list must be longer
        // than signInDayIndex.
        return if (!checkInDone && signInWeekTasks.isNotEmpty() && signInWeekTasks[signInDayIndex].canGetReward()) {
            "check_in"
        } else if (!watchVideoDone && signInWeekTasks.isNotEmpty() && signInWeekTasks[signInDayIndex].isHasGetReward() && signInWeekDoubleTasks.getOrNull(signInDayIndex)?.isHasGetReward() == false) {
            "watch_video" // 观看视频双倍任务
        } else if (watchVideoTask.isNotEmpty() && watchVideoTask[0].isTaskCompleted()) {
            "watch_video_daily"
        } else {
            // The getter has a side effect: after no task qualifies, hasShelfTasks returns false,
            // and nothing here sets it back to true.
            shelfTasksAvailable = false
            ""
        }
    }
private var fiveStarPraise: TaskRewardBean? = null

@Volatile
internal var isRequesting: Boolean = false

/**
 * Stays null until tasksHandler is initialized, even if deployFiveStarPraise already stored a
 * value.
 */
val fiveStarPraiseBean: TaskRewardBean?
    get() = if (::tasksHandler.isInitialized) fiveStarPraise else null

val newUserTask by lazy { arrayListOf<TaskRewardBean>() }

val readerTimeTask by lazy { arrayListOf<TaskRewardBean>() }

// 每日签到
val signInWeekTasks by lazy { arrayListOf<TaskRewardBean>() }

// 双倍领取签到
val signInWeekDoubleTasks by lazy { arrayListOf<TaskRewardBean>() }

val watchVideoTask by lazy { arrayListOf<TaskRewardBean>() }

val topUpTask by lazy { arrayListOf<TaskRewardBean>() }

fun hasShelfTasks() = shelfTasksAvailable
