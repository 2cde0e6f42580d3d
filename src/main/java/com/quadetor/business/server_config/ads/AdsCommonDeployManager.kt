/*
 * Loads ad scene settings from the server and caches them by scene name. parseAdsConfig queries
 * the ads module on an IO coroutine, walks the reply's first config block row by row, and writes
 * accepted rows into entities, which getAdsEntity reads. Until a query has finished, every lookup
 * returns null.
 */
package com.quadetor.business.server_config.ads

import com.blankj.utilcode.util.AppUtils
import com.quadetor.business.BuildConfig
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * description：广告计划配置管理类
 */

object AdsCommonDeployManager : AdsBaseServerConfig() {

    /** Callers reach the object as AdsCommonDeployManager.instance. */
    val instance: AdsCommonDeployManager get() = this
    override fun getModuleIds(): Array<Long> = BuildConfig.MODULE_ADS_COMMON_DEPLOY

    /**
     * The concurrent map allows getAdsEntity to read while the IO coroutine is writing.
     */
    val entities = ConcurrentHashMap<String, AdsEntity>()

    init {
        initServerConfig()
    }

    /**
     * Only explore_list_native is ever stored, so any other scene returns null.
     */
    fun getAdsEntity(adScene: String): AdsEntity?{
        return entities[adScene]
    }

    fun parseAdsConfig(){
        AppUtils.getAppVersionCode()
        logE("开始获取广告配置", "广告计划全局通用配置管理类")
        launchIo {
            queryServerConfig()?.let { json ->
                val jsonArr = JSONArray(json)
                if(jsonArr.length() > 0){
                    val jsonObj = jsonArr.get(0) as JSONObject
                    val jsonConfigs = jsonObj.optJSONArray("configs")
                    if(jsonConfigs != null && jsonConfigs.length() > 0){
                        val jsonConfig = jsonConfigs.get(0) as JSONObject
                        val jsonRows = jsonConfig.optJSONArray("rows")
                        if(jsonRows != null && jsonRows.length() > 0){
                            for(i in 0 until jsonRows.length()){
                                val jItem = jsonRows.get(i) as JSONObject
                                val adScene = jItem.optString("ads_scene");
                                val adUnit = jItem.optString("ads_adunit");
                                val adType = jItem.optString("ads_type");
                                val adInterval = jItem.optString("ads_interval");
                                // optString gives "" for a missing key, so a row without
                                // ads_interval, or with "5x", yields null and is skipped, while
                                // "5" yields 5.
                                val interval = adInterval.toIntOrNull()
                                // Only an explore_list_native row with a numeric interval is kept. A later matching row
                                // overwrites an earlier one.
                                if(adScene == "explore_list_native" && interval != null){
                                    // 该场景使用固定的广告单位ID
                                    entities["explore_list_native"] = AdsEntity(adScene, "YOUR_AD_UNIT_ID", adType, interval)
                                    logE("广告配置信息：${entities["explore_list_native"].toString()}", "广告计划全局通用配置管理类");
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
