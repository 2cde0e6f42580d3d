/*
 * Chooses A/B type labels for a user from a server-config JSON by matching rows against the user's
 * IP country and attribution campaign, with "Default" rows as fallbacks. It also checks how long
 * ago the user first entered. parseUserConfig resolves the country from the cached value or by
 * calling requestIpService. It maps that country through the bundled asset country_short.json to
 * the code used in the rows. It then scans the rows in order. The chosen label follows this
 * priority: a campaign match in a country row, then a country row whose campaign list is
 * "Default", then a campaign match in a "Default" country row, then a "Default"/"Default" row.
 */
package com.quadetor.business.server_config.base

import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.attribution.UserAttributionInfo
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.manager.requestIpService
import com.quadetor.business.manager.userIpCountryNoEncode
import com.quadetor.business.tools.app.firstEnterTime
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

open class BaseUserServer : BaseServer() {


    val newUserIds by lazy {
        if (IS_RELEASE) { // 新用户集合 正式  线上
            arrayOf(10487L)
        } else {  // 新用户集合 测试  线上
            arrayOf(-10091L)
        }
    }
    val oldUserIds by lazy {
        if (IS_RELEASE) { // 老用户集合 正式  线上
            arrayOf(10488L)
        } else {  // 老用户集合 测试  线上
            arrayOf(-10090L)
        }
    }


    fun getLifecycleExceed3Day(isBuyer: Boolean = false): Boolean {
        // A first-entry time of zero returns false, whatever the elapsed time.
        if (firstEnterTime == 0L) {
            return false
        }
        val curTimeStamp = System.currentTimeMillis()
        val time = if (isDebugModel()) {
            3 * 60 * 1000    //测试
        } else {
            // 4*24*60*60*1000 = 345,600,000 ms, which fits in an Int and is widened to Long in the
            // comparison below.
            4 * 24 * 60 * 60 * 1000    // 正式
        }
        return curTimeStamp - firstEnterTime >= time
    }

    suspend fun parseUserConfig(userConfig: String): List<String>? {
        runCatching {
            val array = JSONArray(userConfig)

            // An empty array or a non-object element throws, runCatching catches it, and the
            // function returns null.
            val temp = array[0] as JSONObject
            val config = temp.optJSONArray("configs") ?: return null
            val configsTemp = config[0] as JSONObject
            val rowStyle =
                configsTemp.optJSONArray("rows") ?: return null

            var userIpCountry = userIpCountryNoEncode

            // If the IP service fails, the country stays empty.
            if (userIpCountry.isEmpty()) {    // 默认为无效IP ，需请求IP地址服务
                val isValidIP = requestIpService()
                userIpCountry = if (isValidIP) {
                    userIpCountryNoEncode
                } else {
                    ""
                }
            }

            val manager = appContext.assets
            val open = manager.open("country_short.json")
            val buffer = ByteArray(open.available())
            open.read(buffer)
            val inputStream = String(buffer, Charset.forName("UTF-8"))
            open.close()
            val json = JSONObject(inputStream)

            // 用于找到匹配rowStyle对应的国家缩写
            val countryCodeTarget = json.optString(userIpCountry)

            var type: String? = null
            var typeDefault: String? = null
            var useType: String? = null
            // 默认国家中按广告命中的类型
            var useDefaultType: String? = null

            for (i in 0 until rowStyle.length()) {
                val rowStyleContent = rowStyle[i] as JSONObject

                val curCountryCode = rowStyleContent.optString(AB_KEY_COUNTRY)
                val curCountryCampaignList =
                    rowStyleContent.optString(AB_KEY_CAMPAIGN_CONTAIN)
                val curAbType = rowStyleContent.optString(AB_KEY_TYPE)

                /**
                 *  如果当前国家能找到
                 */
                if (countryCodeTarget.isNotEmpty()) {
                    // This is a substring test, so a row country such as "US,CA" matches the
                    // target "US".
                    if (curCountryCode.contains(countryCodeTarget)) {
                        // 当前包含国家的需匹配到广告中的非Default
                        val campaignList = curCountryCampaignList.split(",")

                        var curUserAttributionInfo: UserAttributionInfo?
                        for (campaignName in campaignList) {
                            curUserAttributionInfo = userAttributionInfo
                            // Each listed campaign name is tested as a substring of the user's
                            // attribution campaign; null attribution never matches.
                            if (curUserAttributionInfo?.campaign?.contains(
                                    campaignName
                                ) == true
                            ) {
                                useType = curAbType
                                break
                            }
                        }

                        if (useType != null) {
                            // The first country row with a campaign match ends the whole scan.
                            break
                        }

                        // A country row whose campaign list is exactly "Default" sets the country
                        // fallback; a later such row overwrites an earlier one.
                        if (curCountryCampaignList == DEFAULT_CONTENT_KEY) {
                            type = curAbType
                        }
                    }
                }
                /**
                 * 如果说当前国家没有找到，则会使用默认国家的命中情况
                 */
                if (type?.isNotEmpty() != true && useDefaultType == null &&
                    curCountryCode == DEFAULT_CONTENT_KEY
                ) { // 没找到则命中默认国家的ab命中情况
                    val campaignList = curCountryCampaignList.split(",")

                    var curUserAttributionInfo: UserAttributionInfo?
                    for (campaignName in campaignList) {
                        curUserAttributionInfo = userAttributionInfo
                        if (curUserAttributionInfo?.campaign?.contains(
                                campaignName
                            ) == true
                        ) {
                            useDefaultType = curAbType
                            break
                        }
                    }

                    // A Default-country campaign match skips the rest of this row; later country
                    // rows are still examined.
                    if (useDefaultType != null) {
                        continue
                    }

                    if (curCountryCampaignList == DEFAULT_CONTENT_KEY) {
                        // The last "Default"/"Default" row seen wins.
                        typeDefault = curAbType
                    }
                }
            }

            // Example: rows [{country "US", campaign "Default", type "B"}, {country "Default",
            // campaign "promo", type "A"}], user in US with campaign "promo_x". Row one sets type
            // to "B", row two is skipped because type is set, so the result is ["B"].
            type = useType ?: (if (type == null) useDefaultType ?: typeDefault else type)
            if (type?.isNotEmpty() == true) {
                return type.split(",")
            }
        }

        // Reached on a caught exception or when no row gave a non-empty type.
        return null
    }

    companion object {
        /**
         * JSON field names read from each row; DEFAULT_CONTENT_KEY is also the value that marks
         * fallback rows.
         */
        val AB_KEY_COUNTRY = "country"
        val AB_KEY_CAMPAIGN_CONTAIN = "campaign_detail"
        val AB_KEY_TYPE = "ab_type"
        val DEFAULT_CONTENT_KEY = "Default"
    }
}
