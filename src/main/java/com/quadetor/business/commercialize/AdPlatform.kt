/*
 * Ad platforms, each with a platformName string that AdNative compares against an entity's
 * provider type.
 */
package com.quadetor.business.commercialize

// 广告平台
enum class AdPlatform(val platformName: String) {
    ADMOB("Admob"),
    MAX("Max"),
    TradPlus("TradPlus"),
    OBLATEC("Oblatec")
}
