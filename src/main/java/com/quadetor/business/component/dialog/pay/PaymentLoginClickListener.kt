/*
 * Handles taps on the payment login dialog. Action 0 sends a close result and dismisses the
 * dialog. Any other value builds a login intent with a top-up source and starts it through the
 * dialog's launcher, without dismissing the dialog.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.quadetor.business.component.ui.me.LoginActivity

class PaymentLoginClickListener(
    private val dialog: PaymentLoginDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.setFragmentResult("PAYMENT_LOGIN_CLOSE", Bundle())
                dialog.dismiss()
            }
            else -> {
                val loginIntent = LoginActivity.buildLoginIntent(dialog.requireActivity(), "topup_pop", distinctAccountState = true)
                dialog.activityLauncher.launch(loginIntent)
            }
        }
    }
}
