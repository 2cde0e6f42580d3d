/*
 * Stores the device's A/B group for the new single-book connection page in MMKV. parseOnePromote
 * saves and reports the group in one call, only for device ids found in the server list.
 * isNewFlowOnePromote checks the saved group against B.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * 新单本衔接页
 */
@Volatile
var userStyleOnePromote = MMKVs.getString("USER_STYLE_AB_ONE_PROMOTE",ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE_AB_ONE_PROMOTE",value)
    }
/**
 * 新单本衔接页
 */
fun isNewFlowOnePromote(): Boolean {
    return userStyleOnePromote == ABCommonUserType.B.uid
}
/**
 * 新单本衔接页
 */
fun parseOnePromote(userType:String,deviceLastId:String?="",deviceLastIds:String?="",tip:String,){
    // Splits on ASCII or full-width commas and trims, so spacing in the server list does not block
    // a match.
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才更新分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        val newType = if(numeric==ABCommonUserType.B.uid){
            ABCommonUserType.B.uid
        }else{
            ABCommonUserType.A.uid
        }
        // Any value other than B is saved as A, and the analytics user property is sent in the
        // same call.
        userStyleOnePromote = newType
        ThinkingManager.updateUserSetOnce("ab_one_promote",userStyleOnePromote)
    }
    logD("新单本衔接页:$userStyleOnePromote",tag = "AB测试全局通用配置管理类")
}
