/*
 * Keeps three persisted boolean flags, each stored in MMKV under its own key. Each value is read
 * from MMKV once, defaulting to false, when the properties are first initialized; later reads
 * return the in-memory field, and every assignment updates the field and writes through to MMKV.
 */
package com.quadetor.business.server_config.user

import com.quadetor.base.storage.MMKVs

private const val KEY_BUYER_USER_TYPE_CHANGE = "BUYER_USER_TYPE_CHANGE_198"

private const val KEY_BUYER_USER_TYPE_CHANGE_203 = "BUYER_USER_TYPE_CHANGE_203"

private const val KEY_BUYER_USER_TYPE_CHANGE_203_ORGANIC = "BUYER_USER_TYPE_CHANGE_203_ORGANIC"

/**
 * 读取时取 MMKV 中的值，写入时同步保存到 MMKV
 */
var buyerUserChangeRecord: Boolean = MMKVs.getBoolean(KEY_BUYER_USER_TYPE_CHANGE, false)
    set(value) {
        field = value
        MMKVs.putBoolean(KEY_BUYER_USER_TYPE_CHANGE, value)
    }
var buyerUserChangeRecord203: Boolean = MMKVs.getBoolean(KEY_BUYER_USER_TYPE_CHANGE_203, false)
    set(value) {
        field = value
        MMKVs.putBoolean(KEY_BUYER_USER_TYPE_CHANGE_203, value)
    }
var buyerUserChangeRecord203Organic: Boolean = MMKVs.getBoolean(KEY_BUYER_USER_TYPE_CHANGE_203_ORGANIC, false)
    set(value) {
        field = value
        MMKVs.putBoolean(KEY_BUYER_USER_TYPE_CHANGE_203_ORGANIC, value)
    }
