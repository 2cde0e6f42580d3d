/*
 * Holds the reminder's tracking call and its persisted flags and counter. Each property is read
 * from MMKV when the file class loads and written back on every set.
 */
@file:JvmName("RewardReminderDialogKt")

package com.quadetor.business.component.dialog.sign

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun trackRewardReminderPop(from:String) {
    // pop_state takes the caller's state; RewardReminderDialog sends "display", "close" and "yes".
    val jsonObject = JSONObject().put("pop_state", from)
    ThinkingManager.track(
        "reward_reminder_pop",
        jsonObject
    )
}

//（用户）是否展示奖励提醒弹窗
fun whetherDisplayRewardReminder() : Boolean {
    // Zero or a negative count means the reminder is no longer shown.
    return remainingDisplayNum > 0
}

var writeRemainingSuccess : Boolean = MMKVs.getBoolean("SHOW_REWARD_REMINDER_KEY", false)
    set(value) {
        field = value
        MMKVs.putBoolean("SHOW_REWARD_REMINDER_KEY", value)
    }

var closeRemainingDisplay : Boolean = MMKVs.getBoolean("CLOSE_REWARD_REMINDER_KEY", false)
    set(value) {
        field = value
        MMKVs.putBoolean("CLOSE_REWARD_REMINDER_KEY", value)
    }

var remainingDisplayNum : Int = MMKVs.getInt("REWARD_REMINDER_KEY", 3)
    set(value) {
        field = value
        MMKVs.putInt("REWARD_REMINDER_KEY", value)
    }
