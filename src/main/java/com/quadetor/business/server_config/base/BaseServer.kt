/*
 * IS_RELEASE picks release or test template ids from the current network host. BaseServer turns
 * the callback-based Configuration.queryModule into a suspending call that returns the raw result,
 * or null on failure. It also forwards analytics calls to ThinkingManager.
 */
package com.quadetor.business.server_config.base

import com.quadetor.base.tool.isReleaseHost
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.track.ThinkingManager
import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * 是否正式环境（网络域名为正式域名），用来选择正式或测试的配置模板id
 */
val IS_RELEASE: Boolean
    get() = appConfigService.appNetworkHost().isReleaseHost()

abstract class BaseServer {
    /**
     * 请求相关id模板的配置
     */
    suspend fun queryServerConfig(ids: Array<Long>): String? =
        suspendCancellableCoroutine { continuation ->
            Configuration.getInstance().queryModule(ids, object : ConfigListener {
                // The isCompleted guard keeps a late or repeated callback from resuming the
                // continuation a second time.
                override fun onFail(throwable: Throwable): Int {
                    if (!continuation.isCompleted) {
                        continuation.resume(null)
                    }
                    return 0
                }

                // The raw result string is passed on unparsed; subclasses decide how to read it.
                override fun onSuccess(result: String) {
                    if (!continuation.isCompleted) {
                        continuation.resume(result)
                    }
                }
            })
        }

    fun trackEvent(event: String, json: JSONObject?) {
        ThinkingManager.instance.track(event, json)
    }

    // The same key and value are set both as a super property and as a user property.
    fun trackUserEvent(key: String, data: String) {
        ThinkingManager.instance.setSuperProperties(key, data)
        ThinkingManager.instance.updateUserSet(key, data)
    }
}
