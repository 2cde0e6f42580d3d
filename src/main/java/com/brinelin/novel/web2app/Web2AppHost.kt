/*
 * A closed set of host choices: two preset environments whose URL is an overridable default, or a
 * host the caller supplies.
 */
package com.brinelin.novel.web2app

import androidx.annotation.Keep

@Keep
sealed class Web2AppHost {
    // 海外环境-测试
    class OverseasTest(val testHost: String = "http://test-api.example"): Web2AppHost()

    // 海外环境-发布
    class OverseasRelease(val host: String = "http://release-api.example"): Web2AppHost()

    // 自定义Host
    class CustomHost(val customHost: String): Web2AppHost()
}
