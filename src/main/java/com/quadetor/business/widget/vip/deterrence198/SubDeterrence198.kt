/*
 * Mirrors the 170 state under separate MMKV keys for the 198 offer; getExpirationDate198 also
 * drives the countdown in SubsEnjoyLimitedTimeView.
 */
package com.quadetor.business.widget.vip.deterrence198

import com.quadetor.base.storage.MMKVs

/**
 * 是否展示过挽留
 */
var detainment198: Boolean = MMKVs.instance.getBoolean("DETAINMENT_SUBS_198", false)
    private set

// 优惠到期的时间
private var expirationDate198: Long = MMKVs.instance.getLong("DETAINMENT_EXPIRATION_DATE_198", 0)

/**
 * 获取优惠倒计时剩余时长（毫秒），已到期时先重置到期时间
 */
fun getExpirationDate198() = System.currentTimeMillis().let {
    // When now has passed the end, the window restarts 20 minutes ahead, so the returned remainder
    // is always positive.
    if (it >= expirationDate198) {
        parseExpirationDate198()
    }
    expirationDate198 - it
}

/**
 *  将到期时间重置为当前时间起 20 分钟后并保存
 */
fun parseExpirationDate198() {
    val tt = 60 * 20 * 1000L
    expirationDate198 = System.currentTimeMillis() + tt
    MMKVs.instance.putLong("DETAINMENT_EXPIRATION_DATE_198", expirationDate198)
}

fun setDetainment198(value: Boolean) {
    detainment198 = value
    MMKVs.instance.putBoolean("DETAINMENT_SUBS_198", value)
}
