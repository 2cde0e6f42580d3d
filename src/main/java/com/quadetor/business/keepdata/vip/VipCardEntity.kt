/*
 * Pairs an optional member card with a redemption flag that defaults to false.
 */
package com.quadetor.business.keepdata.vip

data class VipCardEntity constructor(
    var entity: UserMemberCardEntity? = null,
    var redemptionStatus: Boolean = false
)
