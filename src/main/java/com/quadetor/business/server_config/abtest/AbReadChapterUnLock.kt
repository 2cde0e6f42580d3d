/*
 * Holds the chapter lock and unlock test group in MMKV, defaulting to B rather than A.
 * parseReadChapterUnlockStyle records a pending group for listed devices. setReadChapterUnlockType
 * commits it and reports it to analytics. isReadChapterUnlockA checks the committed value.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * 阅读章节锁定及消耗使用
 */
@Volatile
var readChapterUnlockStyle= MMKVs.getString("UNLOCK_CHAPTER_STYLE",ABCommonUserType.B.uid).lowercase()
    set(value) {
        field=value
        MMKVs.putString("UNLOCK_CHAPTER_STYLE",value)
    }

@Volatile
var pendingReadChapterUnlockStyle = ""
fun isReadChapterUnlockA():Boolean{
    return readChapterUnlockStyle== ABCommonUserType.A.uid
}
fun parseReadChapterUnlockStyle(userType:String,deviceLastId:String?="",deviceLastIds:String?="",tip:String){
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才记录分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        // Here A is the special case: only an exact A maps to A, and everything else, unknown
        // values included, maps to B.
        pendingReadChapterUnlockStyle=if(numeric==ABCommonUserType.A.uid){
            ABCommonUserType.A.uid
        }else{
            ABCommonUserType.B.uid
        }
    }
    logD("卡章页类型数据:$pendingReadChapterUnlockStyle",tag = "AB测试全局通用配置管理类")
}

fun setReadChapterUnlockType(){
    // Commits only after a matching parse; otherwise the saved group, which may still be the
    // default B, stays in place.
    if (pendingReadChapterUnlockStyle.isNotEmpty()){
        readChapterUnlockStyle=pendingReadChapterUnlockStyle
        ThinkingManager.updateUserSetOnce("unlock_ab",readChapterUnlockStyle)
    }
}
