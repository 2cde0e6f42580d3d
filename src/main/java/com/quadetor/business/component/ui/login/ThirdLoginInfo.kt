package com.quadetor.business.component.ui.login

/**
 * # 三方登录信息模型
 */
data class ThirdLoginInfo(
    val userAvatar: Any? = "",
    val userName: String? = "",
    val platform: String? = "",
)
