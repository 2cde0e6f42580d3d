/*
 * Shows the top-up success dialog with a scale animation. showPaymentSuccess stores the coin count
 * and a login flag in the arguments. initView formats the count into the coins text and passes the
 * flag to the submit button's click listener.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogPaymentSuccessBinding

class PaymentSuccessDialog : BaseVBDialogFragment<DialogPaymentSuccessBinding>() {

    override fun animationRes() = AnimAction.ANIM_SCALE

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // When the arguments are absent, this shows 0 coins.
        val successCoins = arguments?.getLong("SUCCESS_COINS") ?: 0L
        // When the arguments are absent, this falls back to true, which matches
        // showPaymentSuccess's default.
        val canShowLogin = arguments?.getBoolean("CAN_SHOW_LOGIN") ?: true
        // Uses the default locale; for example, 500 coins puts 500 into the resource's format
        // placeholder.
        binding.coinsAmount.text = String.format(getString(R.string.top_up_success_coins), successCoins)
        binding.submit.setOnClickListener(PaymentSuccessClickListener(this, canShowLogin))
    }

    companion object {
        @JvmStatic
        fun showPaymentSuccess(coinAmounts:Long, canShowLogin: Boolean = true) {
            PaymentSuccessDialog().apply {
                arguments = Bundle().apply {
                    putLong("SUCCESS_COINS", coinAmounts)
                    putBoolean("CAN_SHOW_LOGIN", canShowLogin)
                }
            }.simpleShow()
        }
    }
}
