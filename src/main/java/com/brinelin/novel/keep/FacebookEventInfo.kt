package com.brinelin.novel.keep

/**
 * @param fbclid 渠道参数
 * @param facebookCountryRegionRequest 地址信息模型
 * @param facebookUserRequest 个人信息模型
 * @param actionSource 默认值为 "website"
 */
data class FacebookEventInfo(
    val fbclid: String?,
    val facebookCountryRegionRequest: FacebookCountryRegionRequest,
    val facebookUserRequest: FacebookUserRequest,
    val actionSource: String = "website"
)
