/*
 * Defines the gift task types, each with a string identifier and a display description. The
 * companion looks up types by that identifier, not by the constant name, so LOGIN is found with
 * "sign_social_account". Lookups scan values() in declaration order.
 */
package com.quadetor.business.component.adapter.gift

import kotlin.Pair

/**
 * 描述：礼物任务类型
 */
enum class GiftsType(val value: String, val description: String) {
    // 未知
    TASK_UN_KNOWN("task_un_known", "未知任务"),
    // 阅读时长的任务
    READ_TIME("read_reward", "阅读时长"),
    // 每日观看三次视频任务
    WATCH_VIDEO_DAILY("watch_video_daily", "每日观看三次视频任务"),
    // 登录任务
    LOGIN("sign_social_account", "登录任务"),
    // fb加入社群
    JOIN_FB("join_our_community", "FB社群任务"),
    // 首次充值任务
    TOP_UP("first_top_up", "首次充值任务"),
    // 每日充值任务
    EVERY_DAY_TOP_UP("top_up", "每日充值任务"),
    // 填写邮箱任务
    EMAIL("add_email", "邮箱任务"),
    // 应用好评任务
    RATE_US("five_star_review", "应用好评任务"),
    // AppLuck广告任务
    APP_LUCK_ADVERT("luck_advert", "AppLuckH5游戏广告任务"),
    // 每日观看三次音频广告任务
    OBLATEC_AUDIO_DAILY("audio_daily", "每日观看三次音频广告任务"),
    /**
     * This semicolon ends the constant list; Kotlin requires it before the companion object body.
     */
    ;

    /**
     * fromValue matches the exact, case-sensitive identifier and returns null on no match rather
     * than TASK_UN_KNOWN, so getDescriptionForTask also yields null for unknown input.
     */
    companion object {
        /**
         * 根据value获取对应的GiftsType
         */
        fun fromValue(value: String): GiftsType? =
            values().find { it.value == value }

        /**
         * 获取所有任务值及其描述
         */
        fun getAllTasks(): List<Pair<String, String>> =
            values().map { it.value to it.description }

        /**
         * 根据value获取对应的任务描述
         */
        fun getDescriptionForTask(taskValue: String): String? =
            fromValue(taskValue)?.description
    }
}
