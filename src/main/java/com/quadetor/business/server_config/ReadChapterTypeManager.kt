/*
 * Decides which chapter-page A/B type a user gets from remote configuration, then picks the unlock
 * scheme tied to that type. finishAttributionInChapter starts queryServerConfig once; it fetches
 * the module config, and parseChapterUserTypeConfig keeps rows whose country, user type and
 * campaign fit the IP country and attribution data. filterAndSelect picks a row by priority, and
 * one of its comma-separated types is chosen at random. handleFinalData stores that type in
 * chapterUserType and reports it to ThinkingManager. parseChapterUnLockConfig then fetches a
 * second module and writes the matching row to chapterConfig.
 */
package com.quadetor.business.server_config

import android.content.Context

import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.strategy.lastStrategyUpdate
import com.quadetor.business.manager.requestIpService
import com.quadetor.business.manager.userIpCountryNoEncode
import com.quadetor.business.server_config.entity.ChapterAdEntity
import com.quadetor.business.server_config.entity.ChapterEntity
import com.quadetor.business.server_config.tools.chapterConfig
import com.quadetor.business.server_config.tools.chapterUserType
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.business.track.ThinkingManager

import com.mellelor.configuration.ConfigListener
import com.mellelor.configuration.Configuration

import java.nio.charset.Charset

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton, so every caller shares the same loading flag and module IDs.
 */
object ReadChapterTypeManager {

    /**
     * Resolved on first use: the host from IAppBuildConfig is compared with the release and pre
     * URLs to choose the module ID used by queryChapterServerConfig.
     */
    private val chapterModuleIds by lazy {
        arrayOf(
            when (AppModuleService.getService(IAppBuildConfig::class.java)
                ?.APP_NET_HOST()) {
                getDomainUrl(AppUrlType.RELEASE_URL) -> 541L
                // Any other host gets the same ID as pre, including a null host when the service
                // is missing.
                getDomainUrl(AppUrlType.PRE_URL) -> 277L
                else -> 277L
            }
        )
    }

    /** 卡章页解锁方案配置ID */
    private val chapterUnLockIds by lazy {
        // Same host selection as chapterModuleIds, but for the unlock-scheme module read by
        // queryChapterUnLockServerConfig.
        arrayOf(
            when (AppModuleService.getService(IAppBuildConfig::class.java)
                ?.APP_NET_HOST()) {
                getDomainUrl(AppUrlType.RELEASE_URL) -> 540L
                getDomainUrl(AppUrlType.PRE_URL) -> 276L
                else -> 276L
            }
        )
    }
    /**
     * Set by finishAttributionInChapter and never cleared in this object, so the A/B query runs at
     * most once while the object lives.
     */
    private var isLoadingChapterAB = false

