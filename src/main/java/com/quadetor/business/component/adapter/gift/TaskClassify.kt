/*
 * Keeps one-way completion flags for the five-star, login and login-upload tasks in MMKV storage,
 * and classifies a task's target string by comparing GiftsType.fromValue(target) with a fixed
 * GiftsType. The flags are only ever set to true here and are read with false as the default, so a
 * flag that was never written reads as not done.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.attribution.userAttributionInfo

fun markFiveStarComplete() {
    MMKVs.putBoolean("HAS_FIVE_STAR", true)
}

fun fiveStarComplete(): Boolean {
    return MMKVs.getBoolean("HAS_FIVE_STAR", false)
}

fun markLoginTaskComplete() {
    MMKVs.putBoolean("HAS_LOGIN", true)
}

fun loginComplete(): Boolean {
    return MMKVs.getBoolean("HAS_LOGIN", false)
}

fun uploadLoginTask() {
    MMKVs.putBoolean("UPLOAD_LOGIN_TASK", true)
}

fun getUploadLoginState():Boolean {
    return MMKVs.getBoolean("UPLOAD_LOGIN_TASK", false)
}

fun isLogin(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.LOGIN
}

fun isTopUp(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.TOP_UP
}

fun isEveryDayTopUp(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.EVERY_DAY_TOP_UP
}

fun isOblatecAudioDaily(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.OBLATEC_AUDIO_DAILY
}

fun isWatchVideo(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.WATCH_VIDEO_DAILY
}

fun isJoinFB(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.JOIN_FB
}

fun isEmail(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.EMAIL
}

fun isAppLuckGift(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.APP_LUCK_ADVERT
}

/**
 * Matches the same type as isOblatecAudioDaily.
 */
fun isAudioadGift(target: String): Boolean {
    return GiftsType.fromValue(target) == GiftsType.OBLATEC_AUDIO_DAILY
}

/**
 * Generic form of the single-type checks, taking the GiftsType to match as a parameter.
 */
fun isTaskType(target: String, taskType: GiftsType): Boolean {
    return GiftsType.fromValue(target) == taskType
}

/**
 * True only when the attribution info is present and isTraditionalBuyer returns true; a null
 * userAttributionInfo gives false even for a RATE_US target.
 */
fun isRateUs(target: String): Boolean {
    return userAttributionInfo?.isTraditionalBuyer() == true && GiftsType.fromValue(target) == GiftsType.RATE_US
}

/*
 * Receiver forms of the checks above, for callers that test a target string in place.
 */
@JvmName("isLoginTarget") fun String.isLogin() = isLogin(this)
/**
 * Each JvmName here is needed because an extension String.isX() compiles to the same static
 * isX(String) signature as the top-level function of that name in this file.
 */
@JvmName("isEveryDayTopUpTarget") fun String.isEveryDayTopUp() = isEveryDayTopUp(this)
@JvmName("isOblatecAudioDailyTarget") fun String.isOblatecAudioDaily() = isOblatecAudioDaily(this)
@JvmName("isWatchVideoTarget") fun String.isWatchVideo() = isWatchVideo(this)
@JvmName("isJoinFBTarget") fun String.isJoinFB() = isJoinFB(this)
@JvmName("isEmailTarget") fun String.isEmail() = isEmail(this)
@JvmName("isAppLuckGiftTarget") fun String.isAppLuckGift() = isAppLuckGift(this)
@JvmName("isAudioadGiftTarget") fun String.isAudioadGift() = isAudioadGift(this)
@JvmName("isRateUsTarget") fun String.isRateUs() = isRateUs(this)
