/*
 * Holds one first-day TradPlus scene, the reading-page bottom banner.
 */
package com.quadetor.business.commercialize

enum class FdTradPlusScene(val scene: String,val explain: String) {

    FD_READ_BOTTOM_BANNER("fd_chapter_banner", "首日-阅读页底部横幅广告"),

}
