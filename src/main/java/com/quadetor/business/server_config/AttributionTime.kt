/*
 * The attribution finish time is read from MMKV once at load, and every assignment updates both
 * memory and storage.
 */
package com.quadetor.business.server_config

import com.quadetor.base.storage.MMKVs

/**
 * 客户端归因完成的时间（毫秒）；0 或 -1 表示还没有完成。
 */
var finishAttributionTime: Long = MMKVs.getLong("FINISH_ATTRIBUTION_TIME", 0L)
    set(value) {
        field = value
        MMKVs.putLong("FINISH_ATTRIBUTION_TIME", value)
    }
