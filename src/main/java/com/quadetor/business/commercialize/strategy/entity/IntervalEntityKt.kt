/*
 * Maps each AdType to the lowercase key used in interval configuration strings, reusing the
 * constants declared on IntervalEntity, so that AdInterval lookups and adType substring checks
 * compare like with like.
 */
@file:JvmName("IntervalEntityKt")

package com.quadetor.business.commercialize.strategy.entity

import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity.Companion.AD_INTERVAL_APP_BANNER
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity.Companion.AD_INTERVAL_APP_INTER
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity.Companion.AD_INTERVAL_APP_NATIVE
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity.Companion.AD_INTERVAL_APP_OPEN
import com.quadetor.business.commercialize.strategy.entity.IntervalEntity.Companion.AD_INTERVAL_APP_REWARD

fun AdType.strategyAlias(): String {
    return when (this@strategyAlias) {
        AdType.AppOpen -> AD_INTERVAL_APP_OPEN
        AdType.Interstitial -> AD_INTERVAL_APP_INTER
        AdType.Banner -> AD_INTERVAL_APP_BANNER
        AdType.Native -> AD_INTERVAL_APP_NATIVE
        // Both reward kinds share one key, so they match the same AdInterval and share its count
        // and last show time; unlisted types map to an empty string.
        AdType.Reward, AdType.RewardInter -> AD_INTERVAL_APP_REWARD
        else -> {
            ""
        }
    }
}