    //结合归因：country有值，userType为空或者为Default
    fun matchesCountryWithoutUserType(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.country != "Default" && (item.usertype.isBlank() || item.usertype == "Default")

    //结合归因：country有值，campaign为空或者为Default
    fun matchesCountryWithoutCampaign(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.country != "Default" && (item.campaign.isBlank() || item.campaign == "Default")

    //结合归因：country与userType有值，campaign为空或者为Default
    fun matchesCountryUserTypeWithoutCampaign(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.country != "Default" && (item.usertype.isNotBlank() && item.usertype != "Default") && (item.campaign.isBlank() || item.campaign == "Default")

    // 全部参与：三个维度都有值
    fun matchesAllSpecified(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.usertype.isNotBlank() && item.campaign.isNotBlank() && item.country != "Default" && item.usertype != "Default" && item.campaign != "Default"

    // country有值，userType或campaign为空或者为Default
    fun matchesCountryWithMissingUserTypeOrCampaign(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.country != "Default" && (item.usertype.isBlank() || item.usertype == "Default" || item.campaign.isBlank() || item.campaign == "Default")

    //全部default：三个维度都是default
    fun matchesAllDefault(item: ChapterEntity): Boolean =
        item.country.isNotBlank() && item.usertype.isNotBlank() && item.campaign.isNotBlank() && item.country == "Default" && item.usertype == "Default" && item.campaign == "Default"

    //新增type：只有usertype
    fun matchesUserTypeOnly(item: ChapterEntity): Boolean =
        (item.country.isBlank() || item.country == "Default") && item.usertype.isNotBlank() && item.usertype != "Default"

    //新增label投放：只有campaign
    fun matchesCampaignOnly(item: ChapterEntity): Boolean =
        (item.country.isBlank() || item.country == "Default") && item.campaign.isNotBlank() && item.campaign != "Default"

    /**
     * 按优先级依次过滤，取第一个非空结果中的随机一项
     */
    private fun filterAndSelect(chapterEntity: ArrayList<ChapterEntity>?): ChapterEntity? {
        // An empty list returns null at once; a null list falls through, every filter yields null,
        // and null is returned too. Filters run from most specific to fully Default, and only the
        // first tier with any hit is used. Example: with rows (US, Default, Default) and (Default,
        // Default, Default), tiers 1 and 2 find nothing, the US row passes tier 3 and is returned,
        // and the all-Default row is never reached.
        if (chapterEntity?.isEmpty() == true) return null
        // 定义过滤优先级
        val filters = listOf(
            ReadChapterTypeManager::matchesAllSpecified,                          // 条件1
            ReadChapterTypeManager::matchesCountryUserTypeWithoutCampaign,        // 条件2
            ReadChapterTypeManager::matchesCountryWithMissingUserTypeOrCampaign,  // 条件3
            ReadChapterTypeManager::matchesCountryWithoutUserType,                // 条件4
            ReadChapterTypeManager::matchesCountryWithoutCampaign,                // 条件5
            ReadChapterTypeManager::matchesUserTypeOnly,                          // 条件6
            ReadChapterTypeManager::matchesCampaignOnly,                          // 条件7
            ReadChapterTypeManager::matchesAllDefault                             // 条件8
        )

        // 遍历过滤器，找到首个非空的过滤结果
        for (predicate in filters) {
            val pickList = chapterEntity?.filter { predicate(it) }
            logD("过滤列表: $pickList", "广告策略配置-间隔")
            // 安全地取随机元素
            if (!pickList.isNullOrEmpty()) {
                // When a tier has several hits, one is picked uniformly at random, so
                // equal-priority rows split users between them.
                return pickList.random()
            }
        }
        // Reached only when no row fits any tier, for instance a row whose country, user type and
        // campaign are all blank.
        return null
    }

    /** 查询服务配置 **/
    private suspend fun queryChapterServerConfig(): String? =
        suspendCancellableCoroutine { continuation ->
            Configuration.getInstance().queryModule(
                chapterModuleIds,
                object : ConfigListener {
                    // Bridges the callback to the coroutine; the isCompleted check avoids resuming
                    // twice, which would throw if the listener fires again or after cancellation.
                    override fun onSuccess(result: String) {
                        if (!continuation.isCompleted) {
                            continuation.resume(result)
                        }
                    }

                    // A failure becomes a null result rather than an exception, so the caller
                    // falls back to type A.
                    override fun onFail(throwable: Throwable): Int {
                        if (!continuation.isCompleted) {
                            continuation.resume(null)
                        }
                        return 0
                    }
                }
            )
        }

    /**
     * 查询服务配置
     * 分两步：第一步解析AB字段设置，第二步：根据AB字段，匹配对应的解锁方案
     */
    private fun queryServerConfig() {
        // Runs in a launchIo coroutine. The unlock step at the end runs only when a type came from
        // config; each early return skips it.
        launchIo {
            //默认为A
            val defaultChapterUserType = "A"
            //广告模块配置
            val config = queryChapterServerConfig()
            // A failed query still stores and reports the default A.
            if (config == null) {
                handleFinalData(defaultChapterUserType)
                return@launchIo
            }
            logE("原始数据：$config", "卡章页AB配置")
            val configArray = parseChapterUserTypeConfig(config)
            logE("解析数据：$configArray", "卡章页AB配置")
            // Parsing returns null for bad JSON, for no matching row and for an empty abtype.
            if (configArray.isNullOrEmpty()) {
                handleFinalData(defaultChapterUserType)
                return@launchIo
            }
            // The chosen row's abtype was split on commas, so "A,B" gives each type an equal
            // chance.
            val finalChapterUserType = configArray.random()
            logE("最终卡章页用户随机类型：$finalChapterUserType", "卡章页AB配置")
            // An empty piece, such as the second part of "A,", falls back to A. The type must be
            // stored before parseChapterUnLockConfig runs, because that step reads
            // chapterUserType.
            handleFinalData(finalChapterUserType.ifEmpty { defaultChapterUserType })
            //解析卡章页解锁方案
            parseChapterUnLockConfig()
        }
    }

    /**
     * 解析卡章页用户方案AB配置
     */
    private suspend fun parseChapterUserTypeConfig(config: String): List<String>? {

        // Local helper that reads the bundled country_short.json asset into memory and looks up
        // key. optString yields an empty string for a missing key, and then only rows whose
        // country is Default can match.
        fun Context.getCountry(key: String): String {
            val inputStream = assets.open("country_short.json")
            val size = inputStream.available()
            val bufferRead = ByteArray(size)
            inputStream.read(bufferRead)
            inputStream.close()

            val charset = Charset.forName("UTF-8")
            val jsonString = String(bufferRead, charset)
            return JSONObject(jsonString).optString(key)
        }

        // runCatching catches any exception from parsing, casts or the asset read, and turns it
        // into null.
        return kotlin.runCatching {
            val configJson = JSONArray(config)
            if (configJson.length() > 0) {
                // Only the first outer element and its first configs entry are read; later entries
                // are ignored.
                val firstRow = configJson.get(0) as JSONObject
                val config = firstRow.optJSONArray("configs")
                logD("解析数据：config = $config", "卡章页AB配置")
                if (config != null && config.length() > 0) {
                    val rowStyle = config.get(0) as JSONObject
                    val rows = rowStyle.optJSONArray("rows")
                    logD("解析数据：rowStyle = $rows", "卡章页AB配置")
                    if (rows != null && rows.length() > 0) {
                        //符合条件的方案集合
                        val chapterTypeItemList = arrayListOf<ChapterEntity>()

                        //获取当前IP国家缩写
                        var ipCountry = userIpCountryNoEncode

                        //如果没有IP国家来时，则直接请求获取
                        if (ipCountry.isEmpty()) {
                            // When no IP country is cached, requestIpService is called once. If it
                            // returns false, the country stays empty.
                            ipCountry =
                                if (requestIpService()) userIpCountryNoEncode else ""
                        }
                        logD("ip获取国家：$ipCountry", "卡章页AB配置")

                        val chapterCountryName = appContext.getCountry(ipCountry)
                        logD(
                            "当前国家地区：$ipCountry，简称：$chapterCountryName",
                            "卡章页AB配置"
                        )
                        // Attribution picks the buyer token: "buy" for traditional buyers, and
                        // "nature" otherwise, including when there is no attribution info.
                        val buyerType =
                            if (userAttributionInfo
                                    ?.isTraditionalBuyer() == true
                            ) "buy" else "nature"

                        // A row is kept only when all three fields match the current user or are
                        // "Default". Matching is by substring: a usertype of "buy,nature" matches
                        // both kinds of user, and a row campaign of "spring" matches an
                        // attribution campaign of "spring_sale".
                        for (index in 0 until rows.length()) {
                            val userTypeObj = rows[index] as JSONObject
                            val country = userTypeObj.optString("country")
                            val campaign = userTypeObj.optString("campaign")
                            val userType = userTypeObj.optString("usertype")
                            val abType = userTypeObj.optString("abtype")

                            //用户类型匹配上或者为Default
                            val isMatchUserType =
                                (userType.isNotEmpty() && userType.contains(buyerType)) || (userType == "Default")

                            //国家是否匹配上国家地区
                            val isMatchCountry =
                                (chapterCountryName.isNotEmpty() && country.contains(
                                    chapterCountryName
                                )) || (country == "Default")

                            //campaign是否匹配或者为Default
                            val isMatchCampaign =
                                (campaign.isNotEmpty() && userAttributionInfo?.campaign?.contains(
                                    campaign
                                ) == true) || (campaign == "Default")

                            //根据规则收集数据
                            //只要类型、国家、campaign都匹配上了，就添加到Chapter的AB方案集合中
                            if ((isMatchCountry || country == "Default") && isMatchUserType && isMatchCampaign) {
                                // The row's abtype is carried as adType, which is split after
                                // selection.
                                chapterTypeItemList.add(
                                    ChapterEntity().apply {
                                        this.usertype = userType
                                        this.country = country
                                        this.campaign = campaign
                                        this.adType = abType
                                    }
                                )
                            }
                        }
                        // Priority selection runs only over rows that already matched this user.
                        filterAndSelect(chapterTypeItemList)?.let { realData ->
                            return if (realData.adType?.isNotEmpty() == true) realData.adType?.split(
                                ","
                            ) else
                                null
                        }
                        // A chosen row with an empty abtype and a list with no usable row both
                        // give null, which queryServerConfig treats as A.
                        return null
                    }
                }
            }
            // Reached when the outer array, configs or rows is empty.
            return null
        }.onFailure {
            return null
        }.getOrNull()
    }

    /**
     * 解析卡章页解锁方案
     */
    suspend fun parseChapterUnLockConfig() {
        // The work runs in its own launchIo coroutine, so the caller does not wait for
        // chapterConfig. runCatching swallows any exception thrown inside, and chapterConfig then
        // keeps its previous value.
        launchIo {
            kotlin.runCatching {
                val config = queryChapterUnLockServerConfig()
                val configJson = JSONArray(config)
                if (configJson.length() > 0) {
                    val firstRow = configJson.get(0) as JSONObject
                    val config = firstRow.optJSONArray("configs")
                    logD(
                        "解析数据：config = $config",
                        "卡章页解锁方案配置"
                    )
                    if (config != null && config.length() > 0) {
                        val rowStyle = config.get(0) as JSONObject
                        val rows = rowStyle.optJSONArray("rows")
                        logD(
                            "解析数据：rowStyle = $rows",
                            "卡章页解锁方案配置"
                        )
                        if (rows != null && rows.length() > 0) {
                            //找出符合当前用户的方案
                            for (index in 0 until rows.length()) {
                                val rowObj = rows[index] as JSONObject
                                // Missing keys give "" from optString and 0 from optInt.
                                val unlockAb = rowObj.optString("unlock_ab")
                                val adType = rowObj.optString("ad_type")
                                val adUnlockChapterNumber =
                                    rowObj.optInt("ad_unlock_chapter_number")
                                val currChapterUserType = chapterUserType
                                // This is a substring test on the current type: "A" matches an
                                // unlock_ab of "A", and an empty unlock_ab matches any type. The
                                // loop does not stop at the first hit, so the last matching row
                                // wins.
                                if (currChapterUserType.contains(unlockAb)) {
                                    chapterConfig = ChapterAdEntity().apply {
                                        this.unlockAb = unlockAb
                                        this.adType = adType
                                        this.adUnlockChapterNumber = adUnlockChapterNumber
                                    }
                                }
                            }
                        }
                        // The log and the timestamp update run whenever configs is present, even
                        // if no row matched.
                        logD(
                            "命中的解锁方案配置： = $chapterConfig",
                            "卡章页解锁方案配置"
                        )
                        //记录一下策略更新的时间
                        lastStrategyUpdate = System.currentTimeMillis()

                        logE(
                            "命中的解锁方案配置：$chapterConfig",
                            "卡章页AB配置"
                        )
                    }
                }
            }
        }

    }

    /** 查询服务配置 **/
    private suspend fun queryChapterUnLockServerConfig(): String? =
        suspendCancellableCoroutine { continuation ->
            Configuration.getInstance().queryModule(
                chapterUnLockIds,
                object : ConfigListener {
                    // Same bridge as queryChapterServerConfig; it resolves with the unlock-scheme
                    // JSON, or with null on failure.
                    override fun onSuccess(result: String) {
                        if (!continuation.isCompleted) {
                            continuation.resume(result)
                        }
                    }

                    override fun onFail(throwable: Throwable): Int {
                        if (!continuation.isCompleted) {
                            continuation.resume(null)
                        }
                        return 0
                    }
                }
            )
        }

    /**
     * 处理最最最最终的数据
     * 存储_关键存入数值
     */
    private fun handleFinalData(style: String = "A") {
        // 更新阅读器页用户类型
        if (style != chapterUserType) {
            // Written only when the value differs; the analytics call below runs either way.
            chapterUserType = style
        }
        //记录事件
        setChapterSuperProperties(style)
    }

    /**
     * 卡章页设置埋点的用户属性与公共属性
     * property: ab_chapter
     */
    private fun setChapterSuperProperties(chapterUserType: String) {
        // The same value goes to both ThinkingManager calls under the key ab_chapter.
        ThinkingManager.apply {
            updateUserSet("ab_chapter", chapterUserType)
            setSuperProperties("ab_chapter", chapterUserType)
        }
    }

    /**
     * 触发查询用户卡章页AB类型，只执行一次
     */
    fun finishAttributionInChapter() {
        // Later calls return here, so the remote A/B lookup runs once even if this is called
        // repeatedly.
        if (isLoadingChapterAB) {
            return
        }
        isLoadingChapterAB = true
        // Returns at once; the type and the unlock scheme are written later from the IO coroutine.
        queryServerConfig()
    }

    /**
     * 老版本升级时更新卡章页用户类型属性
     */
    fun updateChapterUserTypeConfig() {
        logE(
            "====== 老版本升级更新用户类型[卡章页AB] ======",
            "卡章页AB配置"
        )
        // Both branches use the same test and differ only in their log text.
        if (userAttributionInfo?.isTraditionalBuyer() == true) {
            //如果既不是首次进入也不是首次安装并且用户类型不在有效方案中，则直接返回
            if (!isFirstEnterApp && !isFirstInstall() && !validArrays.contains(
                    chapterUserType
                )
            ) {
                // Returns early when the user is neither entering nor installing for the first
                // time and the stored type is not A or B, so nothing is reported.
                logE(
                    "====== [卡章页]买量用户方案升级======",
                    "卡章页AB配置"
                )
                return
            }
        } else {
            //如果既不是首次进入也不是首次安装并且用户类型不在有效方案中，则直接返回
            if (!isFirstEnterApp && !isFirstInstall() && !validArrays.contains(
                    chapterUserType
                )
            ) {
                logE(
                    "====== [卡章页]自然量用户方案升级======",
                    "卡章页AB配置"
                )
                return
            }
        }

        logE(
            "====== 老版本升级更新用户类型[卡章页]：$chapterUserType======",
            "卡章页AB配置"
        )
        // Otherwise the stored type is sent to analytics again, with no remote query.
        setChapterSuperProperties(chapterUserType)
    }

    /**
     * Initialized with the object, before any method runs, so updateChapterUserTypeConfig sees it
     * filled even though it is declared later.
     */
    private val validArrays = arrayListOf("A", "B")

}
