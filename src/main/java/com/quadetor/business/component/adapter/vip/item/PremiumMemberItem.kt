/*
 * Row types for a premium-member list: two objects carry no data, and the other rows hold SKUs, a
 * benefit, a Long date or a price string.
 */
package com.quadetor.business.component.adapter.vip.item

import com.quadetor.business.component.ui.vip.premium_member.BenefitEntity
import com.quadetor.business.keepdata.pay.Sku

sealed class PremiumMemberItem {

    data object RecommendPlaceholder: PremiumMemberItem()

    /**
     * A plain class, so two instances are never equal unless they are the same object.
     */
    class PremiumMemberColumnSku(val date: Long?=0, val data: List<Sku>?): PremiumMemberItem()

    data class PremiumMemberBenefit(val entity:BenefitEntity): PremiumMemberItem()

    data object BenefitTitle: PremiumMemberItem()

    data class PremiumMemberColumn(val date: Long = 0): PremiumMemberItem()

    data class PremiumMemberTips(val price: String? = ""): PremiumMemberItem()
}
