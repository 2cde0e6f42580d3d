/*
 * Holds this device's A/B group for the folding-banner test, saved in MMKV so it survives
 * restarts. parseFolddingBanner only records a pending group, and only when the device id is in
 * the server's list. setFolddingBannerUserType then commits that pending group to the saved value
 * and reports it to analytics. isNewFlowFolddingBanner reads the committed value, so parse must
 * run before set for a new group to take effect.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * 有折叠banner
 */
@Volatile
var userStyleFolddingBanner = MMKVs.getString("USER_STYLE_AB_FOLDDING_BANNER",ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE_AB_FOLDDING_BANNER",value)
    }

//缓存一次数据
@Volatile
var pendingFolddingBannerStyle = ""
/**
 * 有折叠banner
 */
fun isNewFlowFolddingBanner(): Boolean {
    return userStyleFolddingBanner == ABCommonUserType.B.uid
}

/**
 * 有折叠banner
 */
fun parseFolddingBanner(userType:String,
                        deviceLastId:String?="",
                        deviceLastIds:String?="",
                        tip:String,){
    // Splits on ASCII or full-width commas and trims each entry, so "a1, b2，c3" gives [a1, b2, c3]
    // and id "b2" matches; a null list or null id skips the update.
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才记录分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        // Any type other than B, including unknown values, falls back to A.
        pendingFolddingBannerStyle=if(numeric==ABCommonUserType.B.uid){
            ABCommonUserType.B.uid
        }else{
            ABCommonUserType.A.uid
        }
    }
    logD("有折叠banner:$pendingFolddingBannerStyle",tag = "AB测试全局通用配置管理类")
}
fun setFolddingBannerUserType(){
    // Empty means no parse call matched this device, so the saved group and analytics stay
    // untouched.
    if (pendingFolddingBannerStyle.isNotEmpty()){
        userStyleFolddingBanner = pendingFolddingBannerStyle
        ThinkingManager.updateUserSetOnce("ab_foldding_banner",userStyleFolddingBanner)
    }
}
