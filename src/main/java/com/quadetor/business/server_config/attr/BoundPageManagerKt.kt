/*
 * Keeps the user's bound-page A/B label in memory and in MMKV (key "BOUND_PAGE_AB", default "A").
 * Two predicates turn the label into layout decisions.
 */
@file:JvmName("BoundPageManagerKt")

package com.quadetor.business.server_config.attr

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.attribution.userAttributionInfo

/**
 * 用户分配 A/B
 * 保存 A/B
 */
@Volatile
var boundPageUserType: String = MMKVs.getString("BOUND_PAGE_AB", "A")!!
    set(value) {
        field = value
        MMKVs.putString("BOUND_PAGE_AB", value)
    }

/**
 *  是否去除属性页
 */
fun hasRemoveAttrViewHeight(): Boolean {

    if (boundPageUserType == "B") {
        val userAttributionInfo = userAttributionInfo
        // For B users the result also depends on attribution; with no attribution info it is
        // false.
        return userAttributionInfo?.isTraditionalBuyer() == true
    }

    return false
}

fun isRemoveAttrView(): Boolean {
    return boundPageUserType == "B"
}
