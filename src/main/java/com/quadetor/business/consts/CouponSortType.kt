/*
 * An interface whose companion object declares no constants.
 */
package com.quadetor.business.consts

interface CouponSortType {
    companion object{
    }
}
