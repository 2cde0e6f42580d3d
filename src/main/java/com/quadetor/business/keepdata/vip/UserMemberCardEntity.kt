package com.quadetor.business.keepdata.vip

/**
 * The member card a points redemption gives. memberCardStatus 2 means the redemption succeeded;
 * expiredTime is in epoch millis.
 */
data class UserMemberCardEntity(
    var memberCardName: String? = null,
    var memberCardStatus: Int? = 0,
    var expiredTime: Long? = null
)
