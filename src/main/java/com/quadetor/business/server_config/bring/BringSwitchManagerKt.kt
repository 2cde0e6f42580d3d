/*
 * Holds two process-wide flags read from MMKV storage when first loaded; each setter updates the
 * in-memory value and writes it back under the same key, so the values survive restarts.
 */
package com.quadetor.business.server_config.bring

import com.quadetor.base.storage.MMKVs

/**
 * 提审开关 默认关闭
 */
@Volatile
var bringSwitch: Boolean  = MMKVs.getBoolean("BRING_SWITCH_STATE_KEY", false)
    set(value) {
        field = value
        MMKVs.putBoolean("BRING_SWITCH_STATE_KEY", value)
    }

/**
 * 阅读页折叠Banner位置关系，默认 true
 */
@Volatile
var foldBannerPosition: Boolean  = MMKVs.getBoolean("READ_FOLD_BANNER_POSITION_RELATION", true)
    set(value) {
        field = value
        MMKVs.putBoolean("READ_FOLD_BANNER_POSITION_RELATION", value)
    }
