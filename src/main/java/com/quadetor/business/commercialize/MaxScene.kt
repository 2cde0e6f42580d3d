/*
 * Scene keys and descriptions for Max placements: hot start, new-user rewards, chapter unlock,
 * check-in, tasks, native ads, chapter switching, reading exit, banners and the explore list. Some
 * keys repeat the ones in AdmobScene.
 */
package com.quadetor.business.commercialize

enum class MaxScene(val scene: String, val explain: String) {

    APP_OPEN_HOT("appopen_hot", "热启动广告"),

    //新用户活动页 弹窗，二次挽留弹窗 共用
    LIMITED_REWARDS("limited_rewards", "新用户福利弹窗/二次挽留弹窗"),

    CHAPTER_UNLOCK("chapter_unlock", "章节解锁<卡章页 解锁方案A 默认方案> · 激励视频广告"),

    /**
     * Uses the same chapter_unlock key as CHAPTER_UNLOCK, so the two differ only by constant.
     */
    CHAPTER_UNLOCK_INTER("chapter_unlock", "章节解锁<卡章页 解锁方案B > · 插屏广告"),

    SIGN_IN("checkin_reward", "签到领取广告"),

    SIGN_IN_REGAIN("check_in_regain", "补签"),

    SIGN_IN_DOUBLE("checkin_reward_double", "签到领取翻倍广告"),

    SIGN_IN_MORE("check_in_more", "更多签到任务"),

    TASK_REWARDED("video_reward","任务领取奖励广告"),

    TASK_REWARDED_DOUBLE("video_reward_double","任务翻倍广告"),

    BOOKSHELF_NATIVE("shelf_native", "书架页原生广告"),

    TASK_NATIVE("mission_native","任务中心原生广告"),

    CHAPTER_NATIVE("chapter_native", "章节内原生广告"),

    CHAPTER_NATIVE_MANUAL("chapter_native_manual", "章节内自定义原生广告"),

    CHAPTER_NATIVE_MANUAL_DOUBLE("chapter_native_double", "章节内自定义双原生广告"),

    READ_CHAPTER_SWITCH("chapter_switch", "阅读页-切章节填充"),

    READ_CHAPTER_SWITCH_DIRECTORY("chapter_click_switch", "阅读页-目录-切章节点击"),

    READ_EXIT("chapter_back", "阅读页退出"),

    READ_EXIT_NEW_GIFT_REWARD("new_gift_reward", "新手赠书"),

    /**
     * Same key as AdmobScene.READ_BOTTOM_BANNER; the enum type tells the networks apart.
     */
    READ_BOTTOM_BANNER("chapter_banner", "阅读页底部横幅广告"),

    MORE_CHAPTERS("more_chapters", "再看一个广告"),

    EXPLORE_LIST_NATIVE("explore_list_native","小说分类页，列表原生广告"),
}
