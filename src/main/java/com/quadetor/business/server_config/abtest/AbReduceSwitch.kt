/*
 * Keeps a persisted A/B user type and applies it in two steps: parseReduceSwitch stages a type
 * when this device's id is listed, and setReduceSwitchUserType later stores the staged type and
 * reports it as a user property.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/**
 * Read from storage once and lowercased at load; the setter writes the value to storage exactly as
 * given.
 */
@Volatile
var userStyleReduceSwitch: String = MMKVs.getString("USER_STYLE_AB_REDUCE_SWITCH", ABCommonUserType.A.uid).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE_AB_REDUCE_SWITCH", value)
    }

/**
 *  无免费章节打点 切换插屏广告
 *  临时缓存
 */
@Volatile
private var pendingUserType: String = ""

val isNewFlowReduceSwitch: Boolean
    get() = userStyleReduceSwitch.equals(ABCommonUserType.B.uid)

fun parseReduceSwitch(userType: String, deviceLastId: String? = "", deviceLastIds: String? = "", tip: String) {
    //根据ID判断B还是非B用户类型
    val idList = deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }

    // Example: deviceLastIds "3, 7，9" splits on both comma forms to [3, 7, 9], so deviceLastId "7"
    // stages B or A; an unlisted id or a null list leaves the staged value unchanged.
    if (deviceLastId != null && idList?.contains(deviceLastId) == true) pendingUserType =
        if (userType.lowercase() == ABCommonUserType.B.uid) ABCommonUserType.B.uid else ABCommonUserType.A.uid

    logD("无免费章节切换插屏广告:$pendingUserType", "AB测试全局通用配置管理类")

}

fun setReduceSwitchUserType() {
    // Nothing changes unless parseReduceSwitch has already staged a type.
    if (pendingUserType.isNotEmpty()) {
        userStyleReduceSwitch = pendingUserType
        ThinkingManager.updateUserSetOnce("ab_reduce_switch", userStyleReduceSwitch)
    }
}
