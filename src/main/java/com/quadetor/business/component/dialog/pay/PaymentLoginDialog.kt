/*
 * Offers a login prompt after payment. The companion shows it only for a logged-in user whose
 * account is not a third-platform one, and only while isRemindLoginAfterPay is on; it returns
 * whether the prompt was shown. The fragment's activity-result launcher reports to
 * PaymentLoginResultCallback, and its close, start-login and remind-choice views delegate to click
 * listeners.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogPaymentLoginBinding
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.clipRadius

class PaymentLoginDialog : BaseVBDialogFragment<DialogPaymentLoginBinding>() {

    companion object {

        @JvmStatic
        fun showPaymentLoginDialog():Boolean {
            // With no login info the result is false, so nothing is shown and the method returns
            // false.
            val login = userLoginInfo?.run {
                this.isThirdPlatform().not()
            } ?: false

            return if (login && isRemindLoginAfterPay) {
                PaymentLoginDialog().simpleShow()
                true
            } else {
                false
            }
        }

    }

    /**
     * Registered as a field at construction, because the result API requires registration before
     * the fragment is created.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        PaymentLoginResultCallback(this@PaymentLoginDialog)
    )


    override fun animationRes(): Int {
        return AnimAction.ANIM_TOP
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The choice icon reflects the stored reminder setting at the moment the view is
            // built.
            val choiceRes =
                if (isRemindLoginAfterPay) R.drawable.ic_login_choice_default else R.drawable.ic_choice_high
            icLoginChoice.setImageResource(choiceRes)
            paymentLoginTipContainer.clipRadius(24)

            closePaymentLogin.setOnClickListener(PaymentLoginClickListener(this@PaymentLoginDialog,0))
            startLogin.setOnClickListener(PaymentLoginClickListener(this@PaymentLoginDialog,1))
            loginChoice.setOnClickListener(PaymentLoginChoiceClickListener(this,0))
        }
    }


    override fun initData() {
    }
}
