/*
 * Holds one delayed new-subscription event: purchase fields kept as strings, plus a header, an
 * activation request and four separate per-channel event payloads.
 */
package com.brinelin.novel.keep

/**
 * Only mediaSource and channel may be null; type defaults to newSubscribeDelay when omitted.
 */
data class UserSubEventDelayData(
    val phead: PHead,
    val afActiveRequest: AfActiveRequest,
    val eventTime: String,//事件时间戳
    val mediaSource: String?,
    val contentType: String,
    val orderId: String,
    val originTransactionId: String,
    val skuId: String,
    val amount: String,
    val currency: String,
    val prodKey: String,
    val purchaseChannel: String,
    val tiktokEventInfo: TiktokEventInfo,
    val facebookEventInfo: FacebookEventInfo,
    val snapchatEventRequest: SnapchatEventInfo,
    val eventRequest: PinterestEventInfo,
    val type: String = "newSubscribeDelay",
    val channel: String? = null
)
