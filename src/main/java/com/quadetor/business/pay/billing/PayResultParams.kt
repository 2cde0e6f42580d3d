/*
 * Bundles a purchase outcome with its context (entry source, optional book and chapter, and SKU)
 * into a Parcelable that Android components can pass along. newBuilder runs the caller's block on
 * a fresh Builder, then builds the result.
 */
package com.quadetor.business.pay.billing

import android.os.Parcelable
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import kotlinx.parcelize.Parcelize

@Parcelize
class PayResultParams(
        val from: String,
        val book: BookDetail?,
        val chapter: BookChapter?,
        val skuConfig: Sku,
        val payResult: PayResult,
        val secondFrom: String?,
) : Parcelable {

    companion object {
        fun newBuilder(block: Builder.() -> Unit): PayResultParams {
            return Builder().also(block).build()
        }
    }

    class Builder {
        var book: BookDetail? = null
        var chapter: BookChapter? = null
        /**
         * Both lateinit fields must be assigned in the block, or build throws
         * UninitializedPropertyAccessException.
         */
        lateinit var skuConfig: Sku
        lateinit var payResult: PayResult
        var from: String = ""
        /**
         * Defaults to an empty string, so it is null only when the caller assigns null.
         */
        var secondFrom: String? = ""

        fun build(): PayResultParams {
            return PayResultParams(
                    from = from,
                    book = book,
                    chapter = chapter,
                    skuConfig = skuConfig,
                    payResult = payResult,
                    secondFrom = secondFrom,
            )
        }
    }

    override fun toString(): String {
        return "PayResultParams(from='$from', book=$book, chapter=$chapter, skuConfig=$skuConfig, payResult=$payResult, secondFrom=$secondFrom)"
    }

}
