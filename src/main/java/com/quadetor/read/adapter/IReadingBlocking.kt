/*
 * Declares seven refresh callbacks with no default bodies, so each implementer must supply all of
 * them; two take nullable sparse arrays keyed by int.
 */
package com.quadetor.read.adapter

import android.util.SparseArray
import android.util.SparseLongArray

/**
 * 阅读页拦截页面
 */
interface IReadingBlocking {
    fun refreshUserInfo()

    fun refreshSkuCouponBonus(couponBonus: SparseArray<Float>?)

    fun refreshCouponExpiring()

    fun refreshSku()

    fun refreshAuto()

    fun refreshCouponCount()

    fun refreshCouponExpireTime(couponExpireTime: SparseLongArray?)
}
