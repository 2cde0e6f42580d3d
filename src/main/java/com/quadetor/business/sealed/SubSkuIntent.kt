package com.quadetor.business.sealed

/**
 * What the premium member screen asks PremiumMemberViewModel for: the subscription skus.
 */
sealed class SubSkuIntent {
    object SkuAll : SubSkuIntent()
}
