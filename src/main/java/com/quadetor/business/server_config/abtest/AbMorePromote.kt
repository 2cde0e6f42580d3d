/*
 * Stores the device's A/B group for the new multi-book connection page in MMKV. Unlike the
 * pending-then-commit tests, parseMorePromote writes the group and reports it to analytics
 * straight away when the device id is in the server list. isNewFlowMorePromote reads the saved
 * value.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * 新多本衔接页
 */
@Volatile
var userStyleMorePromote = MMKVs.getString("USER_STYLE_AB_MORE_PROMOTE",ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE_AB_MORE_PROMOTE",value)
    }
/**
 * 新多本衔接页
 */
fun isNewFlowMorePromote(): Boolean {
    return userStyleMorePromote == ABCommonUserType.B.uid
}
/**
 * 新多本衔接页
 */
fun parseMorePromote(userType:String,
                     deviceLastId:String?="",
                     deviceLastIds:String?="",
                     tip:String,){
    // Accepts ASCII or full-width commas with surrounding spaces; a null id or list leaves the
    // group unchanged.
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才更新分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        val newType = if(numeric==ABCommonUserType.B.uid){
            ABCommonUserType.B.uid
        }else{
            ABCommonUserType.A.uid
        }
        // Saved right away through the setter, with no pending step; any value other than B
        // becomes A.
        userStyleMorePromote = newType
        ThinkingManager.updateUserSetOnce("ab_more_promote",userStyleMorePromote)
    }
    logD("新多本衔接页:$userStyleMorePromote",tag = "AB测试全局通用配置管理类")
}
