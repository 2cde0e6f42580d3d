/*
 * Base for settings fetched by module id. Subclasses supply the ids, and queryServerConfig
 * suspends until the Configuration service replies, returning the raw result string or null on
 * failure.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.tool.logD
import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class BaseServerConfig {
    /**
     * Lazy, so getModuleIds runs on the first query rather than during construction.
     */
    private val baseServerModuleIDs by lazy(::getModuleIds)

    abstract fun getModuleIds(): Array<Long>

    fun initServerConfig() {
        logD("基础服务配置类激活 >>> ", "AB测试全局通用配置管理类")
    }

    suspend fun queryServerConfig(): String? {
        return suspendCancellableCoroutine { co ->
            Configuration.getInstance().queryModule(baseServerModuleIDs, object : ConfigListener {
                override fun onFail(throwable: Throwable): Int {
                    // The isCompleted check stops a late or repeated callback from resuming the
                    // continuation a second time.
                    if (!co.isCompleted) co.resume(null)
                    return 0
                }

                override fun onSuccess(result: String) {
                    if (!co.isCompleted) co.resume(result)
                }

            })
        }
    }
}
