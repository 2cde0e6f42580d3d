/*
 * Row kinds for the top-up list: a SKU, the tips text, or a recommend slot.
 */
package com.quadetor.business.component.adapter.topup

import com.quadetor.business.keepdata.pay.Sku

sealed class TopUpItem {
  class SkuItem(val sku: Sku) : TopUpItem()
  object TopUpTips : TopUpItem()
  object RecommendPlaceholder : TopUpItem()
}
