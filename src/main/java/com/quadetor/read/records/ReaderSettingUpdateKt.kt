/*
 * Persists whether the reader follows the system brightness, and picks the toggle's background,
 * icon and text colour resources from that flag, rechecked on each read.
 */
@file:JvmName("ReaderSettingUpdateKt")

package com.quadetor.read.records

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.quadetor.base.storage.MMKVs
import com.quadetor.read.R

/**
 * 是否启用系统亮度
 */
var isEnableSystemLight: Boolean = MMKVs.getBoolean(SYSTEM_LIGHT_KEY, true)
    set(value) {
        // The in-memory value changes first and is then written to MMKV. With nothing stored, the
        // flag starts as true.
        field = value
        MMKVs.putBoolean(SYSTEM_LIGHT_KEY, value)
    }

@get:DrawableRes
val systemLightBgColor: Int get() = if (isEnableSystemLight) {
    R.drawable.shape_bg_2ea8ed_20
} else {
    R.drawable.shape_bg_d8d8d8_20
}

@get:DrawableRes
val systemLightIcon: Int
    get() = if (isEnableSystemLight) {
        com.quadetor.business.R.drawable.ic_read_system_sel
    } else {
        com.quadetor.business.R.drawable.ic_read_system_nor
    }

@get:ColorRes
val systemLightTextColor: Int
    get() =
        if (isEnableSystemLight) {
            R.color.color_F8F8FA
        } else {
            R.color.color_B3252B37
        }
