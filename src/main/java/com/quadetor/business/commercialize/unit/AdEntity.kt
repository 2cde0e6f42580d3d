/*
 * Describes one ad unit and derives from it the typed ad kind, the template type and the key that
 * Ad uses to cache and share loaders.
 */
package com.quadetor.business.commercialize.unit

import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.AdmobScene
import com.quadetor.business.commercialize.FdAdmobScene

/**
 * 广告位配置：平台、场景、广告ID、广告类型
 */
data class AdEntity(
    val adProviderType: String = "",
    val adScene: String = "",
    val id: String = "",
    val adPlace: String = "",
    val adJumpThePage: Boolean = false,
    val adLoadColdStart: Boolean = false,
    val adCacheDuration: Long = 0L,
    val adType: String = "",
    val adTemplateId: String = "",
    val isHideCloseBtn: Boolean = false,
    val isBackShelf: Boolean = false,
    val isDirectoryGuide: Boolean = false,
    val interNeedDialog: Boolean = false,
    val nativePageTurn: Boolean = false,
    val timeout: Long? = null,
) {
    val adUnitId: String get() = id

    // 原生模板类型，如 admob_base_native
    val nativeType: String get() = adTemplateId

    /**
     * Matching is exact and case-sensitive; any other string gives UNKNOWN, which Ad's request
     * step answers with LoadFailed.
     */
    val adTypeObject: AdType
        get() = when (adType) {
            "app_open" -> AdType.AppOpen
            "banner" -> AdType.Banner
            "native" -> AdType.Native
            "reward" -> AdType.Reward
            "inter" -> AdType.Interstitial
            "reward_inter" -> AdType.RewardInter
            "AudioIconAd" -> AdType.AudioIconAd
            else -> AdType.UNKNOWN
        }

    // 热启动开屏
    val isHotAd: Boolean
        get() = adScene == AdmobScene.APP_OPEN_HOT.scene || adScene == FdAdmobScene.FD_APP_OPEN_HOT.scene

    // 90原生（书架/任务中心返回位）
    fun is90NativeAd(): Boolean = isBackShelf

    /**
     * Scene plus unit ID, so one unit used in two scenes gets two loaders; nativePageTurn adds a
     * suffix, so scene s and ID x give s_x, or s_x_page.
     */
    fun encodingKey(): String = if (nativePageTurn) "${adScene}_${adUnitId}_page" else "${adScene}_${adUnitId}"
}
