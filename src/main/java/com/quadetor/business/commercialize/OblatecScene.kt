/*
 * Each constant pairs the scene string reported for an ad placement with a short description of
 * it.
 */
package com.quadetor.business.commercialize

/**
 * Odeeo广告位置
 */
enum class OblatecScene(val scene:String,val explain:String) {
    CHAPTER_UNLOCK_ICON("unlock_icon","Odeeo广告平台的icon广告类型"),
    MISSION_ICON("mission_icon","任务中心的音频广告"),
    SIGN_IN("checkin_reward","签到领取广告"),
    SIGN_IN_DOUBLE("checkin_reward_double","签到领取翻倍广告"),

    TASK_REWARDED("video_reward","任务领取奖励广告"),
    TASK_REWARDED_DOUBLE("video_reward_double","任务翻倍广告")
}
