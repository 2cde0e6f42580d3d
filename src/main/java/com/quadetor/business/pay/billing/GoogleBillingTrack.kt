/*
 * Builds analytics payloads for the payment flow and sends each one through ThinkingManager.track.
 * The events cover a SKU tap, a top-up payment, a failed top-up or subscription, and a
 * subscription success. Each function copies fields from the payment parameters, the SKU, the book
 * and the chapter into a fresh JSONObject. Amounts are converted with the dollar extension. The
 * functions share no state, so they can be called in any order.
 */
package com.quadetor.business.pay.billing

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.dollar
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putBookInfoValid
import com.quadetor.business.track.putValid

import org.json.JSONObject

/**
 * org.json's put removes a key whose value is null, so without a book or chapter those keys are
 * left out of the event.
 */
fun uploadSkuClickCharge(params: PaymentParams) {
    val json = JSONObject().apply {
        put("from", params.from)
        put("book_name", params.book?.bookName)
        put("book_chapter", params.chapter?.chapterNo)
        put("book_id", params.book?.bookId)
        put("book_lang", getCurrentLocalLanguageOrSystem())
        put("charge_sku", params.skuConfig.skuId)
        put("charge_goldmark", params.skuConfig.coinsQuantity)
        put("charge_timint", params.skuConfig.bonusQuantity)
        put("charge_amount", params.skuConfig.amount.dollar)
    }
    ThinkingManager.track("charge", json)
}

/**
 * Sends only the order id. topupPay below sends to the same event name with full SKU and book
 * detail.
 */
fun uploadTopUpPaySuccessTrack(orderId: String?) {
    val json = JSONObject().apply { put("order_id", orderId) }
    ThinkingManager.track("topup_pay", json)
}

fun uploadTopUpFailedTrack(paymentParams: PaymentParams, reason: String) {
    val json = JSONObject()
    json.put("from", paymentParams.from)
    json.put("charge_fail_reason", reason)
    paymentParams.skuConfig.let {
        json.put("charge_sku", it.skuId)
        json.put("charge_coins", it.coinsQuantity)
        json.put("charge_bonus", it.bonusQuantity)
    }
    // Subscriptions and one-time top-ups share this payload but go to different event names.
    val trackName = if (paymentParams.skuConfig.isSubSku()) {
        "sub_fail"
    } else {
        "topup_fail"
    }
    // Book and chapter keys are added only when the parameters carry them. Here the chapter number
    // is sent as a string.
    paymentParams.book?.let {
        json.put("book_version", it.versionName)
        json.put("book_name", it.bookName)
        json.put("book_id", it.bookId)
        json.put("book_lang", getCurrentLocalLanguageOrSystem())
    }
    paymentParams.chapter?.let {
        json.put("book_chapter", it.chapterNo.toString())
    }
    ThinkingManager.track(trackName, json)
}

/**
 * Every field is read null-safely, so this also runs without PaymentParams. In that case the keys
 * read from it get null values and put drops them.
 */
fun uploadSubSuccess(params: PaymentParams?,orderId: String?){
    val json= JSONObject().apply {
        put("from",params?.from)
        put("book_id",params?.book?.bookId)
        put("book_lang",getCurrentLocalLanguageOrSystem())
        put("book_name",params?.book?.bookName)
        put("book_chapter",params?.chapter?.chapterNo)
        put("charge_sku",params?.skuConfig?.skuId)
        put("order_id",orderId)
        put("charge_amount",params?.skuConfig?.amount.dollar)
    }
    ThinkingManager.track("app_sub_success",json)
}

/**
 * Uses the putValid and putBookInfoValid helpers instead of a raw put. SKU fields and the "sub" or
 * "iap" type tag are added only when a SKU is given.
 */
fun topupPay(from:String?,book:BookDetail?,chapter: BookChapter?,sku: Sku?,orderId:String?){
    val json = JSONObject().apply {
        putValid("from",from)
        putBookInfoValid(book,chapter)
        sku?.let {
            putValid("charge_sku",it.skuId)
            putValid("charge_coins",it.coinsQuantity)
            putValid("charge_bonus",it.bonusQuantity)
            putValid("charge_amount",it.amount.dollar)
            putValid("type",if (it.isSubSku()) "sub" else "iap")
        }
        putValid("order_id",orderId)
    }
    ThinkingManager.track("topup_pay",json)
}
