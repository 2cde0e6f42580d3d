package com.quadetor.business.keepdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor fields, so isThirdPlatform is recomputed from platform after
 * unparceling. It matches "FACEBOOK" or "GOOGLE" exactly and is case-sensitive. Only points, bonus
 * and coins can change after creation.
 */
@Parcelize
data class UserAllInfo(
    // 金币点数
    var points: Long = 0L,
    // 福利补贴积分
    var bonus: Long = 0L,
    var coins: Long = 0L,
    // 用户的创建时间
    val createTime: Long = 0L,
    // 用户ID
    val id: Long = 0L,
    // 是否有效订阅用户
    val isVip: Boolean = false,
    // 用户昵称
    val nickName: String = "",
    // 渠道包名
    val packageName: String = "",
    // 用户登录使用的平台
    val platform: String = "",
    // 平台账号邮箱
    val platformEmail: String = "",
    // 平台用户ID
    val platformUserId: String = "",
    // 用户头像
    val portrait: String = "",
    // 用户性别
    val sex: String = "",
    // task 用户邮箱
    val taskEmail: String? = null,
    // 用户时区设置
    val timeZone: String = "",
    // 登录Token
    val token: String = "",
    // 用户UUID
    val uuid: String = "",
    // 有效订阅结束
    val vipEffectiveEndTime: Long = 0L,
    // 有效订阅开始
    val vipEffectiveStartTime: Long = 0L,
    // 虚拟邮箱
    val virtualEmail: String? = null,
    // 虚拟手机号
    val virtualPhone: String? = null
) : Parcelable {

    // 是否为第三方用户
    val isThirdPlatform
        get() = "FACEBOOK" == platform || "GOOGLE" == platform
}
