/*
 * Holds the user's cached state in MMKV with small helpers around it. The account info and
 * third-party login are kept as JSON, next to the daily hot-start interstitial counter and two A/B
 * groups drawn once per install. Plain in-memory flags record the reader's attribution state.
 * Points gained or spent are reported to ThinkingManager under fixed user-property names.
 */
package com.quadetor.business.user

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.login.ThirdLoginInfo
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.server_config.abtest.ABCommonUserType
import com.quadetor.business.track.ThinkingManager
import kotlin.random.Random

/**
 * 用户信息（金币、赠币、积分），读自本地缓存；没有缓存时是一个空用户。
 */
var userAllInformation: UserAllInfo =
    MMKVs.getString("USER_ALL_INFORMATION").takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson(it, UserAllInfo::class.java) } ?: UserAllInfo()
    set(value) {
        // Memory is set first, then the JSON is written. Only assignment through this setter
        // reaches storage.
        field = value
        MMKVs.putString("USER_ALL_INFORMATION", GsonUtils.toJson(value))
    }

/**
 * 金币加赠币够不够解锁这一章。
 */
fun isBalance(user: UserAllInfo?, chapter: BookChapter): Boolean {
    if (user == null) return false
    // Coins and bonus pay together. For example, 30 coins plus 20 bonus unlock a chapter priced 50
    // but not one priced 51.
    return user.coins + user.bonus >= chapter.price
}

/**
 * 三方登录信息；LogoutManager.thirdLoginOut 删掉 THIRD_INFO。
 */
var userThirdInfo: ThirdLoginInfo?
    get() = MMKVs.getString("THIRD_INFO").takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson(it, ThirdLoginInfo::class.java) }
    set(value) {
        // userAvatar may hold an object Gson cannot write; then the info is not kept.
        if (value == null) MMKVs.remove("THIRD_INFO")
        else runCatching { MMKVs.putString("THIRD_INFO", GsonUtils.toJson(value)) }
    }

/**
 * 上报用户累计获得的积分
 */
fun uploadUserPointsTotalGet(points: Number) {
    ThinkingManager.updateUserAdd("points_total_get", points)
}

/**
 * 上报用户累计消耗的积分
 */
fun uploadUserPointsTotalConsume(points: Number) {
    ThinkingManager.updateUserAdd("points_total_consume", points)
}

/**
 * 当天剩余的热启动插屏次数；每天第一次检查时 UrgeManager 重置为 3。
 */
var hotInterShowNumber: Int
    get() = MMKVs.getInt("HOT_INTER_SHOW_NUMBER", 3)
    set(value) {
        MMKVs.putInt("HOT_INTER_SHOW_NUMBER", value)
    }

/**
 * 热启动插屏测试分组，"b" 展示；randomAbReduceConfig 分配。
 */
val abHotStyle: String
    get() = MMKVs.getString("AB_HOT_STYLE", ABCommonUserType.A.uid)

/**
 * 减少广告测试分组，"b" 去掉阅读页第一个广告和前两章的原生广告；randomAbReduceConfig 分配。
 */
private val abReduceStyle: String
    get() = MMKVs.getString("AB_REDUCE_STYLE", ABCommonUserType.A.uid)

/**
 * Reads the same group as isRemoveNativeRead, so a "b" user loses both the first reader ad and the
 * early native ads.
 */
fun isRemoveFirstAdRead(): Boolean = abReduceStyle == ABCommonUserType.B.uid

fun isRemoveNativeRead(): Boolean = abReduceStyle == ABCommonUserType.B.uid

/**
 * 启动时随机分配广告测试分组，只分一次，之后一直沿用。
 */
fun randomAbReduceConfig() {
    // Each group is drawn only while its key is absent, so it stays fixed after the first launch.
    // Each draw gives B with a 50% chance, and the drawn value is reported with setOnce.
    if (!MMKVs.contains("AB_REDUCE_STYLE")) {
        val style = if (Random.nextBoolean()) ABCommonUserType.B.uid else ABCommonUserType.A.uid
        MMKVs.putString("AB_REDUCE_STYLE", style)
        ThinkingManager.updateUserSetOnce("ab_reduce_style", style)
    }
    if (!MMKVs.contains("AB_HOT_STYLE")) {
        val style = if (Random.nextBoolean()) ABCommonUserType.B.uid else ABCommonUserType.A.uid
        MMKVs.putString("AB_HOT_STYLE", style)
        ThinkingManager.updateUserSetOnce("ab_hot_style", style)
    }
}

/**
 * 本次阅读的归因书状态，进入阅读页时设置。
 */
@Volatile
var attrBookRead: Boolean = false

@Volatile
var hasNotAttrBuyerBook: Boolean = false

@Volatile
var hasFromDefaultAttr: Boolean = false
