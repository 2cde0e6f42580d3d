/*
 * Fetches the bound-page template from the remote configuration service and gives the user a
 * random A/B label taken from it. handleBoundPageConfig first reports the stored label to
 * ThinkingManager. On an IO coroutine it then awaits queryBoundPageServerConfig and hands the raw
 * JSON to parseBoundPageConfig, which reads a comma-separated label list from the first row of the
 * first config. A non-empty list yields one random label, which is stored in boundPageUserType and
 * reported again. A failed query or parse leaves the stored label unchanged.
 */
package com.quadetor.business.server_config.attr

import android.annotation.SuppressLint
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.server_config.base.IS_RELEASE
import com.quadetor.business.track.ThinkingManager
import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("CheckResult")
object BoundPageManager {


    const val abPropertyKey = "ab_property_type"
    private val USER_DIFFERENT_TYPES = arrayListOf("A", "B")



    /**
     * Lazy, so IS_RELEASE is read once on first use; a later host change does not switch the
     * template ids.
     */
    private val boundPageIds by lazy {
        if (IS_RELEASE) {   // 衔接页配置 A/B段  正式  线上
            arrayOf(39624L, 1257L) // A，B
        } else {
            arrayOf(-44056L, 1257L) // A，B // 测试  线上
        }

    }

    /**
     * 解析后端数据得到abProperty
     */
    private suspend fun parseBoundPageConfig(config: String): List<String>? {
        // Malformed JSON or a failed cast throws inside runCatching, is swallowed, and falls
        // through to the null return.
        runCatching {
            logD("解析数据 >>>  $config", "衔接页配置方案")
            val array = JSONArray(config)
            if (array.length() > 0) {
                // Only the first template, config and row are read; any further entries are
                // ignored.
                val temp = array[0] as JSONObject
                val config = temp.optJSONArray("configs")
                logD("解析数据：config = $config", "衔接页配置方案")
                if (config != null && config.length() > 0) {
                    val configsTemp = config[0] as JSONObject
                    val rowStyle = configsTemp.optJSONArray("rows")
                    logD("解析数据：rowStyle = $rowStyle", "衔接页配置方案")
                    var abProperty: String? = null
                    if (rowStyle != null && rowStyle.length() > 0) {
                        if (rowStyle.length() > 0) {
                            val rowStyleContent = rowStyle[0] as JSONObject
                            // optString gives an empty string when the key is absent, which the
                            // emptiness check below turns into a null result.
                            abProperty = rowStyleContent.optString(abPropertyKey)
                        }
                    }
                    if (abProperty != null && abProperty.isNotEmpty()) {
                        // Splitting does no trimming, so "A,B" gives ["A","B"] but "A, B" gives
                        // ["A"," B"].
                        return abProperty.split(",")
                    }
                }
            }
        }
        return null
    }

    /**
     * 请求后台模板
     */
    private suspend fun queryBoundPageServerConfig(): String? =
        suspendCancellableCoroutine { continuation ->
            Configuration.getInstance().queryModule(boundPageIds, object : ConfigListener {
                // Guarded so that a callback arriving after cancellation or a second callback does
                // not resume the continuation again.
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
            })
        }

    /**
     * 开始请求衔接页配置
     */
    fun handleBoundPageConfig() {

        // Reports the stored label before the fetch, so the user property is set even when the
        // fetch or parse fails.
        ThinkingManager.instance.updateUserSet("ab_property", boundPageUserType)

        logE("开始分配", "衔接页配置方案")
        launchIo {
            // 请求后台数据
            val config = queryBoundPageServerConfig()
            logE("config：" + config, "衔接页配置方案")
            // A null result means the query failed, so the coroutine ends and the stored label
            // stays as it is.
            config ?: return@launchIo
            // 解析数据
            val html = parseBoundPageConfig(config)
            logE("解析数据：" + html, "衔接页配置方案")
            html ?: return@launchIo
            if (html.isNotEmpty()) {
                // Each list entry is equally likely, so duplicates add weight: "A,A,B" picks A two
                // times in three.
                val userType = html.random()
                logE("最终用户随机类型：$userType", "衔接页配置方案")
                // The setter also writes the label to MMKV, so it survives restarts.
                boundPageUserType = userType
                ThinkingManager.instance.updateUserSet("ab_property", boundPageUserType)
            }
        }
    }
}
