/*
 * Carries the settings for one payment attempt as a Parcelable, so they can be passed through an
 * Intent or Bundle. Callers fill a Builder inside the newBuilder lambda, and build then copies its
 * fields into the constructor.
 */
package com.quadetor.business.pay.billing

import android.os.Parcel
import android.os.Parcelable

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku

import kotlinx.parcelize.Parcelize

/**
 * 支付参数
 */
@Parcelize
class PaymentParams(
    val from: String,
    val skuConfig: Sku,
    val book: BookDetail?,
    val chapter: BookChapter?,
    val extraFrom: String?,
    /**
     * 是否来自推荐支付流程
     */
    val isFromRecommendPay: Boolean,
    val canUseCoupon: Boolean,
) : Parcelable {
    /**
     * Prints all seven constructor properties, so it needs updating whenever a property is added.
     */
    override fun toString(): String {
        return "PaymentParams(from='$from', skuConfig=$skuConfig, book=$book, chapter=$chapter, extraFrom=$extraFrom, isFromRecommendPay=$isFromRecommendPay, canUseCoupon=$canUseCoupon)"
    }

    companion object {
        fun newBuilder(builder: PaymentParams.Builder.() -> Unit) = PaymentParams.Builder().apply(builder).build()
    }

    class Builder {
        var from: String = ""
        /**
         * Must be assigned before build; otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var skuConfig: Sku
        var book: BookDetail? = null
        var chapter: BookChapter? = null
        var extraFrom: String? = null
        var isFromRecommendPay: Boolean = false
        /**
         * Coupons stay allowed unless the caller turns them off, and from defaults to an empty
         * string.
         */
        var canUseCoupon: Boolean = true

        fun build(): PaymentParams {
            return PaymentParams(from, skuConfig, book, chapter, extraFrom, isFromRecommendPay, canUseCoupon)
        }
    }
}
