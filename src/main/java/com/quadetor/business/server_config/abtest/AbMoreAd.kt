/*
 * Keeps the "more ad" unlock test group and related ad settings in MMKV. The group follows a
 * two-step flow. parseMoreAd stores a pending group only for listed device ids, and
 * setMoreAdUserType commits it and reports it to analytics. isNewFlowMoreAd checks the committed
 * group. The other properties are plain MMKV-backed values: a show counter, flags for a repeat
 * show, a random config and the unlock-success display, plus an unlock config stored as JSON.
 */
package com.quadetor.business.server_config.abtest

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.repo.response.AdvertUnlockConfig
import com.quadetor.business.track.ThinkingManager

/**
 * Cached in memory after the first read; the setter updates both the cache and MMKV, with 0 when
 * nothing was saved yet.
 */
var moreAdShowNums =MMKVs.getInt("MORE_AD_SHOW_NUM_KEY",0)
    set(value) {
        field = value
        MMKVs.putInt("MORE_AD_SHOW_NUM_KEY",value)
    }

@Volatile
var userStyleMoreAd = MMKVs.getString("USER_STYLE_AB_MORE_AD",ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE_AB_MORE_AD",value)
    }
/**
 * 是否新看多个广告方案
 */
fun isNewFlowMoreAd(): Boolean {
    return userStyleMoreAd == ABCommonUserType.B.uid
}

//缓存一次数据
@Volatile
var pendingMoreAdStyle = ""
/**
 * 有再看一个广告
 */
fun parseMoreAd(userType:String,deviceLastId:String?="",deviceLastIds:String?="",tip:String,){
    // Entries are split on ASCII or full-width commas and trimmed; the device id must equal one
    // entry exactly.
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才记录分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        pendingMoreAdStyle=if(numeric==ABCommonUserType.B.uid){
            ABCommonUserType.B.uid
        }else{
            ABCommonUserType.A.uid
        }
    }
    logD("有再看一个广告:$pendingMoreAdStyle",tag = "AB测试全局通用配置管理类")
}
fun setMoreAdUserType(){
    // Commits only when a parse call matched; otherwise the saved group and analytics stay as they
    // were.
    if (pendingMoreAdStyle.isNotEmpty()){
        userStyleMoreAd = pendingMoreAdStyle
        ThinkingManager.updateUserSetOnce("ab_more_ad",userStyleMoreAd)
    }
}

/**
 * Has no backing field, so every read and write goes straight to MMKV, defaulting to false.
 */
var againMoreAdShow: Boolean
    get() = MMKVs.getBoolean("AGAIN_MORE_AD_SHOW_KEY",false)
    set(value) {
        MMKVs.putBoolean("AGAIN_MORE_AD_SHOW_KEY",value)
    }

//多广告解锁配置
var moreAdvertUnlockConfig: AdvertUnlockConfig?
    get() = GsonUtils.fromJson<AdvertUnlockConfig>(MMKVs.getString("MORE_ADVERT_UNLOCK_CONFIG_KEY"), object : TypeToken<AdvertUnlockConfig>() {}.type)
    set(value) {
        // Serialized with Gson on each write; the getter parses the saved string again on every
        // read, so callers get a fresh object each time.
        MMKVs.putString("MORE_ADVERT_UNLOCK_CONFIG_KEY",GsonUtils.toJson(value))
    }
var hasRandomMoreAdConfig: Boolean
    get() = MMKVs.getBoolean("RANDOM_ADVERT_UNLOCK_CONFIG_KEY",false)
    set(value) {
        MMKVs.putBoolean("RANDOM_ADVERT_UNLOCK_CONFIG_KEY",value)
    }

//解锁成功是否显示过
var unlockSuccessShow: Boolean
    get() = MMKVs.getBoolean("UNLOCK_SUCCESS_SHOW_KEY",false)
    set(value) {
        MMKVs.putBoolean("UNLOCK_SUCCESS_SHOW_KEY",value)
    }
