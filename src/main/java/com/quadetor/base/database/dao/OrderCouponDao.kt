/*
 * Stores order-to-coupon records in bt_order_coupon_tb, which are looked up and removed by
 * orderId.
 */
package com.quadetor.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quadetor.base.database.entity.OrderCouponEntity

@Dao
interface OrderCouponDao {

    @Query("DELETE FROM bt_order_coupon_tb")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites an existing row that has a conflicting key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OrderCouponEntity)

    /**
     * Returns null when no row has this orderId.
     */
    @Query("select * from bt_order_coupon_tb where orderId = :orderId")
    suspend fun getEntity(orderId: String): OrderCouponEntity?

    @Query("select couponId from bt_order_coupon_tb")
    suspend fun getCouponIds(): List<Long>

    @Query("delete from bt_order_coupon_tb where orderId = :orderId")
    suspend fun delete(orderId: String)

    /**
     * The list expands to one placeholder per element. An empty list deletes nothing.
     */
    @Query("delete from bt_order_coupon_tb where orderId in (:orderId)")
    suspend fun delete(orderId: List<String>)

}
