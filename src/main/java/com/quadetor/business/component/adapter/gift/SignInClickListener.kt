/*
 * Handles a tap on a sign-in card and forwards it to the adapter's signInListener as a request to
 * open the sign-in ad, either doubled or plain. The adapter creates one listener per bind, holding
 * the item, its position and a signInType of 0 or 1.
 */
package com.quadetor.business.component.adapter.gift

import android.view.View
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString

class SignInClickListener constructor(
    private val signInAdapter: SignInAdapter,
    private val viewHolder: SignInAdapter.ViewHolder,
    private val taskRewardBean: TaskRewardBean,
    private val position: Int,
    private val signInType: Int // 0表示广告增益, 1表示签到

) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches ignore the tap when the card's visible text equals the claimed or missed
        // label. They differ only in isDouble, which is true for type 0 and false for any other
        // value.
        when (signInType) {
            0 -> {
                if (viewHolder.getRewardText()?.text == appString(signInAdapter.typeNameResIds[SignInAdapter.DEFAULT_INDEX]) ||
                    viewHolder.getRewardText()?.text == appString(signInAdapter.typeNameResIds[1])
                ) {
                    return
                }
                signInAdapter.signInListener?.onJumpSignInAd(
                    isDouble = true,
                    signIn = taskRewardBean,
                    position = position
                )
            }
            else -> {
                if (viewHolder.getRewardText()?.text == appString(signInAdapter.typeNameResIds[SignInAdapter.DEFAULT_INDEX]) ||
                    viewHolder.getRewardText()?.text == appString(signInAdapter.typeNameResIds[1])
                ) {
                    return
                }
                signInAdapter.signInListener?.onJumpSignInAd(
                    isDouble = false,
                    signIn = taskRewardBean,
                    position = position
                )
            }
        }
    }
}
