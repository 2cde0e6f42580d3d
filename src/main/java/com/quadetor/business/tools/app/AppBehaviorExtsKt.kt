/*
 * Keeps first-launch flags and the first-entry time in MMKV; each getter falls back to a default,
 * so a fresh install reads true, or 0 for the time.
 */
package com.quadetor.business.tools.app

import com.quadetor.base.storage.MMKVs

 /**
  * 是否是首次启动
  * */
var isFirstEnterApp: Boolean
    get() = MMKVs.getBoolean("FIRST_ENTER", true)
    set(value) {
        MMKVs.putBoolean("FIRST_ENTER", value)
    }


/**
 * 是否是首次播放动画
 * */
var isFirstPlayAnim: Boolean
    get() = MMKVs.getBoolean("FIRST_PLAY_ANIM", true)
    set(value) {
        MMKVs.putBoolean("FIRST_PLAY_ANIM", value)
    }

/**
 * 是否是第一次进入首页
 * */
val isLauncherFirstEnterApp: Boolean
    get() = MMKVs.getBoolean("FIRST_ENTER_LAUNCHER", true).also {
        // Reading also clears the stored flag, so only the first read per install returns true.
        MMKVs.putBoolean("FIRST_ENTER_LAUNCHER", false)
    }

var firstEnterTime: Long = MMKVs.getLong("FIRST_ENTER_TIME", 0L)
    set(value) {
        // The in-memory value always updates, so after later writes it can differ from the stored
        // time.
        field = value
        // 只持久化第一次写入的时间
        if (MMKVs.getLong("FIRST_ENTER_TIME", 0L) == 0L) {
            MMKVs.putLong("FIRST_ENTER_TIME", value)
        }
    }
