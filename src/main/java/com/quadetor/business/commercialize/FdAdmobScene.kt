/*
 * First-day AdMob scene keys, each prefixed with fd_.
 */
package com.quadetor.business.commercialize

enum class FdAdmobScene(val scene: String,val explain: String) {

    // 首日常规冷启动
    FD_APP_OPEN_COLD("fd_appopen_cold", "首日-常规冷启动"),
    // 首日热启动
    FD_APP_OPEN_HOT("fd_appopen_hot", "首日-热启动广告"),

    FD_READ_BOTTOM_BANNER("fd_chapter_banner", "首日-阅读页底部横幅广告")
}
