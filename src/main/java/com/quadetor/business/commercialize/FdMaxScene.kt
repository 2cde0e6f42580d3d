/*
 * First-day scene keys for Max placements: chapter unlock, reading banner, check-in, in-chapter
 * native ads and task rewards.
 */
package com.quadetor.business.commercialize

enum class FdMaxScene(val scene: String,val explain: String) {

    FD_CHAPTER_UNLOCK("fd_chapter_unlock", "首日-章节解锁<卡章页 解锁方案A 默认方案> · 激励视频广告"),

    /**
     * Shares its key with FD_CHAPTER_UNLOCK; only the constant and description differ.
     */
    FD_CHAPTER_UNLOCK_INTER("fd_chapter_unlock", "首日-章节解锁<卡章页 解锁方案B > · 插屏广告"),

    FD_READ_BOTTOM_BANNER("fd_chapter_banner", "首日-阅读页底部横幅广告"),

    FD_SIGN_IN("fd_checkin_reward", "首日-签到领取广告"),

    FD_SIGN_IN_REGAIN("fb_check_in_regain", "补签"),

    FD_SIGN_IN_DOUBLE("fd_checkin_reward_double", "首日-签到领取翻倍广告"),

    FD_SIGN_IN_MORE("fb_check_in_more", "更多签到任务"),

    FD_CHAPTER_NATIVE("fd_chapter_native", "首日-章节内原生广告"),

    FD_TASK_REWARDED("fd_video_reward","首日-任务领取奖励广告"),

    FD_TASK_REWARDED_DOUBLE("fd_video_reward_double","首日-任务翻倍广告"),

}
