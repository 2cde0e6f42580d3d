/*
 * Redeem callback receiving a PremiumEntity and its list position, with no default body.
 */
package com.quadetor.business.listener

import com.quadetor.business.keepdata.vip.PremiumEntity

interface IRedemptionRedeemListener {
    fun onRedeem(data: PremiumEntity, position: Int)
}
