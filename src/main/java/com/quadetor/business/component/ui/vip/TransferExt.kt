/*
 * Keeps the exchange points quantity and reward name as top-level properties loaded from MMKV,
 * defaulting to 10000 and "1-day premium". Every assignment is written back.
 */
package com.quadetor.business.component.ui.vip

import com.quadetor.base.storage.MMKVs

/**
 * 兑换积分的数量
 */
var pointsQuantity: Int = MMKVs.instance.getInt("POINTS_QUANTITY_KEY", 10000)
    set(value) {
        field = value
        MMKVs.instance.putInt("POINTS_QUANTITY_KEY", value)
    }

/**
 * 兑换奖励的名称
 */
var redeemRewardName: String = MMKVs.instance.getString("REDEEM_REWARD_NAME_KEY", "1-day premium")
    set(value) {
        field = value
        MMKVs.instance.putString("REDEEM_REWARD_NAME_KEY", value)
    }
