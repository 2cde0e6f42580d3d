package com.brinelin.novel.keep

/**
 * 地址信息模型
 *
 * @param city 市
 * @param country 国家
 * @param province 省份
 * @param zipCode 邮政编码
 */
data class FacebookCountryRegionRequest(
    val city: String?,
    val country: String?,
    val province: String?,
    val zipCode: String?
)
