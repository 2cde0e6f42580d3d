/*
 * Account-level events: the user's VIP state, and replacing or deleting an account, where the
 * removed account id is sent as delete_account_id in both account events.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun trackUserIsVip(isVip: Boolean) {
    val json = JSONObject()
    json.put("isVip", isVip)
    ThinkingManager.track("user_vip_state", json)
}


fun createNewAccount(oldAccountId: String, newAccountId: String) {
    val json = JSONObject()
    json.put("delete_account_id", oldAccountId)
    json.put("new_account_id", newAccountId)
    ThinkingManager.track("create_new_account", json)
}

fun deleteAccount(oldAccountId: String) {
    val json = JSONObject().apply {
        put("delete_account_id", oldAccountId)
    }
    ThinkingManager.track("delete_account", json)
}
