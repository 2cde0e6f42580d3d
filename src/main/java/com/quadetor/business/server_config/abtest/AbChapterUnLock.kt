/*
 * Picks the chapter-unlock card style in the same two steps. A matching device tail number sets a
 * pending style, and setReadChapterUnLockStyle persists it under AB_CHAPTER_UNLOCK_KEY and reports
 * it. Without a stored value the style is "b".
 */
package com.quadetor.business.server_config.abtest

import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.track.ThinkingManager

/** 解锁卡章样式 */

@Volatile
private var pendingChapterUnlockStyle = ""

@Volatile
private var chapterUnlockStyle = MMKVs.getString(
    "AB_CHAPTER_UNLOCK_KEY",
    ABCommonUserType.B.uid
).lowercase()

/** 解锁卡章样式: "a" 或 "b" */
fun getReadChapterUnLock(): String {
    return chapterUnlockStyle
}

/** 是否A样式 */
fun isReadChapterUnLockA(): Boolean {
    return chapterUnlockStyle == ABCommonUserType.A.uid
}

/** 解锁卡章样式 随机结果 (需要用户进入阅读页才算最终结果) */
fun parseReadChapterUnLockStyle(userType: String, deviceLastId: String? = "", deviceLastIds: String? = "", tip: String) {
    val device = deviceLastId
    val lastIds = deviceLastIds?.split("[,，]".toRegex())?.map { it.trim() }?.toList()
    // 匹配到设备尾号
    if (device != null && lastIds != null && lastIds.contains(device)) {
        // Here "a" in any case is the special value; any other userType maps to "b", the same as
        // the default.
        pendingChapterUnlockStyle = if (userType.lowercase() == ABCommonUserType.A.uid) {
            ABCommonUserType.A.uid
        } else {
            ABCommonUserType.B.uid
        }
    }

    // 随机结果 (注意:并不是最终结果),(最终结果需要进入过阅读页才真正执行)
    logD("[解锁卡章样式] 随机结果：${pendingChapterUnlockStyle} (非最终结果，具体类型需要用户至少进入阅读才算) ", "AB测试全局通用配置管理类")
}

/** key: AB_CHAPTER_UNLOCK_KEY value:"a" "b" */
fun setReadChapterUnLock(value: String) {
    chapterUnlockStyle = value
    MMKVs.putString("AB_CHAPTER_UNLOCK_KEY", value)
}

fun setReadChapterUnLockStyle() {
    /** 是否进入过阅读页,是:则执行结果 */
    if (pendingChapterUnlockStyle.isNotEmpty()){
        setReadChapterUnLock(pendingChapterUnlockStyle)
        // chapter_unlock_ab:"a","b"
        val chapterUnlockAB = getReadChapterUnLock()
        ThinkingManager.updateUserSetOnce("chapter_unlock_ab", chapterUnlockAB)
        logD("[解锁卡章样式] (最终结果)进入阅读页上报数数打点 ：chapter_unlock_ab = $chapterUnlockAB ", "AB测试全局通用配置管理类")
    }
}
