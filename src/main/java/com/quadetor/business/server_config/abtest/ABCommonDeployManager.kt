/*
 * Filters a remote AB test configuration by app version code and device tail number, and exposes
 * fixed or persisted flags that say which flow each test uses. parseABConfig first records the
 * last character of the tracking device id and the installed version code. It then fetches the
 * configuration through queryServerConfig on an IO coroutine and walks the rows of the first
 * config. Rows whose version range contains the current version are routed by test_name, and only
 * native_stay_ab reaches a parser. setReadIsNewFlow later commits the pending results of several
 * tests.
 */
package com.quadetor.business.server_config.abtest

import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logD
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.track.ThinkingManager
import org.json.JSONArray
import org.json.JSONObject

object ABCommonDeployManager : BaseServerConfig() {

    /** Callers reach the object as ABCommonDeployManager.instance. */
    val instance: ABCommonDeployManager get() = this

    private var deviceId: String? = ""
    /**
     * Last character of the device id. It keeps its previous value, which starts empty, when the
     * id is null or empty, and that value is still handed to the native-stay parser.
     */
    private var deviceLastId: String = ""
    /**
     * Overwritten with the installed version code before the coroutine starts, so
     * parseVersionCodeScope compares against the real version.
     */
    private var appVersionCode: Int = 54

    /**
     * Runs the first time the object is touched, so server config setup precedes any parseABConfig
     * call.
     */
    init {
        initServerConfig()
    }

    /** AB测试全局配置的模板id：正式环境 801，其余 303 */
    override fun getModuleIds(): Array<Long> {
        // Selects 801 only when the configured host equals the release domain; a missing
        // build-config service gives a null host and so selects 303.
        val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
        return arrayOf(if (host == getDomainUrl(AppUrlType.RELEASE_URL)) 801L else 303L)
    }

    /** 过滤请求数据: 当前版本号 */
    fun parseABConfig() {
        val thinkingManager = ThinkingManager
        val currentDeviceId = thinkingManager.getDeviceId()
        deviceId = currentDeviceId
        if (currentDeviceId != null) {
            if (currentDeviceId.isNotEmpty()) {
                // For example, a device id ending in 7 yields "7", which each test parser compares
                // with the row's device_last_id list.
                deviceLastId = currentDeviceId.last().toString()
                thinkingManager.updateUserSetOnce("device_last_id", deviceLastId)
                logD("deviceLastId(当前设备尾号):" + deviceLastId, "AB测试全局通用配置管理类")
            } else {
                logD("deviceId is empty", "AB测试全局通用配置管理类")
            }
        } else {
            logD("deviceId is null", "AB测试全局通用配置管理类")
        }
        appVersionCode = AppUtils.getAppVersionCode()
        logD("开始过滤数据：deviceId(当前设备号):" + deviceId + " , versionCode(当前版本号):" + appVersionCode, "AB测试全局通用配置管理类")
        launchIo {
            val jsonStr = queryServerConfig()
            if (jsonStr != null) {
                val jsonArray = JSONArray(jsonStr)
                if (jsonArray.length() > 0) {
                    // Only the first element of the response array and the first entry of its
                    // configs array are read; further entries are ignored.
                    val jsonObject = jsonArray.get(0) as JSONObject
                    val rowsArray = jsonObject.optJSONArray("configs")
                    if (rowsArray != null && rowsArray.length() > 0) {
                        val currentData = rowsArray.get(0) as JSONObject
                        val currentArray = currentData.optJSONArray("rows")
                        if (currentArray != null && currentArray.length() > 0) {
                            for (i in 0 until currentArray.length()) {
                                val currentRow = currentArray.get(i) as JSONObject
                                val version = currentRow.optString("version")
                                // Rows outside the current version range are skipped, whatever
                                // their test_name.
                                val isVersion = parseVersionCodeScope(version)
                                if (isVersion) {
                                    val testName = currentRow.optString("test_name")
                                    val abType = currentRow.optString("ab_type")
                                    val deviceLastIds = currentRow.optString("device_last_id")
                                    val tip = currentRow.optString("tip")
                                    // 仅 native_stay_ab 需要解析, 其他测试项不做处理
                                    when (testName) {
                                        "unlock_ab" -> {
                                        }

                                        "chapter_unlock_ab" -> {
                                        }

                                        "chapter_banner_ab" -> {
                                        }

                                        "native_stay_ab" -> {
                                            /** 阅读原生停留 */
                                            parseReadNativeStayStyle(abType, deviceLastId, deviceLastIds, tip)
                                        }

                                        "ab_reduce_switch" -> {
                                        }

                                        "ab_one_promote" -> {
                                        }

                                        "ab_more_promote" -> {
                                        }

                                        "ab_foldding_banner" -> {
                                        }

                                        "ab_more_ad" -> {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 解析 过滤版本号范围(含最小, 最大值) */
    private fun parseVersionCodeScope(versionScope: String): Boolean {
        try {
            // Splits on ASCII or full-width commas and drops non-integer parts, then takes the
            // first number as min and the last as max, both inclusive. With version 54, "50,60"
            // gives true, "54" gives true, "50,52,60" ignores 52, "60,50" is an empty range and
            // gives false, and non-numeric text gives false.
            val versionCodeRange = versionScope.split("[,，]".toRegex())
            val versionNumbers = versionCodeRange.mapNotNull { it.trim().toIntOrNull() }
            if (versionNumbers.isNotEmpty()) {
                val minVersion = versionNumbers.firstOrNull()
                val maxVersion = versionNumbers.lastOrNull()
                if (minVersion != null && maxVersion != null) {
                    return appVersionCode in minVersion..maxVersion
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and treated as out of range.
            logD("parseVersionCodeScope异常: ${e.message}", "AB测试全局通用配置管理类")
        }
        return false
    }

    /** 全局通用-AB测试-多本推广跳转阅读页样式: true:新的流程 false:旧的流程 (现在默认旧流程) */
    fun defaultAttrIsNewFlow(): Boolean {
        logD("【多本推广衔接页优化】是否新的流程:现在默认旧流程", "AB测试全局通用配置管理类")
        return false
    }

    /**
     * Constant result that ignores the remote configuration.
     */
    fun switchFreeChapterIsNewFlow(): Boolean {
        return false
    }

    fun moreAdIsNewFlow(): Boolean {
        logD("【再看一个广告解锁AB】是否新的流程:现在默认新流程", "AB测试全局通用配置管理类")
        return true
    }

    /**
     * True only when the persisted unlock style is "a"; with nothing stored, the default "b" makes
     * this false.
     */
    fun readChapterUnLockNewFlow(): Boolean {
        val resultB = isReadChapterUnLockA()
        logD("[解锁卡章样式] 是否新的流程:$resultB", "AB测试全局通用配置管理类")
        return resultB
    }

    fun readChapterUnlockIsNewFlow(): Boolean {
        val resultB = isReadChapterUnlockA()
        logD("【解锁章节AB】是否新的流程:$resultB", "AB测试全局通用配置管理类")
        return resultB
    }

    /**
     * Commits pending AB results in this order. The unlock-style step writes only if a parser left
     * a non-empty pending value, so calling this before any match leaves that style unchanged.
     */
    fun setReadIsNewFlow() {
        setReadChapterUnlockType()
        setReadChapterUnLockStyle()
        setReadNativeStayStyle()
    }

}
