/*
 * Keeps gift-task progress flags in MMKV storage and provides string checks for task targets and
 * types. Completion flags for login, top up, five star and join community sit beside upload flags,
 * which lets the adapter send each completion upload once. The top-up and app-luck flags last one
 * day: checkCurrentDate compares the stored date with today's zoned date, and on a change it
 * stores the new date and clears the app-luck flag. hasFinishTopUpTaskCache then also clears both
 * top-up flags.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.tools.getCurrentDateWithZone

object GiftsTaskUserUtils {

    private const val TASK_TIME_DATE = "TASK_TIME_DATE"

    private const val GO_TOP_UP = "GO_TOP_UP"

    private const val HAS_TODAY_ENTER_APP_LUCK = "HAS_TODAY_ENTER_APP_LUCK"

    private const val HAS_LOGIN = "HAS_LOGIN"

    private const val UPLOAD_LOGIN_TASK = "UPLOAD_LOGIN_TASK"

    private const val UPLOAD_TOP_UP_TASK = "UPLOAD_TOP_UP_TASK"

    private const val HAS_FIVE_STAR = "HAS_FIVE_STAR"

    private const val HAS_JOIN_COMMUNITY = "HAS_JOIN_COMMUNITY"

    private const val UPLOAD_JOIN_OUR_COMMUNITY_TASK = "UPLOAD_JOIN_OUR_COMMUNITY_TASK"

    /**
     * These checks are exact, case-sensitive matches against fixed codes.
     */
    fun isDailyWatch(taskType: String): Boolean {
        return "watch_video_daily" == taskType
    }

    fun isEveryDayTopUp(target: String): Boolean {
        return "top_up" == target
    }

    fun isFiveStarReview(target: String): Boolean {
        return "five_star_review" == target
    }

    fun isJoinCommunity(target: String): Boolean {
        return "join_our_community" == target
    }

    fun isLoginTask(target: String): Boolean {
        return "sign_social_account" == target
    }

    fun isTopUpTask(target: String): Boolean {
        return "first_top_up" == target
    }

    fun setLoginTaskFinish() {
        MMKVs.putBoolean(HAS_LOGIN, true)
    }

    fun hasFinishLoginTaskCache(): Boolean {
        return MMKVs.getBoolean(HAS_LOGIN, false)
    }

    fun setFinishFiveStarTaskCache() {
        MMKVs.putBoolean(HAS_FIVE_STAR, true)
    }

    fun hasFinishFiveStarTaskCache(): Boolean {
        return MMKVs.getBoolean(HAS_FIVE_STAR, false)
    }

    fun setJoinCommunityTaskUpload() {
        MMKVs.putBoolean(UPLOAD_JOIN_OUR_COMMUNITY_TASK, true)
    }

    fun getJoinCommunityTaskUpload(): Boolean {
        return MMKVs.getBoolean(UPLOAD_JOIN_OUR_COMMUNITY_TASK, false)
    }

    /**
     * The parameter is stored as given, so passing false clears the upload flag; the day rollover
     * in hasFinishTopUpTaskCache relies on that.
     */
    fun setTopUpTaskUpload(reset: Boolean = true) {
        MMKVs.putBoolean(UPLOAD_TOP_UP_TASK, reset)
    }

    fun getTopUpTaskUpload(): Boolean {
        return MMKVs.getBoolean(UPLOAD_TOP_UP_TASK, false)
    }

    fun setLoginUploadComplete() {
        MMKVs.putBoolean(UPLOAD_LOGIN_TASK, true)
    }

    fun getLoginUploadStatus(): Boolean {
        return MMKVs.getBoolean(UPLOAD_LOGIN_TASK, false)
    }

    fun setTopUpTaskFinish(isTopUpS: Boolean = true) {
        MMKVs.putBoolean(GO_TOP_UP, isTopUpS)
    }

    /**
     * The date check runs first, so the first call on a new day returns false and resets the flags
     * even if a top up was recorded the day before.
     */
    fun hasFinishTopUpTaskCache(): Boolean {
        val isNewDate = checkCurrentDate()
        if (isNewDate) {
            setTopUpTaskFinish(false)
            setTopUpTaskUpload(false)
            return false
        }
        return MMKVs.getBoolean(GO_TOP_UP, false)
    }

    /**
     * Returns true only on the first call after the date changes, because it stores the new date
     * before returning; a second call on the same day returns false.
     */
    fun checkCurrentDate(): Boolean {
        val date = getCurrentDateWithZone()
        return if (date != MMKVs.getString(TASK_TIME_DATE)) {
            MMKVs.putString(TASK_TIME_DATE, date)
            MMKVs.putBoolean(HAS_TODAY_ENTER_APP_LUCK, false)
            true
        } else {
            false
        }
    }

    fun hasFinishJoinCommunityTaskCache(): Boolean {
        return MMKVs.getBoolean(HAS_JOIN_COMMUNITY, false)
    }

    /**
     * Within this object, only checkCurrentDate writes this key, clearing it on a new day.
     */
    fun hasFinishEnterAppLuckScheme(): Boolean {
        return MMKVs.getBoolean(HAS_TODAY_ENTER_APP_LUCK, false)
    }
}
