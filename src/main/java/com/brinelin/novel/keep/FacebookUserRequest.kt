package com.brinelin.novel.keep

/**
 * 个人信息模型
 *
 * @param fbId 个人id
 * @param fbName 登录名
 * @param firstName 名
 * @param lastName 姓
 * @param gender 性别
 */
data class FacebookUserRequest(
    val fbId: String?,
    val fbName: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: String?
)
