/*
 * Binds an OrderCouponEntity to a five-column INSERT OR REPLACE on bt_order_coupon_tb, so a row
 * that conflicts with an existing key replaces the old row instead of failing.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.OrderCouponEntity

public class OrderCouponInsertAdapter : EntityInsertAdapter<OrderCouponEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bt_order_coupon_tb` (`orderId`,`isSub`,`couponId`,`couponType`,`quantity`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: OrderCouponEntity) {
    statement.bindText(1, entity.orderId)
    // SQLite has no boolean type, so the flag is stored as 1 or 0; getEntity reads any nonzero
    // value back as true.
    val _tmp: Int = if (entity.isSub) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmpCouponId: Long? = entity.couponId
    // Each nullable field binds SQL NULL explicitly.
    if (_tmpCouponId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCouponId)
    }
    val _tmpCouponType: String? = entity.couponType
    if (_tmpCouponType == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCouponType)
    }
    val _tmpQuantity: Double? = entity.quantity
    if (_tmpQuantity == null) {
      statement.bindNull(5)
    } else {
      statement.bindDouble(5, _tmpQuantity)
    }
  }
}
