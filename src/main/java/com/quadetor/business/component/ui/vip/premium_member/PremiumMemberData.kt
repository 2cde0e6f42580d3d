/*
 * Builds the fixed four-row benefit list from resources and keeps a file-level SKU list.
 * putSkuList stores that list and getSubSkuPreloadedData reads it, falling back to a single
 * zero-valued placeholder SKU when nothing non-empty has been stored.
 */
package com.quadetor.business.component.ui.vip.premium_member

import com.quadetor.business.R
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.appString

/**
 * This is null until putSkuList is first called and is shared by every caller in the process.
 */
private var skuList:MutableList<Sku>? = null
internal fun getBenefitInfo(): MutableList<BenefitEntity> {
    // Each call builds a new list, with strings resolved at call time.
    return mutableListOf<BenefitEntity>().apply {
        add(BenefitEntity(R.drawable.ic_premium_member_read_subscribe,appString(R.string.vip_unlimited_free_reading),appString(R.string.vip_enjoy_unlimited_reading_across_the_entire_platform)))
        add(BenefitEntity(R.drawable.ic_premium_member_noads_subscribe,appString(R.string.vip_ad_free_enjoyment),appString(R.string.vip_ad_free_immersive_reading_experience)))
        add(BenefitEntity(R.drawable.ic_premium_member_support_subscribe,appString(R.string.vip_1_on_1_support_service),appString(R.string.vip_dedicated_1_on_1_customer_service)))
        add(BenefitEntity(R.drawable.ic_premium_member_vip_subscribes,appString(R.string.vip_member_badge),appString(R.string.vip_exclusive_member_status_badge)))
    }
}

/**
 * 获取预加载的SkuList
 */
internal fun getSubSkuPreloadedData(): MutableList<Sku> {
    // A null or empty cache yields a fresh one-element list. Otherwise the stored list itself is
    // returned, so changes made by a caller also change the cache.
    return if (skuList == null || skuList!!.isEmpty()) mutableListOf(
        Sku(0L, "0", "0", 0, 0L, 0, "", 0L, "", 0, "", 0L, "", 0, 0, "", 0, 0L, 0L, 1, null, "", "", "", "", null, null, "", null, "", 0.0)
    ) else skuList!!
}

/**
 * 设置skuList
 */
internal fun putSkuList(list: MutableList<Sku>) {
    // This stores the caller's list reference, so later changes to that list show through here.
    skuList = list
}
