/*
 * Pairs a SKU ID with an optional price description.
 */
package com.quadetor.business.pay.billing

data class SkuConvert(
    val skuId: String,
    val priceDesc: String?,
)
