/*
 * Decides which AB style string a user gets for pay features, stores it in AbUserStore and reports
 * it to AbAnalytics. There are two separate paths. queryServerConfig fetches the remote config
 * itself through fetchServerConfig, takes the first row whose country and campaign lists match the
 * user, and applies a random type from it through applyUserStyle. assignPaidStyle instead parses
 * the JSON last passed to setConfigJson, so that setter must run first or the user gets "a". Both
 * paths read the same shape (array, then configs[0], then rows with country, campaign_detail and
 * ab_type) and turn the IP country into a short code through the country_short.json asset. A
 * persisted flag keeps assignPaidStyle's random draw from being repeated once it has produced a
 * style.
 */
package com.quadetor.business.server_config

import analytics.AbAnalytics
import abconfig.AbUserStore
import remoteconfig.ConfigCallback
import remoteconfig.ServerConfigClient
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.base.tool.LogUtils
import com.quadetor.base.tool.launchCoroutine
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.manager.checkIpLocationAuth
import com.quadetor.business.manager.getIpCountry
import com.quadetor.business.manager.ipLocationStatus
import pay.PayConstants
import java.nio.charset.Charset
import java.util.Locale
import java.util.Random
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

object UserAbStyleConfig {
    private const val TAG = "用户类型配置"

    //分配付费配置只分配一次
    // The stored flag defaults to true and is written as false once a style has been assigned.
    private var assignPaidAttributes: Boolean = MMKVs.getBoolean("ASSIGN_PAID_ATTRIBUTES", true)

    /**
     * Clears the flag both in memory and in MMKV, so the rest of this process and later launches
     * take the already-assigned branch of assignPaidStyle.
     */
    private fun markPaidAttributesAssigned() {
        assignPaidAttributes = false
        MMKVs.putBoolean("ASSIGN_PAID_ATTRIBUTES", false)
    }

    /**
     * Runs once, on first access of this object, so install state is set up before assignPaidStyle
     * asks isFreshInstall.
     */
    init {
        AppContextProvider.initInstallState()
    }

    /**
     * Resolved on the first fetchServerConfig call and then cached. A missing IAppBuildConfig
     * service gives a null host, which falls to the else branch.
     */
    private val payModuleIds: Array<Long> by lazy {
        val appBuildConfig = AppModuleService.getService(IAppBuildConfig::class.java)
        val url = appBuildConfig?.APP_NET_HOST()

        when (url) {
            "http://api.reader.example" -> arrayOf(475L) //正式
            "http://203.0.113.19" -> arrayOf(271L) //测试
            else -> arrayOf(271L) // 内网
        }
    }

    private val abTypeList = listOf("a", "b")

    /**
     * Used only by queryServerConfig. The change event fires only when the stored style is "a" and
     * the new one differs, so applying "a" never posts it.
     */
    private fun applyUserStyle(newStyle: String) {
        // Send user style change event when leaving the default style "a"
        if (AbUserStore.getAbUser() == "a" && newStyle != AbUserStore.getAbUser()){
            LiveDataBus.postUnit("USER_STYLE_CHANGE_EVENT")
        }
        AbUserStore.setAbUser(newStyle)
        AbAnalytics.setSuperProperty(newStyle, "ab_user")

        AbAnalytics.setUserProperty(newStyle, "ab_user")
    }

    /**
     * A null style sends nothing. Each path of assignPaidStyle that does not fail ends here with
     * the stored style, even when that style was not changed.
     */
    private fun userSetOnce(userstyle: String?){
        if (userstyle != null){
            val properties = JSONObject()
            properties.put("ab_user",userstyle)
            AbAnalytics.getInstance().user_setOnce(properties)
            LogUtils.debug("user_setOnce：$properties", "Thinking_Track")
        }
    }



