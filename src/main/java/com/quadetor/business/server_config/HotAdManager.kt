/*
 * Fetches hot-start ad interval rules from the remote configuration module and stores them in the
 * shared hotAdIntervalConfig. updateHotConfig starts a coroutine with launchIo and awaits
 * queryServerConfig, which turns the callback-based queryModule into a suspend call returning raw
 * JSON or null. It then parses the rows of the first config of the first entry into HotAdEntity
 * items. The module ID for the query is resolved once, on first use, from the app's network host.
 */
package com.quadetor.business.server_config

import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logD
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.server_config.tools.HotAdEntity
import com.quadetor.business.server_config.tools.HotAdRecordEntity
import com.quadetor.business.server_config.tools.hotAdIntervalConfig
import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * 热启动插屏广告
 */
object HotAdManager {
    const val NEW_USER_KEY = "new_user"
    const val OLD_USER_KEY = "old_user"

    // 服务端热启动广告配置Key
    private const val HOT_AD_KEY_USERTYPE = "user_type"
    private const val HOT_AD_KEY_INTERVAL_TIME = "time"
    private const val HOT_AD_KEY_COUNTRY = "country"
    private const val HOT_AD_KEY_DEFAULT = "Default"

    /**
     * Resolved on first access and kept for the object's lifetime, so a host change after that
     * point does not change the queried module.
     */
    private val hotAdModuleIds: Array<Long> by lazy {
        arrayOf(resolveHotAdModuleIds())
    }

    private fun resolveHotAdModuleIds(): Long {
        // 预置ID284；release ID578
        val appBuild =
            AppModuleService.getService(IAppBuildConfig::class.java)
        // The host from the build-config service picks the module: the release URL gives 578, and
        // the pre URL or any other host gives 284.
        return when (appBuild?.APP_NET_HOST()) {
            getDomainUrl(AppUrlType.RELEASE_URL) -> 578L
            getDomainUrl(AppUrlType.PRE_URL) -> 284L
            else -> 284L
        }
    }

    private suspend fun queryServerConfig(): String? = suspendCancellableCoroutine { continuation ->
        Configuration.getInstance().queryModule(
            hotAdModuleIds,
            object : ConfigListener {
                // Failure resumes with null so the caller skips parsing. The isCompleted guard
                // stops a late or repeated callback from resuming the continuation a second time,
                // which would throw.
                override fun onFail(throwable: Throwable): Int {
                    if (!continuation.isCompleted) {
                        continuation.resume(null)
                    }
                    return 0
                }

                override fun onSuccess(result: String) {
                    if (!continuation.isCompleted) {
                        continuation.resume(result)
                    }
                }
            }
        )
    }

    fun updateHotConfig() {
        launchIo {
            val adConfig = queryServerConfig()
            adConfig?.let {
                val adArray = JSONArray(it)
                val adList = mutableListOf<HotAdEntity>()

                // Only the first entry and its first config are read. An empty array, a missing
                // configs or rows array, or zero rows leaves the earlier hotAdIntervalConfig
                // unchanged.
                if (adArray.length() > 0) {
                    val jsonObject = adArray.get(0) as JSONObject
                    val configArray = jsonObject.optJSONArray("configs")

                    if (configArray != null && configArray.length() > 0) {
                        val configObject = configArray.get(0) as JSONObject
                        val rowsArray = configObject.optJSONArray("rows")

                        if (rowsArray != null && rowsArray.length() > 0) {
                            for (i in 0 until rowsArray.length()) {
                                val row = rowsArray.get(i) as JSONObject
                                // optString does not throw on an absent key, so every row yields
                                // an entity even when its fields are missing.
                                val userType = row.optString(HOT_AD_KEY_USERTYPE)
                                val time = row.optString(HOT_AD_KEY_INTERVAL_TIME)
                                val hotAdEntity = HotAdEntity().apply {
                                    this.userType = userType
                                    this.time = time
                                }
                                adList.add(hotAdEntity)
                            }
                            // The stored config is replaced by a new record holding all rows of
                            // this response, not merged with earlier rows.
                            hotAdIntervalConfig = HotAdRecordEntity().apply {
                                list = adList
                            }
                            logD("数据结果：hotAdIntervalConfig: $hotAdIntervalConfig","热启动广告配置")
                        }
                    }
                }
            }
        }

    }

}
