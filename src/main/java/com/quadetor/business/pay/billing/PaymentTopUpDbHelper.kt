/*
 * Keeps local order-coupon rows in AppDatabase. insertOrderCoupon stores one before payment, and
 * handleConsumedRecord deletes the row keyed by the purchase's order id.
 */
package com.quadetor.business.pay.billing

import com.android.billingclient.api.Purchase
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.OrderCouponEntity

/**
 * 本地订单记录（订单与优惠券），支付前写入，Google 确认或消耗后删除。
 */
object PaymentTopUpDbHelper {

    suspend fun insertOrderCoupon(entity: OrderCouponEntity) {
        AppDatabase.db.orderCouponDao().insert(entity)
    }

    suspend fun handleConsumedRecord(purchase: Purchase) {
        AppDatabase.db.orderCouponDao().delete(purchase.orderId.toString())
    }
}
