/*
 * Holds an anonymous account record and the platform tags it is compared against. The constructor
 * fields all have defaults, so a record builds from partial data, with nickName falling back to
 * the app name. Mutable profile fields are filled in after construction; isMetaPlatform reads
 * thirdPlatform, while isThirdPlatform reads platform.
 */
package com.quadetor.business.keepdata

import com.blankj.utilcode.util.AppUtils

const val GOOGLE_PLATFORM = "GOOGLE"
const val FACEBOOK_PLATFORM = "FACEBOOK"
const val META_PLATFORM = "META_PLATFORM"

/**
 * 匿名账户
 */
data class AnonymousLoginBean(
    val bonus: Int = 0,
    val coins: Int = 0,
    val createTime: Long = 0,
    val id: Int = 0,
    val isVip: Boolean = false,
    val nickName: String = AppUtils.getAppName(),
    val packageName: String = "",
    val platform: String = "",
    val platformUserId: String = "",
    val portrait: String = "",
    val sex: String = "",
    val timeZone: String = "",
    val token: String = "",
    val uuid: String = "",
    val vipEffectiveEndTime: Long = 0,
    val vipEffectiveStartTime: Long = 0,
    val virtualEmail: String? = null,
    val virtualPhone: String? = null
) {
    /**
     * These mutable fields sit outside the constructor, so a data class's equals, hashCode and
     * copy ignore them.
     */
    var email: String? = null
    var avatar: Any? = null
    var fbid: String? = null
    var firstName: String? = ""
    var lastName: String? = ""

    var thirdPlatform: String? = null

    /**
     * 是否 Meta 平台
     */
    fun isMetaPlatform(): Boolean {
        // With the constant first, a null thirdPlatform just yields false.
        return META_PLATFORM == thirdPlatform
    }

    /**
     * Facebook 或 Google 三方登录
     */
    fun isThirdPlatform(): Boolean {
        // Only the Facebook and Google tags count, so a platform of META_PLATFORM returns false.
        return FACEBOOK_PLATFORM == platform || GOOGLE_PLATFORM == platform
    }
}
