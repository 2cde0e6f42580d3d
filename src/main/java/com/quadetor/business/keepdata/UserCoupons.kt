/*
 * Holds one page of user coupons with its page number, page size and overall total.
 */
package com.quadetor.business.keepdata

import com.quadetor.business.keepdata.gifts.UserCoupon

/**
 * The coupon list may be null, so readers must handle a missing list.
 */
data class UserCoupons(
    val list: List<UserCoupon>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Long
)
