/*
 * Lists the three backend environments, each with a readable description.
 */
package com.quadetor.base.tool

enum class AppUrlType(val explain: String) {
    // 国内测试环境
    DEV_URL("国内测试环境域名"),

    // 海外测试环境
    PRE_URL("海外测试环境域名"),

    // 海外正式环境
    RELEASE_URL("海外正式环境域名[生产环境]")

}
