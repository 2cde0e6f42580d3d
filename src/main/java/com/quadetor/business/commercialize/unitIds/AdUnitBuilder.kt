/*
 * Defines the fixed ad unit configurations the app loads. Each one is an AdEntity built from a
 * platform name, a scene name passed twice, a unit id and per-unit flags such as ad type, cache
 * duration and page-jump behaviour. Many units choose between a first-day variant and a regular
 * one through isItTheFirstDay(), which compares the current time with firstEnterTime. As top-level
 * vals, those choices are made once, when the file's properties are first initialized, and then
 * hold for the process's life, so firstEnterTime must already be recorded by then. AdMob and
 * Oblatec ids also switch on isDebugModel().
 */
package com.quadetor.business.commercialize.unitIds

import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.AdPlatform
import com.quadetor.business.commercialize.AdmobScene
import com.quadetor.business.commercialize.FdMaxScene
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.OblatecScene
import com.quadetor.business.commercialize.TradPlusScene
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.tools.app.firstEnterTime

/**
 * All three AdMob app-open units use the same debug id, so in debug builds they request one unit
 * and differ only by scene.
 */
val coldFirstOpenAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    AdmobScene.APP_OPEN_COLD_FIRST.scene,
    if (isDebugModel()) "ca-app-pub-3940256099942544/9257395921" else "YOUR_ADMOB_APP_OPEN_UNIT_ID",
    AdmobScene.APP_OPEN_COLD_FIRST.scene,
    adType = "app_open",
)

/**
 * The branch is evaluated once at initialization. If the first-day window is open at that moment,
 * the first-day unit stays in use even after the window closes, until the process restarts.
 */
val coldOpenAdUnit = if (isItTheFirstDay()) {
    fdColdOpenAdUnit
} else {
    AdEntity(
        AdPlatform.ADMOB.platformName,
        AdmobScene.APP_OPEN_COLD.scene,
        if (isDebugModel()) "ca-app-pub-3940256099942544/9257395921" else "YOUR_ADMOB_APP_OPEN_UNIT_ID",
        AdmobScene.APP_OPEN_COLD.scene,
        adType = "app_open",
    )
}

val hotAdAdUnit = if (isItTheFirstDay()) {
    fdHotAdAdUnit
} else {
    // Unlike the cold-start units, this one sets adJumpThePage and adLoadColdStart. The swapped
    // !isDebugModel() branches still pick the debug id in debug builds and the release id
    // otherwise.
    AdEntity(
        AdPlatform.ADMOB.platformName,
        AdmobScene.APP_OPEN_HOT.scene,
        if (!isDebugModel()) "YOUR_ADMOB_APP_OPEN_HOT_UNIT_ID" else "ca-app-pub-3940256099942544/9257395921",
        AdmobScene.APP_OPEN_HOT.scene,
        adJumpThePage = true,
        adType = "app_open",
        adLoadColdStart = true,
    )
}

/**
 * Both collapsible banners share one debug id and differ by scene and release id; the next unit
 * writes its debug test with the branches swapped, with the same outcome.
 */
val collapsibleBannerAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    AdmobScene.READ_BOTTOM_COLLAPSIBLE_BANNER.scene,
    if (isDebugModel()) "ca-app-pub-3940256099942544/9214589741" else "YOUR_ADMOB_COLLAPSIBLE_BANNER_UNIT_ID",
    AdmobScene.READ_BOTTOM_COLLAPSIBLE_BANNER.scene,
    adType = "banner",
)

val collapsibleBannerReadUnLockAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    AdmobScene.CHAPTER_UNLOCK_FULL_COLLAPSIBLE_BANNER.scene,
    if (!isDebugModel()) "YOUR_ADMOB_UNLOCK_COLLAPSIBLE_BANNER_UNIT_ID" else "ca-app-pub-3940256099942544/9214589741",
    AdmobScene.CHAPTER_UNLOCK_FULL_COLLAPSIBLE_BANNER.scene,
    adType = "banner",
)

/**
 * On a regular day the reading-bottom native uses the admob_templates template, while the two
 * full-screen natives below use admob_base_native.
 */
val readNativeAdmobAdUnit = if (isItTheFirstDay()) {
    fdReadNativeAdmobAdUnit
} else {
    AdEntity(
        AdPlatform.ADMOB.platformName,
        AdmobScene.READ_BOTTOM_BANNER.scene,
        if (isDebugModel()) "ca-app-pub-3940256099942544/2247696110" else "YOUR_ADMOB_READ_NATIVE_UNIT_ID",
        AdmobScene.READ_BOTTOM_BANNER.scene,
        adType = "native",
        adTemplateId = "admob_templates",
    )
}

val readNativeAdmobUnLockAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    AdmobScene.CHAPTER_UNLOCK_FULL_NATIVE.scene,
    if (isDebugModel()) "ca-app-pub-3940256099942544/2247696110" else "YOUR_ADMOB_UNLOCK_NATIVE_UNIT_ID",
    AdmobScene.CHAPTER_UNLOCK_FULL_NATIVE.scene,
    adType = "native",
    adTemplateId = "admob_base_native",
)

/**
 * Same debug id and template as the chapter-unlock native; only scene and release id set them
 * apart.
 */
val missionNativeAdmobUnLockAdUnit = AdEntity(
    AdPlatform.ADMOB.platformName,
    AdmobScene.MISSION_FULL_NATIVE.scene,
    if (!isDebugModel()) "YOUR_ADMOB_MISSION_NATIVE_UNIT_ID" else "ca-app-pub-3940256099942544/2247696110",
    AdmobScene.MISSION_FULL_NATIVE.scene,
    adType = "native",
    adTemplateId = "admob_base_native",
)

/**
 * MAX units carry one id for debug and release alike; only the AdMob and Oblatec units branch on
 * isDebugModel().
 */
val newUsersAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.LIMITED_REWARDS.scene,
    "YOUR_MAX_REWARD_UNIT_ID",
    MaxScene.LIMITED_REWARDS.scene,
    adJumpThePage = true,
    adCacheDuration = 8000L,
    adType = "reward",
)

/**
 * This and the five sign-in and task rewards below share one release id and an 8000L cache
 * duration, so only the scene tells their impressions apart. None of them jumps the page, unlike
 * newUsersAdUnit.
 */
val signInAdUnit = if (isItTheFirstDay()) {
    fdSignInAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.SIGN_IN.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.SIGN_IN.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

/**
 * Same shape as signInAdUnit, with its own scene and its own first-day counterpart.
 */
val regainSignInAdUnit = if (isItTheFirstDay()) {
    fdRegainSignInAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.SIGN_IN_REGAIN.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.SIGN_IN_REGAIN.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

val signInDoubleAdUnit = if (isItTheFirstDay()) {
    fdSignInDoubleAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.SIGN_IN_DOUBLE.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.SIGN_IN_DOUBLE.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

val signInMoreAdUnit = if (isItTheFirstDay()) {
    fdMoreSignInAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.SIGN_IN_MORE.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.SIGN_IN_MORE.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

/**
 * The task reward and its double variant differ only by scene, both here and in their first-day
 * choice.
 */
val taskAdUnit = if (isItTheFirstDay()) {
    fdTaskAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.TASK_REWARDED.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.TASK_REWARDED.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

val taskDoubleAdUnit = if (isItTheFirstDay()) {
    fdTaskDoubleAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.TASK_REWARDED_DOUBLE.scene,
        "YOUR_MAX_REWARD_UNIT_ID",
        MaxScene.TASK_REWARDED_DOUBLE.scene,
        adJumpThePage = false,
        adCacheDuration = 8000L,
        adType = "reward",
    )
}

/**
 * Shelf and task natives share one id and set no cache duration or page jump, so those come from
 * AdEntity defaults.
 */
val shelfNativeAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.BOOKSHELF_NATIVE.scene,
    "YOUR_MAX_NATIVE_UNIT_ID",
    MaxScene.BOOKSHELF_NATIVE.scene,
    adType = "native",
)

val giftsNativeAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.TASK_NATIVE.scene,
    "YOUR_MAX_NATIVE_UNIT_ID",
    MaxScene.TASK_NATIVE.scene,
    adType = "native",
)

/**
 * Not gated by isItTheFirstDay(), so this reward unit is the same on every day.
 */
val newGiftRewardAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.READ_EXIT_NEW_GIFT_REWARD.scene,
    "YOUR_MAX_REWARD_UNIT_ID",
    MaxScene.READ_EXIT_NEW_GIFT_REWARD.scene,
    adJumpThePage = false,
    adCacheDuration = 8000L,
    adType = "reward",
)

/**
 * Only the regular-day chapter native has its own id; the manual-turn units below are never
 * switched by day.
 */
val chapterNativeAdUnit = if (isItTheFirstDay()) {
    fdChapterNativeAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_NATIVE.scene,
        "YOUR_MAX_CHAPTER_NATIVE_UNIT_ID",
        MaxScene.CHAPTER_NATIVE.scene,
        adType = "native",
    )
}

/**
 * The manual page-turn units hide the close button, while the slide unit further down shows it
 * with the same id and scene.
 */
val chapterNativeManualPageTurnAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.CHAPTER_NATIVE_MANUAL.scene,
    "YOUR_MAX_MANUAL_NATIVE_UNIT_ID",
    MaxScene.CHAPTER_NATIVE_MANUAL.scene,
    adType = "native",
    isHideCloseBtn = true,
)

val chapterNativeManualMultiPageTurnAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.CHAPTER_NATIVE_MANUAL_DOUBLE.scene,
    "YOUR_MAX_MULTI_PAGE_NATIVE_UNIT_ID",
    MaxScene.CHAPTER_NATIVE_MANUAL_DOUBLE.scene,
    adType = "native",
    isHideCloseBtn = true,
)

/**
 * Reports under the same scene as the multi-page unit above, so scene-based figures do not
 * separate the two; only the id differs.
 */
val chapterNativeBottomAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.CHAPTER_NATIVE_MANUAL_DOUBLE.scene,
    "YOUR_MAX_BOTTOM_NATIVE_UNIT_ID",
    MaxScene.CHAPTER_NATIVE_MANUAL_DOUBLE.scene,
    adType = "native",
    isHideCloseBtn = true,
)

val chapterNativeManualSlideAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.CHAPTER_NATIVE_MANUAL.scene,
    "YOUR_MAX_MANUAL_NATIVE_UNIT_ID",
    MaxScene.CHAPTER_NATIVE_MANUAL.scene,
    adType = "native",
    isHideCloseBtn = false,
)

/**
 * The "90" variants reuse the manual native id and set isBackShelf, otherwise matching the shelf
 * and task natives above.
 */
val shelf90NativeAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.BOOKSHELF_NATIVE.scene,
    "YOUR_MAX_MANUAL_NATIVE_UNIT_ID",
    MaxScene.BOOKSHELF_NATIVE.scene,
    adType = "native",
    isBackShelf = true,
)

val gifts90NativeAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.TASK_NATIVE.scene,
    "YOUR_MAX_MANUAL_NATIVE_UNIT_ID",
    MaxScene.TASK_NATIVE.scene,
    adType = "native",
    isBackShelf = true,
)

/**
 * Chapter-unlock units cache for 15000L, against 8000L for the sign-in and task rewards.
 */
val chapterUnLockReward = if (isItTheFirstDay()) {
    fdChapterUnLockReward
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_UNLOCK.scene,
        "YOUR_MAX_UNLOCK_REWARD_UNIT_ID",
        MaxScene.CHAPTER_UNLOCK.scene,
        adJumpThePage = false,
        adCacheDuration = 15000L,
        adType = "reward",
    )
}

/**
 * Differs from chapterUnLockInter only by isDirectoryGuide = true.
 */
val chapterUnLockInterA = if (isItTheFirstDay()) {
    fdChapterUnLockInterA
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        "YOUR_MAX_INTER_UNIT_ID",
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        adJumpThePage = false,
        adCacheDuration = 15000L,
        adType = "inter",
        isDirectoryGuide = true,
    )
}

/**
 * Each preload unit matches its non-preload partner except that adJumpThePage is true.
 */
val chapterUnLockRewardPreload = if (isItTheFirstDay()) {
    fdChapterUnLockRewardPreload
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_UNLOCK.scene,
        "YOUR_MAX_UNLOCK_REWARD_UNIT_ID",
        MaxScene.CHAPTER_UNLOCK.scene,
        adJumpThePage = true,
        adCacheDuration = 15000L,
        adType = "reward",
    )
}

val chapterUnLockInterAPreload = if (isItTheFirstDay()) {
    fdChapterUnLockInterAPreload
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        "YOUR_MAX_INTER_UNIT_ID",
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        adJumpThePage = true,
        adCacheDuration = 15000L,
        adType = "inter",
        isDirectoryGuide = true,
    )
}

val chapterUnLockInter = if (isItTheFirstDay()) {
    fdChapterUnLockInter
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        "YOUR_MAX_INTER_UNIT_ID",
        MaxScene.CHAPTER_UNLOCK_INTER.scene,
        adJumpThePage = false,
        adCacheDuration = 15000L,
        adType = "inter",
    )
}

/**
 * The named id argument sits in its own third position, so the positional scene after it is still
 * accepted. Chapter switch and directory clicks share one interstitial id and differ by scene.
 */
val chapterSwitchAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.READ_CHAPTER_SWITCH.scene,
    id = "YOUR_MAX_INTER_UNIT_ID",
    MaxScene.READ_CHAPTER_SWITCH.scene,
    adJumpThePage = true,
    adType = "inter",
)

val chapterClickDirectory = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.READ_CHAPTER_SWITCH_DIRECTORY.scene,
    id = "YOUR_MAX_INTER_UNIT_ID",
    MaxScene.READ_CHAPTER_SWITCH_DIRECTORY.scene,
    adJumpThePage = true,
    adType = "inter",
)

