/*
 * Implements OrderCouponDao against the bt_order_coupon_tb table by running SQLite statements
 * through Room's connection helpers. Writes go through performSuspending inside a write
 * transaction, and reads use a read-only connection. Each query prepares a statement, binds
 * arguments by 1-based position, steps it, and closes it in a finally block so that a thrown error
 * still releases it. Inserts are handed to OrderCouponInsertAdapter, and result rows map back to
 * OrderCouponEntity, with SQL NULL becoming Kotlin null for the three optional columns.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.OrderCouponEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public class OrderCouponDao_Impl(
  __db: RoomDatabase,
) : OrderCouponDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert; it holds the INSERT OR REPLACE text and the
   * column binding order.
   */
  private val __insertAdapterOfOrderCouponEntity: EntityInsertAdapter<OrderCouponEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfOrderCouponEntity = OrderCouponInsertAdapter()
  }

  /**
   * The flags mean not read-only and in a transaction, so the insert commits or rolls back as one
   * unit.
   */
  public override suspend fun insert(entity: OrderCouponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfOrderCouponEntity.insert(_connection, entity)
  }

  /**
   * Returns null when no row has this orderId; if several rows match, only the first one stepped
   * is returned.
   */
  public override suspend fun getEntity(orderId: String): OrderCouponEntity? {
    val _sql: String = "select * from bt_order_coupon_tb where orderId=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        // Columns of the SELECT * result are looked up by name and throw if one is missing, so the
        // table must keep all five columns the entity needs.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsSub: Int = getColumnIndexOrThrow(_stmt, "isSub")
        val _columnIndexOfCouponId: Int = getColumnIndexOrThrow(_stmt, "couponId")
        val _columnIndexOfCouponType: Int = getColumnIndexOrThrow(_stmt, "couponType")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _result: OrderCouponEntity?
        if (_stmt.step()) {
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsSub: Boolean
          val _tmp: Int
          // isSub is stored as an integer and any nonzero value reads as true: 0 gives false,
          // while 1 or 2 give true.
          _tmp = _stmt.getLong(_columnIndexOfIsSub).toInt()
          _tmpIsSub = _tmp != 0
          val _tmpCouponId: Long?
          if (_stmt.isNull(_columnIndexOfCouponId)) {
            _tmpCouponId = null
          } else {
            _tmpCouponId = _stmt.getLong(_columnIndexOfCouponId)
          }
          val _tmpCouponType: String?
          if (_stmt.isNull(_columnIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _stmt.getText(_columnIndexOfCouponType)
          }
          val _tmpQuantity: Double?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          }
          _result = OrderCouponEntity(_tmpOrderId,_tmpIsSub,_tmpCouponId,_tmpCouponType,_tmpQuantity)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with this orderId; no match is not an error and changes nothing.
   */
  public override suspend fun delete(orderId: String) {
    val _sql: String = "delete from bt_order_coupon_tb where orderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN clause with one placeholder per id before the transaction starts, so three ids
   * give "in (?,?,?)" bound in list order from index 1; an empty list gives an empty IN list.
   */
  public override suspend fun delete(orderId: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from bt_order_coupon_tb where orderId in (")
    val _inputSize: Int = orderId.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in orderId) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collects couponId from every row and drops NULLs, so the result can be shorter than the table:
   * rows holding 5, NULL and 7 give [5, 7]. Duplicates are kept, and the order is whatever SQLite
   * returns.
   */
  public override suspend fun getCouponIds(): List<Long> {
    val _sql: String = "select couponId from bt_order_coupon_tb"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long?
          if (_stmt.isNull(0)) {
            _item = null
          } else {
            _item = _stmt.getLong(0)
          }
          if (_item != null) {
            _result.add(_item)
          }
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in a write transaction; on an empty table it does nothing.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "delete from bt_order_coupon_tb"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a String, Long, Double or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
