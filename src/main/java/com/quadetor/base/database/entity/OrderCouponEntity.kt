/*
 * Room table holding one row per order ID, recording a sub flag and optional coupon details.
 */
package com.quadetor.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bt_order_coupon_tb")
data class OrderCouponEntity(
    @PrimaryKey val orderId: String,
    val isSub: Boolean,
    val couponId: Long? = null,
    val couponType: String? = null,
    val quantity: Double? = null
)
