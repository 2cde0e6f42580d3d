/*
 * Decides whether the reading-page banner may show by combining a server-side switch with local
 * user and device checks. handleServerConfig throttles itself, then on an IO coroutine fetches the
 * config for the lazily resolved ids and writes each row's on-off value into the shared
 * bringSwitch, which persists it. isOpenBannerFold then reads that switch together with the
 * attribution buyer flag and device flags captured at initialization.
 */
package com.quadetor.business.server_config.bring

import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logD
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.server_config.base.BaseServer
import com.quadetor.business.server_config.base.ServerConfigSupplier
import com.quadetor.business.utils.SystemFunUtils
import com.quadetor.business.utils.full.AndroidVersionUtils
import org.json.JSONArray
import org.json.JSONObject

object BringSwitchManager: BaseServer() {

    /** Callers reach the object as BringSwitchManager.instance. */
    val instance: BringSwitchManager get() = this

    /**
     * Refreshed only as a side effect of isOpenBannerFold.
     */
    var appBuyer: Boolean = false
        private set

    @Volatile
    private var mLastFetchTime = 0L
    /**
     * Both device flags are computed once when the object initializes and stay fixed for the
     * process.
     */
    private val isLowMemory = SystemFunUtils.getTotalMemoryFromProc(1.5)
    private val isAndroid8OrBelow = AndroidVersionUtils.isAndroid8OrBelow()
    /** 数据更新时间间隔 */
    private val fetchIntervalMillis = if (isDebugModel()) 1 * 60 * 1000L else 30 * 60 * 1000L

    /**
     * 提审开关配置id
     */
    private val bringIds = lazy(ServerConfigSupplier(2))

     /**
      * 获取服务端开关id
      */
     @Suppress("UNCHECKED_CAST")
     fun getBringIds(): Array<Long> {
        // The unchecked cast holds because selector 2 returns a one-element Array<Long>; the first
        // call resolves it and later calls reuse it.
        return bringIds.value as Array<Long>
    }

    /**
     * 处理服务端配置数据
     */
    fun handleServerConfig(){
        logD("[提审开关] 开始获取后台配置数据", "客户端业务日志")

        val currentTime = System.currentTimeMillis()
        // Example: in a release build a call 10 minutes after the last accepted one gives 600,000
        // ms, below 1,800,000, and returns early.
        if (currentTime - mLastFetchTime < fetchIntervalMillis) {
            logD("[提审开关] 正式30/测试1 分钟内重复调用，直接返回", "客户端业务日志")
            return
        }
        // Stamped before the fetch starts, so a fetch that returns null still counts toward the
        // interval.
        mLastFetchTime = currentTime

        launchIo {
            val ids = getBringIds()
            // 获取服务端配置
            val jsonArrayStr = queryServerConfig(ids) ?: return@launchIo

            // Only the first element's configs[0].rows is read; a missing or empty array at any
            // level leaves bringSwitch unchanged.
            val jsonArray = JSONArray(jsonArrayStr)
            logD("[提审开关] 后台配置数据获取正常", "客户端业务日志")

            // 取第一个配置
            if (jsonArray.length() > 0) {
                val firstConfig = jsonArray.get(0) as JSONObject
                val configsArray = firstConfig.optJSONArray("configs")

                if (configsArray != null && configsArray.length() > 0) {
                    // 获取嵌套在configs[0]中的rows数组
                    val configData = configsArray.get(0) as JSONObject
                    val rowsArray = configData.optJSONArray("rows")

                    if (rowsArray != null && rowsArray.length() > 0) {
                        // 遍历rows数组，获取on-off值
                        for (i in 0 until rowsArray.length()) {
                            // Each row overwrites bringSwitch, so the last row decides; a missing
                            // on-off key gives an empty string, which turns the switch off.
                            val rowItem = rowsArray.get(i) as JSONObject

                            // 提取on-off值
                            val onOffValue = rowItem.optString("on-off")
                            logD("[提审开关] 后台配置提审开关状态为：$onOffValue", "客户端业务日志")

                            // 处理开关状态
                            when (onOffValue) {
                                "on" -> bringSwitch = true
                                "off" -> bringSwitch = false
                                else -> {
                                    // 默认关闭
                                    bringSwitch = false
                                }
                            }
                            logD("[提审开关] 客户端提审开关状态为：$bringSwitch", "客户端业务日志")
                        }
                    }
                }
            }
        }


    }

    /**
     * 是否开启Banner广告
     *
     * 条件：
     * 1.购买类型 用户
     * 2.提审开关打开
     * 3.手机内存不小于1.5g
     * 4.安卓版本 8.0以上
     */
    fun isOpenBannerFold(): Boolean {
        // 获取用户归因信息
        appBuyer = userAttributionInfo?.isAppBuyer() ?: false
        // This is the persisted top-level value, so a setting from an earlier session applies
        // until a fetch overwrites it.
        val isInBringSwitch = bringSwitch
        val isAndroid8OrBelow = BringSwitchManager.isAndroid8OrBelow
        val isLowMemory = BringSwitchManager.isLowMemory

        // All four conditions must hold: a buyer on a newer Android version with enough memory
        // still gets false while bringSwitch is off.
        val result = isInBringSwitch && appBuyer && !isLowMemory && !isAndroid8OrBelow
        // 日志记录
        logD(
            "[阅读页叠加Banner] bringSwitch = $bringSwitch " +
                    "currentUser = $appBuyer " +
                    "是否小于1.5GB内存 = $isLowMemory " +
                    "是否小于8.0版本 = $isAndroid8OrBelow",
            "AB测试全局通用配置管理类"
        )
        return result
    }


}
