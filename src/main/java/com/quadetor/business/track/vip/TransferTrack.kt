/*
 * Reports the transfer page under one event name, transfer_page. The activity_state property tells
 * display, click, success and failure apart, and a membership name is added where the caller
 * provides one.
 */
package com.quadetor.business.track.vip

import com.quadetor.business.keepdata.vip.PremiumItem
import com.quadetor.business.keepdata.vip.VipCardEntity
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun uploadTransferShow(){
    // put returns the same JSONObject, which lets the two properties be chained.
    val json = JSONObject().put("activity_name", "transfer_page").put("activity_state", "display")
    ThinkingManager.instance.track("transfer_page",json)
}

fun uploadTransferFail(cardName: String?){
    val json = JSONObject().put("activity_name", "transfer_page").put("activity_state", "transfer_fail")
    json.put("member_name", cardName)
    ThinkingManager.instance.track("transfer_page",json)
}

fun uploadTransferSuccess(data: VipCardEntity){
    val json = JSONObject()
    json.put("activity_name", "transfer_page")
    json.put("activity_state", "transfer_success")
    // If entity is null, the safe call yields null, and put then leaves member_name out.
    json.put("member_name", data.entity?.memberCardName)
    ThinkingManager.instance.track("transfer_page",json)
}

fun uploadTransferClick(data: PremiumItem){
    val json = JSONObject()
    json.put("activity_name", "transfer_page")
    json.put("activity_state", "click")
    // A click reports the chosen item's redeem reward name under member_name, the same key the
    // other functions use for card names.
    json.put("member_name", data.item?.redeemRewardName)
    ThinkingManager.instance.track("transfer_page",json)
}
