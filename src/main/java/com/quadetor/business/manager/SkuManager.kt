/*
 * Holds history SKU IDs in memory. addHistorySku appends and keeps duplicates, while
 * refreshHistoricalPurchase swaps in a whole new list.
 */
package com.quadetor.business.manager

object SkuManager {

    private var historySkus =
        mutableListOf<String>()

    fun addHistorySku(skuId: String) {
        historySkus.add(skuId)
    }

    fun containHistorySku(skuId: String):Boolean{
        // A linear scan that returns true on the first equal ID.
        historySkus.forEach {
            if (skuId == it) return true
        }
        return false
    }

    fun refreshHistoricalPurchase(history: List<String>) {
        historySkus = history as MutableList<String>
    }

    fun isHistoryEmpty() = historySkus.isEmpty()

}
