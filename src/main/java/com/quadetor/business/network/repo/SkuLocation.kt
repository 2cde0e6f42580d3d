/*
 * Enumerates payment entry locations, each exposing a location string. The description argument is
 * not kept as a property.
 */
package com.quadetor.business.network.repo

/*
 *  支付入口位置
 */
enum class SkuLocation(val location: String = "All", explain: String = "") {
    SKU_ALL("All","所有"),
    SKU_TOP_UP("Top Up","sku订单购买(金币)"),
    SKU_READ_PAGE("Reading Page", "阅读页"),
    SKU_READ_PAGE_REPLACE("Reading Page Replace")
}
