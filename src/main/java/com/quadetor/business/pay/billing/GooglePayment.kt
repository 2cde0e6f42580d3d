package com.quadetor.business.pay.billing

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.getDollar
import com.quadetor.business.track.ThinkingManager

import org.json.JSONException
import org.json.JSONObject

/**
 * The exception is declared for Java callers. Any JSONException raised by put propagates, and
 * nothing is tracked.
 */
@Throws(JSONException::class)
fun trackPaymentAfterServer(
    purchaseFrom: String, orderId: String,
    payResult: PayResult,
    book: BookDetail?, chapter: BookChapter?
) {
    val json = JSONObject()
    json.put("from", purchaseFrom)
    book?.let {
        json.put("book_id", it.bookId)
        json.put("book_lang", getCurrentLocalLanguageOrSystem())
        json.put("book_name", it.bookName)
        json.put("book_version", it.versionName)
        json.put("book_pub", it.bookSource)
        json.put("book_sub", it.bookSubSource)
    }
    // A null chapter gives the string "null", because Kotlin's toString on a null receiver returns
    // it. The key is therefore always present.
    json.put("book_chapter", chapter?.chapterNo.toString())
    json.put("charge_sku", payResult.skuId)
    json.put("charge_coins", payResult.coinQuantity)
    json.put("charge_bonus", payResult.bonusQuantity)
    json.put("charge_amount", payResult.amount.getDollar())
    json.put("order_id", orderId)
    ThinkingManager.track("topup_after_server", json)
}
