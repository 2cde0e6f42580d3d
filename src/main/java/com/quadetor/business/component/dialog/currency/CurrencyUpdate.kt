/*
 * Holds a flag persisted in MMKV, defaulting to true when unset; each assignment updates memory
 * and storage.
 */
package com.quadetor.business.component.dialog.currency

import com.quadetor.base.storage.MMKVs

/**积分兑换弹窗*/
private const val OLD_USER_CURRENCY_UPDATE = "OLD_USER_CURRENCY_UPDATE"
var needUpdatePoint: Boolean = MMKVs.getBoolean(OLD_USER_CURRENCY_UPDATE,true)
    set(value) {
        field = value
        MMKVs.putBoolean(OLD_USER_CURRENCY_UPDATE, value)
    }
