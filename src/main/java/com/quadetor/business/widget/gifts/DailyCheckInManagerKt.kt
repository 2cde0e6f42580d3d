/*
 * Two flags kept in MMKV: each is read once when this file's class loads, and every assignment
 * updates the field and writes the value back under the same key.
 */
@file:JvmName("DailyCheckInManagerKt")

package com.quadetor.business.widget.gifts

import com.quadetor.base.storage.MMKVs

var finishAdCount: Int = MMKVs.getInt("GIFTS_FINISH_MORE_CHECK_IN_AD_COUNT", 0)
    set(value) {
        field = value
        MMKVs.putInt("GIFTS_FINISH_MORE_CHECK_IN_AD_COUNT", value)
    }

var showCheckInEveryDay: Boolean = MMKVs.getBoolean("SHOW_CHECK_IN_EVERY_DAY_DIALOG", false)
    set(value) {
        field = value
        MMKVs.putBoolean("SHOW_CHECK_IN_EVERY_DAY_DIALOG", value)
    }
