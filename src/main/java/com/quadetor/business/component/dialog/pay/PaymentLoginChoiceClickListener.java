/*
 * Serves two payment dialogs through one listener type. The variant decides how the untyped target
 * is used: toggling the remind-login choice on a binding, or closing a restore-failed dialog.
 */
package com.quadetor.business.component.dialog.pay;

import android.view.View;

import com.quadetor.business.R;
import com.quadetor.business.databinding.DialogPaymentLoginBinding;

public final class PaymentLoginChoiceClickListener implements View.OnClickListener {
    public final int variant;
    // A DialogPaymentLoginBinding for variant 0, otherwise a PaymentOrderRestoreFailedDialog
    public final Object target;

    public PaymentLoginChoiceClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The flag is flipped, then read back to choose the icon. If it becomes true the
                // icon is ic_login_choice_default; if false it is ic_choice_high.
                PaymentLoginDialogKt.setRemindLoginAfterPay(!PaymentLoginDialogKt.isRemindLoginAfterPay());
                ((DialogPaymentLoginBinding) this.target).icLoginChoice.setImageResource(PaymentLoginDialogKt.isRemindLoginAfterPay() ? R.drawable.ic_login_choice_default : R.drawable.ic_choice_high);
                return;
            // The cast throws ClassCastException if a non-zero variant was built with a binding
            // rather than the dialog.
            default:
                ((PaymentOrderRestoreFailedDialog) this.target).dismiss();
                return;
        }
    }
}
