/*
 * Pairs plan Sku groups with user Sku ids; both are nullable and default to null.
 */
package com.quadetor.business.keepdata.pay

data class SkuConfig(
    val planSkuList: List<PlanSku>? = null,
    val userBuySkuIds: List<String>? = null
)
