/*
 * Reports the check-in popup being shown as a "check_in_pop" event, built from a reward bean plus
 * whether the popup opened automatically and which page showed it.
 */
package com.quadetor.business.track.app

import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun uploadSignShow(
    bean: TaskRewardBean?,
    isAuto: Boolean,
    pageStr: String
) {
    // A null bean sends nothing.
    bean ?: return
    try {
        val infoData = JSONObject()
        infoData.put("mission_id", bean.id)
        // Always renders the plain, non-double name.
        infoData.put(
            "mission_name",
            bean.target.renameTargetName(bean.taskType, false)
        )
        infoData.put("mission_reward", bean.rewardsNumber)
        infoData.put("mission_reward_type", bean.checkInRewardType)
        infoData.put("is_auto", isAuto)
        infoData.put("page", pageStr)
        ThinkingManager.track("check_in_pop", infoData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