    /**
     * 分配付费配置
     */
    fun assignPaidStyle(){
        //完成了归因、有付费配置、有当前渠道的权重的用户，开始分配权重
        LogUtils.info("归因完成，开始分配付费配置...",TAG)
        // Config is empty until setConfigJson supplies it. The flag is not marked here, so a later
        // call with config can still draw a style.
        if (configJson.length == 0){
            AbUserStore.setAbUser("a")
            LogUtils.info("无付费配置/接口异常,才用默认付费方案A",TAG)
            userSetOnce(AbUserStore.getAbUser())
            return
        }

        //分配方案

        //旧版本用户升级特殊情况
        if (!AppContextProvider.isFreshInstall()){
            // Upgrading installs get "a" on every call, whatever was stored before, and the flag
            // is left as it is.
            AbUserStore.setAbUser("a")
            LogUtils.info("旧版本用户升级(不管此前记录的什么方案类型均更新为默认付费方案A)",TAG)
            userSetOnce(AbUserStore.getAbUser())
            return
        }

        //此前是否分配过AB属性，分配过，就不要重复去分配了
        if (assignPaidAttributes){
            // This branch is taken until a style has been assigned (see
            // assignPaidAttributes).
            LogUtils.info("没有分配过AB属性, 开始随机分配",TAG)
            val userAttributionInfo = PayConstants.getAttributionInfo()
            //是否是真正购买者
            val appBuyer = userAttributionInfo?.isAppBuyer()
            // A null attribution info gives a null appBuyer, so both that case and false take the
            // natural-user branch. That branch stores "a" and marks the flag, so these users are
            // never drawn later.
            if(appBuyer == true){
                //买量用户属性
                LogUtils.info("当前是买量用户属性，开始分配用户属性",TAG)

                // Captures the current config, so a setConfigJson call made while the coroutine
                // runs does not change what it parses.
                val testConfig = configJson
                launchCoroutine {
                    // Any parse, asset or cast failure is swallowed. Nothing is stored and the
                    // flag stays set, so the next call tries again.
                    runCatching {
                        // Pool of ab_type strings from Default/Default rows, used for a later
                        // random pick. Any more specific match clears it, so the pick is skipped.
                        val userCurrentAttributes = ArrayList<String>()
                        var finalArray : List<String>? = null

                        val jsonArray = JSONArray(testConfig)
                        if (jsonArray.length() > 0){

                            val `object` = jsonArray[0] as JSONObject
                            //获取configs
                            val config = `object`.optJSONArray("configs")

                            LogUtils.info("解析数据：config = $config",TAG)
                            if (config != null  && config.length() > 0) {
                                val rowsObject = config[0] as JSONObject
                                //获取rows
                                val rowStyle = rowsObject.optJSONArray("rows")

                                LogUtils.info("解析数据：rowStyle = $rowStyle",TAG)
                                if (rowStyle != null && rowStyle.length() > 0){

                                    // Candidates in falling priority: a campaign match in the
                                    // user's country, a Default campaign in that country, a
                                    // campaign match in the Default country, then the last
                                    // Default/Default row.
                                    var countryAb: String? = null
                                    var defaultAbAll: String? = null
                                    var defaultAbRandom: String? = null
                                    var defaultCampaignAb: String? = null
                                    var finalArrayString:String? = null

                                    //ip定位
                                    var ipCountry = getIpCountry()
                                    // An empty IP country triggers an auth check and one re-read.
                                    // If auth fails, the country stays empty.
                                    if(ipCountry.isEmpty()){
                                        //鉴权检测
                                        if(checkIpLocationAuth()) {
                                            ipCountry = getIpCountry()

                                        } else {
                                            ipCountry = ""
                                        }
                                    }
                                    LogUtils.info("ip获取国家：ipCountry = $ipCountry",TAG)

                                    val context = AppContextProvider.getAppContext()
                                    val am = context.assets
                                    // optString yields "" for a key that is absent. An empty
                                    // abbreviation disables the country branch below, leaving only
                                    // Default-country rows.
                                    val inputStream = am.open("country_short.json")
                                    val size = inputStream.available()
                                    val buffer = ByteArray(size)
                                    inputStream.read(buffer)
                                    inputStream.close()
                                    val json = String(buffer, Charset.forName("UTF-8"))
                                    val jsonObject = JSONObject(json)
                                    val abbreviation = jsonObject.optString(ipCountry)

                                    LogUtils.info("当前国家地区：$ipCountry，简称：$abbreviation",TAG)

                                    //循环遍历分配
                                    for (i in 0 until rowStyle.length()) {
                                        val rowsObject1 = rowStyle[i] as JSONObject
                                        //国家地区
                                        val country = rowsObject1.optString("country")
                                        //campaign
                                        val containCampaign = rowsObject1.optString("campaign_detail")
                                        //types
                                        val types = rowsObject1.optString("ab_type")

                                        LogUtils.info("country = $country , containCampaign = $containCampaign , types = $types",TAG)

                                        //country不为空，且可以匹配到国家，开始分配campaign
                                        if (abbreviation.isNotEmpty() && country.contains(abbreviation)) {

                                            //配置中对于指定国家的指定渠道做了AB分配逻辑
                                            if (containCampaign.split(",").any { campaignContains(it) }){
                                                countryAb = types
                                                userCurrentAttributes.clear()
                                                break
                                            }

                                            //Default
                                            if (containCampaign == "Default"){
                                                // Remembered while the scan goes on, so a later
                                                // campaign match in the same country still overrides
                                                // it. Once set, it also stops Default-country rows
                                                // from being considered.
                                                defaultAbAll = types
                                                userCurrentAttributes.clear()
                                            }
                                        }

                                        // Default-country rows apply only while no Default
                                        // campaign has been found for the user's own country.
                                        if ((defaultAbAll == null || defaultAbAll.isEmpty()) &&  country == "Default"){
                                            //Default国家下匹配到指定渠道
                                            if (containCampaign.split(",").any { campaignContains(it) }){
                                                defaultCampaignAb = types
                                                userCurrentAttributes.clear()
                                                break
                                            }

                                            //Default
                                            if (containCampaign == "Default"){
                                                // Each Default/Default row adds its types to the
                                                // pool, while defaultAbRandom keeps only the last
                                                // one.
                                                defaultAbRandom = types
                                                userCurrentAttributes.add(types)
                                            }
                                        }
                                    }


                                    //国家AB存在，以国家为主
                                    //没有国家，从Default中随机1个
                                    finalArrayString = if(countryAb != null) {
                                        countryAb as String
                                    }else if(defaultAbAll != null){
                                        defaultAbAll as String
                                    }else if(defaultCampaignAb != null){
                                        defaultCampaignAb as String
                                    }else {
                                        defaultAbRandom
                                    }

                                    LogUtils.info("finalArrayString = $finalArrayString",TAG)

                                    // For example, "A,b" becomes ["A", "b"]. A null or empty
                                    // string leaves finalArray null.
                                    if (finalArrayString != null && finalArrayString.isNotEmpty()){
                                        finalArray = finalArrayString.split(",")
                                    }
                                }
                            }
                        }

                        // Example: Default/Default rows "a,b" and "c" fill the pool with ["a,b",
                        // "c"], and finalArray is ["c"]. Drawing "a,b" replaces it with ["a",
                        // "b"]; drawing "c" has no comma and leaves ["c"].
                        if (userCurrentAttributes.isNotEmpty()){
                            //多个Default随机
                            LogUtils.info("多个Default随机 = ${userCurrentAttributes}",TAG)
                            //产出随机结果
                            val defaultResultString = userCurrentAttributes[Random().nextInt(userCurrentAttributes.size)]
                            LogUtils.info("Default随机的结果 = $defaultResultString",TAG)
                            if (defaultResultString.isNotEmpty() && defaultResultString.contains(",")){
                                finalArray = defaultResultString.split(",")
                                LogUtils.info("Default随机的结果 = $finalArray",TAG)
                            }

                        }

                        // No candidate means nothing is stored and the flag stays set.
                        if (finalArray != null){
                            val typeRandom = if (finalArray.size > 1){
                                //随机取出一个
                                finalArray[Random().nextInt(finalArray.size)]
                            }else{
                                //只有自己,直接取自己
                                finalArray[0]
                            }

                            //转小写
                            val realType = typeRandom.lowercase(Locale.ROOT)

                            // Lowercasing turns "B" into "b". An empty draw falls back to "a".
                            // This path writes the store directly, so applyUserStyle's change
                            // event and analytics properties are not emitted.
                            AbUserStore.setAbUser(if (realType.isEmpty()) "a"else realType)
                            // Marked only after a style has been stored, so failed or empty draws
                            // stay retryable.
                            markPaidAttributesAssigned()

                            //上报原始得分数据
                            val abTypesString = finalArray.toString()

                            // ab_type carries the list's toString, for example "[a, b]", next to
                            // the style actually drawn.
                            val abUserString =  AbUserStore.getAbUser()
                            try {
                                val eventParams = JSONObject()
                                eventParams.put("ab_type", abTypesString)
                                eventParams.put("ab_user", abUserString)
                                AbAnalytics.track("get_ab_user", eventParams)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            LogUtils.info("最终随机结果 = ${AbUserStore.getAbUser()} ",TAG)
                            userSetOnce(AbUserStore.getAbUser())

                        }else{
                            // Rows existed but none matched. The stored style is unchanged and the
                            // flag stays set.
                            LogUtils.info("无随机结果，说明没有匹配的用户配置随机",TAG)
                            userSetOnce(AbUserStore.getAbUser())
                        }
                    }
                }
            }else{
                LogUtils.info("当前是自然用户属性，默认分配方案A",TAG)
                AbUserStore.setAbUser("a")
                markPaidAttributesAssigned()
                userSetOnce(AbUserStore.getAbUser())
            }
        }else{
            // Keeps whatever style was drawn earlier and only reports it again.
            LogUtils.info("已经分配过用户属性，保持原因方案属性 = ${AbUserStore.getAbUser()}",TAG)
            userSetOnce(AbUserStore.getAbUser())
        }
    }

    /**
     * Reads attribution on every call. The test is a substring one: campaign "spring_promo"
     * contains token "spring". A null info or campaign gives false.
     */
    private fun campaignContains(token: String): Boolean {
        val userAttributionInfo = PayConstants.getAttributionInfo()
        val campaignData = userAttributionInfo?.getCampaign()
        return campaignData != null && campaignData.contains(token)
    }

    /**
     * 拉取服务端配置数据
     */
    private suspend fun fetchServerConfig(): String? {
        // Bridges the callback API to a suspend call. An error resumes with null rather than
        // throwing.
        return suspendCancellableCoroutine { continuation ->
            val callback: ConfigCallback = object : ConfigCallback {
                override fun onSuccess(result: String) {
                    // The isActive guard stops a second callback, or one arriving after
                    // cancellation, from resuming the continuation again.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }

                override fun onError(e: Throwable) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
            ServerConfigClient.getInstance().queryConfig(payModuleIds, callback)
        }
    }

    /**
     * Only setConfigJson changes this. queryServerConfig neither reads nor writes it.
     */
    private var configJson: String = ""
    //存储服务端配置数据
    fun setConfigJson(json:String){
        configJson = json
    }

    /**
     * 接口请求&分配权重主逻辑
     */
    fun queryServerConfig() {
        // The whole path runs on every call, with no check of the assigned flag.
        launchCoroutine {
            //原始数据
            val defaultCode = "a"

            val result = fetchServerConfig()

            // A null result skips parsing and goes straight to the default at the end.
            if (result != null) {
                // Null means no usable config; an empty list means the rows parsed but none
                // matched. Both end in the default "a".
                var finalArray: MutableList<String>? = null
                LogUtils.info("原始数据：$result",TAG)
                try {
                    val jsonArray = JSONArray(result)
                    if (jsonArray.length() > 0){

                        val `object` = jsonArray[0] as JSONObject
                        //获取configs
                        val config = `object`.optJSONArray("configs")

                        LogUtils.info("解析数据：config = $config",TAG)
                        if (config != null && config.length() > 0) {

                            val rowsObject = config[0] as JSONObject
                            //获取rows
                            val rowStyle = rowsObject.optJSONArray("rows")

                            LogUtils.info("解析数据：rowStyle = $rowStyle",TAG)
                            if (rowStyle != null && rowStyle.length() > 0){

                                val styleList = mutableListOf<String>()
                                // finalArray refers to styleList, so entries added below show
                                // through it. Setting it to null discards them.
                                finalArray = styleList

                                //ip定位
                                val ipCountryCode = getIpCountry()
                                var ipCountry: Any = ipCountryCode
                                if(ipCountryCode.isEmpty()){
                                    //鉴权检测
                                    if (checkIpLocationAuth()) {
                                        // The code is re-read once after a successful auth check.
                                        // Otherwise it stays empty.
                                        ipCountry = getIpCountry()
                                    }
                                }
                                LogUtils.info("ip获取国家：ipCountry = $ipCountry",TAG)

                                val context = AppContextProvider.getAppContext()
                                val am = context.assets
                                val inputStream = am.open("country_short.json")
                                val size = inputStream.available()
                                val buffer = ByteArray(size)
                                inputStream.read(buffer)
                                inputStream.close()
                                val json = String(buffer, Charset.forName("UTF-8"))
                                val jsonObject = JSONObject(json)
                                val abbreviation = jsonObject.optString(ipCountry.toString())

                                LogUtils.info("当前国家地区：$ipCountry，简称：$abbreviation",TAG)

                                // Must equal a whole campaign_detail token. A null campaign
                                // matches no token.
                                val assertString = PayConstants.getAttributionInfo()?.getCampaign()

                                LogUtils.info("归因campaign字段值：campaignData = $assertString",TAG)

                                for (i in 0 until rowStyle.length()) {
                                    val rowsObject1 = rowStyle[i] as JSONObject
                                    //国家地区
                                    val country = rowsObject1.optString("country")
                                    //campaign
                                    val containCampaign = rowsObject1.optString("campaign_detail")
                                    //types
                                    val types = rowsObject1.optString("ab_type")
                                    // Exact token match, unlike assignPaidStyle: "US,GB" splits
                                    // into ["US", "GB"], which contains "GB" but not "G".
                                    if (country.isNotEmpty() && country.split(",").contains(
                                            abbreviation
                                        )){
                                        if(containCampaign.isNotEmpty() && containCampaign.split(",").contains(
                                                assertString
                                            )){
                                            // Example: "B,Default" becomes ["B", "a"], since
                                            // Default maps to "a" before lowercasing.
                                            val styles = types.split(",")
                                            // 全部为空则视为无配置
                                            if (styles.all { it.isEmpty() }) {
                                                finalArray = null
                                            } else {
                                                for (style in styles) {
                                                    styleList.add(if (style == "Default") "a" else style)
                                                }
                                            }
                                            // The first row matching both country and campaign
                                            // decides, even when all its types are empty.
                                            break
                                        }
                                    }
                                }

                                if (finalArray != null) {
                                    LogUtils.info("解析数据：styleList = $finalArray",TAG)
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any failure, including a bad cast or a missing asset, leads to the default
                    // style.
                    finalArray = null
                }

                LogUtils.info("解析数据：$finalArray",TAG)
                if (finalArray != null && finalArray.isNotEmpty()){
                    val typeRandom = finalArray.random()
                    //转小写
                    val realType = typeRandom.lowercase(Locale.ROOT)
                    LogUtils.info("最终用户随机类型：$realType",TAG)
                    // An empty draw, such as the trailing token of "b,", becomes "a".
                    applyUserStyle(if (realType!!.isEmpty()) defaultCode else realType)
                    return@launchCoroutine
                }

            }
            //其余情况全部默认
            applyUserStyle(defaultCode)
        }
    }


}
