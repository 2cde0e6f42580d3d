/*
 * Holds points-exchange page state: a load-success flag kept in MMKV and an in-memory current
 * points count.
 */
package com.quadetor.business.component.ui.vip

import com.quadetor.base.storage.MMKVs

/**
 * 是否加载积分兑换页面数据成功
 */
var isConvertPointsSuccess: Boolean = MMKVs.instance.getBoolean("LOAD_CONVERT_POINTS_SUCCESS", false)
    set(value) {
        // The backing field is updated first, so reads stay in memory and MMKV is only written to.
        field = value
        MMKVs.instance.putBoolean("LOAD_CONVERT_POINTS_SUCCESS", value)
    }

var currentPoints: Int? = 0
