/*
 * Holds one payment's order, SKU, amount, type and optional contact data; newBuilder applies a
 * lambda to a fresh Builder of mutable defaults, then build copies them in and turns the integer
 * amount into text.
 */
package com.brinelin.novel.event

import com.brinelin.novel.keep.PaymentType
import com.brinelin.novel.keep.PaymentUploadStyle

data class PaymentParams(
    val orderId: String, // 订单号
    val skuId: String,
    val amount: String,
    val type: PaymentType,
    val currency: String = "USD",
    val email: String? = null,
    val fbid: String? = null,
    val userPayExtraInfo: UserPayExtraInfo? = null,
) {

    /**
     * True only when extra info exists and its style is NormalPayment; a null userPayExtraInfo
     * gives false.
     */
    fun isNormalPayment(): Boolean {
        return userPayExtraInfo?.style == PaymentUploadStyle.NormalPayment
    }

    companion object {

        const val DEFAULT_INT = 0

        fun newBuilder(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {

        var orderId = ""

        var skuId = ""

        /**
         * Kept as an Int; build stringifies it, so the default 0 becomes "0".
         */
        var amount = DEFAULT_INT

        var type: PaymentType = PaymentType.NONE

        var currency: String = "USD"

        var email: String? = null

        var fbid: String? = null

        var userPayExtraInfo: UserPayExtraInfo? = null

        fun build() = PaymentParams(orderId, skuId, amount.toString(), type, currency, email, fbid, userPayExtraInfo)
    }
}
