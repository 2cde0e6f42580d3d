/*
 * Defines the first-day ad units as top-level values, created once when this file's class is first
 * loaded; the Admob units pick their ID by isDebugModel() at that moment. The Max reward and
 * interstitial units come from two builders that fix platform, scene, type and cache duration.
 * Units with equal scene, ID and page flag get the same encodingKey and so share one cached loader
 * in Ad.
 */
package com.quadetor.business.commercialize.unitIds

import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.AdPlatform
import com.quadetor.business.commercialize.FdAdmobScene
import com.quadetor.business.commercialize.FdMaxScene
import com.quadetor.business.commercialize.FdTradPlusScene
import com.quadetor.business.commercialize.unit.AdEntity

/**
 * 首日（isItTheFirstDay）广告位：与常规广告位同一平台与ID，场景取 Fd*Scene
 */
val fdColdOpenAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    FdAdmobScene.FD_APP_OPEN_COLD.scene,
    if (isDebugModel()) "ca-app-pub-3940256099942544/9257395921" else "YOUR_ADMOB_APP_OPEN_UNIT_ID",
    FdAdmobScene.FD_APP_OPEN_COLD.scene,
    adType = "app_open",
)

/**
 * adJumpThePage is set, but Ad reads that flag only for interstitials, so this unit still gets an
 * Admob app-open loader.
 */
val fdHotAdAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    FdAdmobScene.FD_APP_OPEN_HOT.scene,
    if (!isDebugModel()) "YOUR_ADMOB_APP_OPEN_HOT_UNIT_ID" else "ca-app-pub-3940256099942544/9257395921",
    FdAdmobScene.FD_APP_OPEN_HOT.scene,
    adJumpThePage = true,
    adType = "app_open",
    adLoadColdStart = true,
)

/**
 * The admob_templates template keeps this native on Ad's own loader path instead of AdNative, even
 * with a banner scene.
 */
val fdReadNativeAdmobAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    FdAdmobScene.FD_READ_BOTTOM_BANNER.scene,
    if (isDebugModel()) "ca-app-pub-3940256099942544/2247696110" else "YOUR_ADMOB_READ_NATIVE_UNIT_ID",
    FdAdmobScene.FD_READ_BOTTOM_BANNER.scene,
    adType = "native",
    adTemplateId = "admob_templates",
)

/**
 * The cache defaults to 8000, which Ad uses as the load timeout because these units set no
 * timeout.
 */
private fun fdReward(scene: FdMaxScene, id: String, jump: Boolean = false, cache: Long = 8000L) = AdEntity(
    AdPlatform.MAX.platformName, scene.scene, id, scene.scene,
    adJumpThePage = jump, adCacheDuration = cache, adType = "reward",
)

/**
 * Every interstitial shares the chapter-unlock scene and a cache of 15000.
 */
private fun fdInter(id: String, jump: Boolean, directoryGuide: Boolean = false) = AdEntity(
    AdPlatform.MAX.platformName, FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene, id, FdMaxScene.FD_CHAPTER_UNLOCK_INTER.scene,
    adJumpThePage = jump, adCacheDuration = 15000L, adType = "inter", isDirectoryGuide = directoryGuide,
)

/**
 * The six sign-in and task rewards use the defaults: no page jump and a cache of 8000.
 */
val fdSignInAdUnit = fdReward(FdMaxScene.FD_SIGN_IN, "YOUR_MAX_REWARD_UNIT_ID")
val fdRegainSignInAdUnit = fdReward(FdMaxScene.FD_SIGN_IN_REGAIN, "YOUR_MAX_REWARD_UNIT_ID")
val fdSignInDoubleAdUnit = fdReward(FdMaxScene.FD_SIGN_IN_DOUBLE, "YOUR_MAX_REWARD_UNIT_ID")
val fdMoreSignInAdUnit = fdReward(FdMaxScene.FD_SIGN_IN_MORE, "YOUR_MAX_REWARD_UNIT_ID")
val fdTaskAdUnit = fdReward(FdMaxScene.FD_TASK_REWARDED, "YOUR_MAX_REWARD_UNIT_ID")
val fdTaskDoubleAdUnit = fdReward(FdMaxScene.FD_TASK_REWARDED_DOUBLE, "YOUR_MAX_REWARD_UNIT_ID")
/**
 * Both chapter-unlock rewards share scene and ID, so they share one key and one cached loader;
 * only adJumpThePage differs.
 */
val fdChapterUnLockReward = fdReward(FdMaxScene.FD_CHAPTER_UNLOCK, "YOUR_MAX_UNLOCK_REWARD_UNIT_ID", cache = 15000L)
val fdChapterUnLockRewardPreload =
    fdReward(FdMaxScene.FD_CHAPTER_UNLOCK, "YOUR_MAX_UNLOCK_REWARD_UNIT_ID", jump = true, cache = 15000L)
/**
 * These three interstitials also share one key, as the jump and directoryGuide flags are not part
 * of it; with this scene Ad always picks MaxInterLoader, since the hot loader needs the
 * APP_OPEN_HOT scene.
 */
val fdChapterUnLockInter = fdInter("YOUR_MAX_INTER_UNIT_ID", jump = false)
val fdChapterUnLockInterA = fdInter("YOUR_MAX_INTER_UNIT_ID", jump = false, directoryGuide = true)
val fdChapterUnLockInterAPreload = fdInter("YOUR_MAX_INTER_UNIT_ID", jump = true, directoryGuide = true)

/**
 * No template ID is set, so Ad builds a MaxTemplateNativeAdLoader for it.
 */
val fdChapterNativeAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    FdMaxScene.FD_CHAPTER_NATIVE.scene,
    "YOUR_MAX_CHAPTER_NATIVE_UNIT_ID",
    FdMaxScene.FD_CHAPTER_NATIVE.scene,
    adType = "native",
)

val fdReadBannerAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    FdMaxScene.FD_READ_BOTTOM_BANNER.scene,
    "YOUR_MAX_BANNER_UNIT_ID",
    FdMaxScene.FD_READ_BOTTOM_BANNER.scene,
    adType = "banner",
)

/**
 * Declared var, unlike the others, so it can be replaced at runtime; as a TradPlus unit it is
 * handed to TradPlusAd.
 */
var fdTradPlusReadBanner = AdEntity(
    AdPlatform.TradPlus.platformName,
    FdTradPlusScene.FD_READ_BOTTOM_BANNER.scene,
    "YOUR_TRADPLUS_BANNER_UNIT_ID",
    FdTradPlusScene.FD_READ_BOTTOM_BANNER.scene,
    adType = "banner",
)
