package com.quadetor.business.server_config.abtest

/**
 * A/B测试分配时机
 *
 * 用于控制A/B测试用户分配的发生时机
 */
enum class EAllocationTime {
    /** 应用启动时 - 获取 AB测试配置 即立即分配 */
    AppStart,

    /** 首次进入阅读页面时 - 延迟至阅读场景时才分配*/
    FirstEnterReadingPage,
}
