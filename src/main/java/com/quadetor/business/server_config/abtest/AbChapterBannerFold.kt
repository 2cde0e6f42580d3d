/*
 * Picks the reading-page stacked-banner style in two steps. parseReadFoldBannerStyle sets a
 * pending "a" or "b" when the device tail number is in the row's list. setReadFoldBannerStyle
 * later persists that value to MMKV and reports it, but only on devices above Android 8 that pass
 * the memory check. Readers get the persisted value, lowercased, and "a" by default.
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.utils.SystemFunUtils
import com.quadetor.business.utils.full.AndroidVersionUtils

/** 阅读页叠加Banner */

@Volatile
private var pendingChapterBannerStyle: String = ""

@Volatile
private var chapterBannerStyle: String = MMKVs.getString(
    "CHAPTER_BANNER_AB_STYLE",
    ABCommonUserType.A.uid
).lowercase()

/** 阅读页折叠类型 */
fun getReadChapterBannerFoldStyle(): String {
    return chapterBannerStyle
}

/** 阅读页叠加Banner(B样式) */
fun isReadChapterBannerFoldB(): Boolean {
    return chapterBannerStyle == ABCommonUserType.B.uid
}

/** 阅读页叠加Banner 随机结果 (需要用户进入阅读页才算最终结果) */
fun parseReadFoldBannerStyle(userType: String, deviceLastId: String? = "", deviceLastIds: String? = "", tip: String) {
    val device = deviceLastId
    // For example, deviceLastId "7" and deviceLastIds "3,7，9" match; userType "B" then gives "b"
    // and anything else gives "a". With no match or a null list, the pending value stays as it
    // was.
    val lastIds = deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }?.toList()
    // 匹配到设备尾号
    if (device != null && lastIds != null && lastIds.contains(device)) {
        pendingChapterBannerStyle = if (userType.lowercase() == ABCommonUserType.B.uid) {
            ABCommonUserType.B.uid
        } else {
            ABCommonUserType.A.uid
        }
    }

    // 随机结果 (注意:并不是最终结果),(最终结果需要进入过阅读页才真正执行)
    logD("[阅读页叠加Banner] 随机结果：${pendingChapterBannerStyle} (非最终结果，具体类型需要用户至少进入阅读才算) ", "AB测试全局通用配置管理类")
}

fun setReadChapterBannerFoldStyle(value: String) {
    // Stored exactly as given; lowercasing happens only when the stored value is loaded into
    // chapterBannerStyle.
    chapterBannerStyle = value
    MMKVs.putString("CHAPTER_BANNER_AB_STYLE", value)
}

fun setReadFoldBannerStyle() {
    // 低内存手机1.5G
    val device15G = SystemFunUtils.getTotalMemoryFromProc(1.5)
    val is8Below = AndroidVersionUtils.isAndroid8OrBelow()
    /** 是否进入过阅读页,是:则执行结果 */
    if (pendingChapterBannerStyle.isNotEmpty() && is8Below.not() && device15G.not()) {
        setReadChapterBannerFoldStyle(pendingChapterBannerStyle)
        // chapter_banner_ab:”a“,”b“
        val chapterBannerAB = getReadChapterBannerFoldStyle()
        ThinkingManager.updateUserSetOnce("chapter_banner_ab", chapterBannerAB)
        logD("[阅读页叠加Banner] (最终结果)进入阅读页上报数数打点 ：chapter_banner_ab = $chapterBannerAB ", "AB测试全局通用配置管理类")
    }
}
