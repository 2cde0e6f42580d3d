/*
 * Base for ad settings. Subclasses name their modules, and queryServerConfig suspends until the
 * Configuration service replies with the raw string, or null on failure.
 */
package com.quadetor.business.server_config.ads

import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * description：广告相关配置抽象类
 */
abstract class AdsBaseServerConfig {
    /**
     * Resolved on the first query and reused by every later one.
     */
    private val adsBaseServerModuleIDs by lazy(::getModuleIds)

    abstract fun getModuleIds(): Array<Long>

    suspend fun queryServerConfig(): String? {
        return suspendCancellableCoroutine { co ->
            Configuration.getInstance().queryModule(adsBaseServerModuleIDs, object : ConfigListener {
                override fun onFail(throwable: Throwable): Int {
                    // A failure resolves to null, so callers skip parsing instead of catching an
                    // exception.
                    if (!co.isCompleted) co.resume(null)
                    return 0
                }

                override fun onSuccess(result: String) {
                    if (!co.isCompleted) co.resume(result)
                }

            })
        }
    }

    /**
     * Empty here; AdsCommonDeployManager calls it from its init block.
     */
    fun initServerConfig() {
    }
}
