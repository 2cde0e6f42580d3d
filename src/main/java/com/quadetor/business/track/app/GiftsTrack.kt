/*
 * Turns raw task targets into readable mission names and reports the reward lifecycle (task
 * completed, claim pressed, claim succeeded) as analytics events. Each reporter skips a null bean,
 * fills a JSON map from the bean, passes the target through renameTargetName with its double flag,
 * and hands the map to ThinkingManager.track. Any exception while building or sending is printed
 * and that event is dropped.
 */
package com.quadetor.business.track.app

import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 1.重命名名字
 * */
fun String.renameTargetName(taskType: String?, isDouble: Boolean): String {
    var targetName = this
    // The task type is trimmed before matching; a null or unlisted type leaves the target
    // unchanged.
    when (taskType?.trim()) {
        "new_user_reward" -> {
            // The substring checks run in this order, so the first key found wins; a target
            // containing none of them stays as it is.
            if (targetName.contains("top_up")) {
                targetName = if (isDouble) "Log-in Gift Double" else "Log-in Gift"
            } else if (targetName.contains("join_our_community")) {
                targetName =
                    if (isDouble) "Join Our Community Double" else "Join Our Community"
            } else if (targetName.contains("add_email")) {
                targetName =
                    if (isDouble) "Leave Your Email Double" else "Leave Your Email"
            } else if (targetName.contains("five_star_review")) {
                targetName =
                    if (isDouble) "Rate us 5 star Double" else "Rate us 5 star"
            }
        }
        "read_reward" -> {
            // A numeric target becomes minutes, e.g. "15" with isDouble false gives "Reading 15
            // min"; a non-numeric target returns early, unchanged.
            targetName.toIntOrNull()?.let {
                targetName =
                    if (isDouble) "Reading $it min Double" else "Reading $it min"
            } ?: return targetName
        }
        "audio_daily" -> {
            // The double flag has no effect for this type.
            targetName = "Audioad Gifts"
        }
        "watch_video_daily" -> {
            targetName = if (isDouble) "Video Gift Double" else "Video Gift"
        }
        "get_more_rewards" -> {
            // Both branches produce the same text, e.g. "3" gives "Daily Check-in Day 3 More".
            targetName.toIntOrNull()?.let {
                targetName =
                    if (isDouble) "Daily Check-in Day $it More" else "Daily Check-in Day $it More"
            } ?: return targetName
        }
        "check_in" -> {
            targetName.toIntOrNull()?.let {
                targetName =
                    if (isDouble) "Daily Check-in Day $it Double" else "Daily Check-in Day $it"
            } ?: return targetName
        }
        "watch_video" -> {
            // Uses the check-in day wording, e.g. "2" with isDouble true gives "Daily Check-in Day
            // 2 Double".
            targetName.toIntOrNull()?.let {
                targetName =
                    if (isDouble) "Daily Check-in Day $it Double" else "Daily Check-in Day $it"
            } ?: return targetName
        }
        "top_up" -> {
            targetName =
                if (isDouble) "Top-Up Gift Double" else "Top-Up Gift"
        }
    }
    return targetName
}


/**
 * 领取奖励成功
 */
fun uploadGetRewardSuccess(bean: TaskRewardBean?, isDoubleReward: Boolean) {
    bean ?: return
    try {
        val infoData = JSONObject()
        infoData.put("mission_id", bean.id)
        infoData.put("mission_name", bean.target.renameTargetName(bean.taskType, isDoubleReward))
        infoData.put("mission_reward", bean.rewardsNumber)
        infoData.put("mission_reward_type", bean.checkInRewardType)
        // The double flag is sent both as its own property and as the name suffix.
        infoData.put("is_doubel_reward", isDoubleReward)
        ThinkingManager.track("get_reward_success", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 任务完成上报
 * */
fun uploadTaskCompleted(bean: TaskRewardBean?, isDoubleReward: Boolean = false) {
    bean ?: return
    try {
        val infoData = JSONObject()
        infoData.put("mission_id", bean.id)
        infoData.put("mission_name", bean.target.renameTargetName(bean.taskType, isDoubleReward))
        infoData.put("mission_reward", bean.rewardsNumber)
        infoData.put("mission_reward_type", bean.checkInRewardType)
        // Completion carries no double-reward property; the flag only changes the rendered name.
        ThinkingManager.track("mission_completed", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 任务领取按钮
 * */
fun uploadTaskGetReward(bean: TaskRewardBean?, isDoubleReward: Boolean) {
    bean ?: return
    try {
        val infoData = JSONObject()
        infoData.put("mission_id", bean.id)
        infoData.put("mission_name", bean.target.renameTargetName(bean.taskType, isDoubleReward))
        infoData.put("mission_reward", bean.rewardsNumber)
        infoData.put("mission_reward_type", bean.checkInRewardType)
        infoData.put("is_doubel_reward", isDoubleReward)
        ThinkingManager.track("get_reward", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
