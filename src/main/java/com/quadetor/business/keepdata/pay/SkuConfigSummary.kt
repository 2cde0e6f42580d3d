/*
 * Bundles inApps, subs and sum Sku lists with order ids and nullable replacement Skus.
 */
package com.quadetor.business.keepdata.pay

data class SkuConfigSummary(
    val inApps: List<Sku>,
    val subs: List<Sku>,
    val sum: List<Sku>,
    val hasOrders: List<String>,
    val replaceSku: List<Sku>?
)
