package com.quadetor.business.server_config.ads

/**
 * description：广告计划配置实体
 */
data class AdsEntity(
    var adScene: String = "",
    var adUnit: String = "",
    var adType: String = "",
    var adInterval: Int = 0,
)
