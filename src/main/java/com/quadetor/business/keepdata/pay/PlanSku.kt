/*
 * A named plan carrying an optional Sku list, which is null by default.
 */
package com.quadetor.business.keepdata.pay

data class PlanSku(
    val planName: String = "",
    val skuList: List<Sku>? = null
)