/**
 * The regular-day unit has the same content as readBannerBottomAdUnit below, which is built
 * without any first-day switch.
 */
val readBannerAdUnit = if (isItTheFirstDay()) {
    fdReadBannerAdUnit
} else {
    AdEntity(
        AdPlatform.MAX.platformName,
        MaxScene.READ_BOTTOM_BANNER.scene,
        "YOUR_MAX_BANNER_UNIT_ID",
        MaxScene.READ_BOTTOM_BANNER.scene,
        adType = "banner",
    )
}

/**
 * Uses an FdMaxScene scene although it is not gated by isItTheFirstDay(), so it reports under that
 * scene on every day.
 */
val readBannerTopAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    FdMaxScene.FD_READ_BOTTOM_BANNER.scene,
    "YOUR_MAX_TOP_BANNER_UNIT_ID",
    FdMaxScene.FD_READ_BOTTOM_BANNER.scene,
    adType = "banner",
)

val readBannerBottomAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.READ_BOTTOM_BANNER.scene,
    "YOUR_MAX_BANNER_UNIT_ID",
    MaxScene.READ_BOTTOM_BANNER.scene,
    adType = "banner",
)

/**
 * A MAX interstitial for the APP_OPEN_HOT scene that jumps the page and sets no cache duration.
 */
val hotInterAdUnit = AdEntity(
    AdPlatform.MAX.platformName,
    MaxScene.APP_OPEN_HOT.scene,
    "YOUR_MAX_HOT_INTER_UNIT_ID",
    MaxScene.APP_OPEN_HOT.scene,
    adJumpThePage = true,
    adType = "inter",
)

/**
 * Declared var, unlike the units above, so this and the following TradPlus and Oblatec units can be
 * replaced at runtime.
 */
var readBannerTradPlusAdUnit = AdEntity(
    AdPlatform.TradPlus.platformName,
    TradPlusScene.READ_BOTTOM_BANNER.scene,
    "YOUR_TRADPLUS_BANNER_UNIT_ID",
    TradPlusScene.READ_BOTTOM_BANNER.scene,
    adType = "banner",
)

/**
 * Same TradPlus scene as readBannerTradPlusAdUnit but with a different id, so the two are told
 * apart only by id.
 */
var readBannerBottomTradPlusAdUnit = AdEntity(
    AdPlatform.TradPlus.platformName,
    TradPlusScene.READ_BOTTOM_BANNER.scene,
    "YOUR_TRADPLUS_BOTTOM_BANNER_UNIT_ID",
    TradPlusScene.READ_BOTTOM_BANNER.scene,
    adType = "banner",
)

/**
 * Both Oblatec icon units share one debug placement and differ by scene and release placement.
 */
var oblatecIconAdRewardInterAdUnit = AdEntity(
    AdPlatform.OBLATEC.platformName,
    OblatecScene.CHAPTER_UNLOCK_ICON.scene,
    id = if (isDebugModel()) "YOUR_OBLATEC_DEBUG_PLACEMENT_ID" else "YOUR_OBLATEC_UNLOCK_PLACEMENT_ID",
    OblatecScene.CHAPTER_UNLOCK_ICON.scene,
    adType = "AudioIconAd",
)

/**
 * The only Oblatec unit with a cache duration, 8000.
 */
var oblatecIconAdMissionAdUnit = AdEntity(
    AdPlatform.OBLATEC.platformName,
    OblatecScene.MISSION_ICON.scene,
    id = if (!isDebugModel()) "YOUR_OBLATEC_MISSION_PLACEMENT_ID" else "YOUR_OBLATEC_DEBUG_PLACEMENT_ID",
    OblatecScene.MISSION_ICON.scene,
    adCacheDuration = 8000,
    adType = "AudioIconAd",
)

// True within 5 minutes (debug) or 24 hours of the first launch.
fun isItTheFirstDay(): Boolean {
    // Zero means no first launch has been recorded, so the first-day units are not chosen.
    if (firstEnterTime == 0L) return false
    // The debug window is 300,000 ms; the release window is 86,400,000 ms.
    val timeLimit: Long =
        if (isDebugModel()) {
            5 * 60 * 1000L
        } else {
            24 * 60 * 60 * 1000L
        }
    // The bound is inclusive: with first entry at T and the current time at T + 86,400,000, this
    // returns true, and one millisecond later it returns false. A clock set earlier than
    // firstEnterTime gives a negative difference and also returns true.
    return System.currentTimeMillis() - firstEnterTime <= timeLimit
}
