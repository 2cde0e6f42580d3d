/*
 * Scene keys and descriptions for AdMob placements: app open, reading-page banners, chapter unlock
 * and mission center. The two chapter-unlock constants share one key, so only the constant tells
 * them apart.
 */
package com.quadetor.business.commercialize

enum class AdmobScene(val scene: String, val explain: String) {
    //首次启动流程B用户冷启动开屏
    APP_OPEN_COLD_FIRST("appopen_cold_first", "首次启动流程B用户冷启动开屏"),

    //常规冷启动
    APP_OPEN_COLD("appopen_cold", "常规冷启动"),

    APP_OPEN_HOT("appopen_hot", "热启动广告"),

    READ_BOTTOM_COLLAPSIBLE_BANNER("collapsible_chapter_banner", "阅读页底部折叠横幅广告"),
    READ_BOTTOM_BANNER("chapter_banner", "阅读页底部横幅广告"),

    READ_BOTTOM_BANNER_POLL("chapter_banner_poll", "阅读页底部横幅广告"),

    CHAPTER_UNLOCK_FULL_NATIVE("chapter_unlock", "章节解锁<卡章页/无卡章页> · 全屏原生广告"),
    CHAPTER_UNLOCK_FULL_COLLAPSIBLE_BANNER("chapter_unlock", "章节解锁<卡章页/无卡章页> · 折叠Banner"),

    MISSION_FULL_NATIVE("mission_fullnative","任务中心的Admob全屏原生广告")

}
