/*
 * Holds the anonymous login record and a few account flags as top-level properties, each read from
 * MMKV on first access and written back by its setter. Assigning userLoginInfo also updates
 * lastLoginUUIDCache by comparing the old and new uuid.
 */
package com.quadetor.business.login

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.consts.ANONYMOUS_LOGIN_UUID_CACHE
import com.quadetor.business.keepdata.AnonymousLoginBean

var userLoginInfo = MMKVs.instance.getString("ANONYMOUS_LOGIN_INFO")?.let { GsonUtils.fromJson(it, AnonymousLoginBean::class.java) }
    set(value) {
        val oldValue = field
        field = value
        // Assigning null only clears the in-memory value; the stored JSON stays, so isUserLoggedIn
        // still finds it.
        if (value != null) {
            // 如果原值为空，说明是第一次登录
            if (oldValue == null) {
                lastLoginUUIDCache = value.uuid
            } else if (oldValue.uuid != value.uuid) {
                // A changed uuid keeps any cached one: with cache "a", going from uuid "a" to "b"
                // leaves "a".
                if (lastLoginUUIDCache.isEmpty()) lastLoginUUIDCache = value.uuid
            } else {
                // Assigning the same uuid again empties the cache.
                lastLoginUUIDCache = ""
            }
            MMKVs.instance.putString("ANONYMOUS_LOGIN_INFO", GsonUtils.toJson(value))
        }
    }
var lastLoginUUIDCache: String = MMKVs.instance.getString(ANONYMOUS_LOGIN_UUID_CACHE)
    set(value) {
        field = value
        MMKVs.instance.putString(ANONYMOUS_LOGIN_UUID_CACHE, value)
    }
// 用户账户创建时间
var userCreateTime : Long = MMKVs.instance.getLong("USER_CREATE_TIME")
    set(value) {
        field = value
        MMKVs.instance.putLong("USER_CREATE_TIME", value)
    }
// 记录Google ad id
var googleAdId : String? = MMKVs.instance.getString("AD_ID")
    set(value) {
        field = value
        MMKVs.instance.putString("AD_ID", value)
    }
// 获取账号删除状态，true代表已申请注销，false代表未申请注销
var deleteAccountState : Boolean = MMKVs.instance.getBoolean("DELETE_ACCOUNT_STATUS", false)
    set(value) {
        field = value
        MMKVs.instance.putBoolean("DELETE_ACCOUNT_STATUS", value)
    }

/**
 * Parses the stored JSON directly, so the result does not depend on userLoginInfo's in-memory
 * value.
 */
fun isUserLoggedIn() = MMKVs.instance.getString("ANONYMOUS_LOGIN_INFO")?.let { GsonUtils.fromJson(it, AnonymousLoginBean::class.java) } != null
