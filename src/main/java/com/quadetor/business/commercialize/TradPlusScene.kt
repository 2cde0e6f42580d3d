/*
 * Holds the scene string and description of the single banner placement.
 */
package com.quadetor.business.commercialize

/**
 * TradPlus广告位置
 */
enum class TradPlusScene(val scene:String,val explain:String) {
    READ_BOTTOM_BANNER("chapter_banner","阅读页底部横幅广告")
}
