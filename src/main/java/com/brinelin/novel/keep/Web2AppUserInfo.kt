/*
 * Attribution record for a web-to-app user, with a JSON parse of attribute1 and an organic-user
 * check.
 */
package com.brinelin.novel.keep

import com.google.gson.Gson

data class Web2AppUserInfo(
    val aidName: String,
    val attribute1: String,
    val campaign: String,
    val campaignId: String,
    val channel: String,
    val userFrom: Int,
    val attributeFrom: String,
    val attributeTime: Long
) {
    fun getWeb2AppAttribute1(): Web2AppAttribute1 {
        return Gson().fromJson(attribute1, Web2AppAttribute1::class.java)
    }

    fun isOrganic(): Boolean {
        // Organic only when userFrom is -1 and campaign is null.
        return userFrom == -1 && java.util.Objects.isNull(campaign)
    }
}
