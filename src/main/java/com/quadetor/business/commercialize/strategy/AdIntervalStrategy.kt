/*
 * Fetches the server's ad interval limit config as a raw string by wrapping the callback-based
 * Configuration.queryModule in a cancellable suspend function. The module key comes from
 * ServerConfigSupplier for AD_INTERVAL_TYPE. It is parsed to a Long once, on first use, and sent
 * as a one-element array.
 */
package com.quadetor.business.commercialize.strategy

import com.quadetor.business.server_config.base.ServerConfigSupplier
import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 广告间隔限制策略
 */
object AdIntervalStrategy {

    private val intervalKey: Long by lazy {
        ServerConfigSupplier(ConfigType.AD_INTERVAL_TYPE).value.toLong()
    }

    private val currentIntervalKey: Array<Long>
        get() = arrayOf(intervalKey)

    /**
     * 请求服务器广告间隔限制配置
     */
    suspend fun requestAdIntervalConfig() = suspendCancellableCoroutine<String> { cont ->
        Configuration.getInstance()
            .queryModule(currentIntervalKey, object : ConfigListener {
                override fun onSuccess(result: String) {
                    cont.resume(result)
                }

                // Failure resumes the coroutine with the throwable, so requestAdIntervalConfig
                // throws it to the caller instead of returning.
                override fun onFail(throwable: Throwable): Int {
                    cont.resumeWithException(throwable)
                    return 0
                }
            })
    }

}
