/*
 * Groups a Sku list, a replacement Sku list and nullable ordered ids.
 */
package com.quadetor.business.keepdata.pay

data class PlanHandlerResult(
    val list: List<Sku>,
    val replaceList: List<Sku>,
    val hasOrderedIds: List<String>?
)
