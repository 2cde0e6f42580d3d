/*
 * Holds the reading-page native stay test group in MMKV. parseReadNativeStayStyle picks a pending
 * group for listed devices. setReadNativeStayStyle commits it and reports it to analytics, and its
 * log describes that step as happening on entering the reading page. isReadNativeStayStyleB reads
 * the committed value, so it stays at the saved or default group until set runs.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * 阅读页原生停留测试
 */
@Volatile
var readNativeStay = MMKVs.getString("AB_NATIVE_STAY_KEY",ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("AB_NATIVE_STAY_KEY",value)
    }
@Volatile
var pendingReadNativeStayStyle = ""

fun isReadNativeStayStyleB():Boolean{
    return readNativeStay == ABCommonUserType.B.uid
}
fun parseReadNativeStayStyle(userType:String,deviceLastId:String?="",deviceLastIds:String?="",tip:String){
    val pendingIds=deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }
    //设备id在名单中时才记录分组
    if(deviceLastId!=null&&pendingIds!=null&&pendingIds.contains(deviceLastId)){
        val numeric=userType.lowercase()
        // Only B maps to B; any other type string falls back to A.
        pendingReadNativeStayStyle=if(numeric== ABCommonUserType.B.uid){
            ABCommonUserType.B.uid
        }else{
            ABCommonUserType.A.uid
        }
    }
    logD("[阅读页原生停留测试样式] 随机结果：$readNativeStay (非最终结果，具体类型需要用户至少进入阅读才算) ",tag = "AB测试全局通用配置管理类")
}

fun setReadNativeStayStyle(){
    // Skipped when no parse matched, so an unlisted device keeps its saved group and sends no
    // analytics property.
    if (pendingReadNativeStayStyle.isNotEmpty()){
        readNativeStay = pendingReadNativeStayStyle
        ThinkingManager.updateUserSetOnce("native_stay_ab",readNativeStay)
        logD("[阅读页原生停留测试样式] (最终结果)进入阅读页上报数数打点 ：native_stay_ab = $readNativeStay ",tag = "AB测试全局通用配置管理类")
    }
}
