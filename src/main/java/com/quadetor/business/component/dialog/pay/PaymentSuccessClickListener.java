/*
 * Handles the confirm click on the payment success dialog. It closes the dialog and then either
 * opens the payment login dialog or tells the parent the flow is finished.
 */
package com.quadetor.business.component.dialog.pay;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

public final class PaymentSuccessClickListener implements View.OnClickListener {
    public final PaymentSuccessDialog dialog;
    public final boolean showLogin;

    public PaymentSuccessClickListener(PaymentSuccessDialog paymentSuccessDialog, boolean showLogin) {
        this.dialog = paymentSuccessDialog;
        this.showLogin = showLogin;
    }

    @Override
    public final void onClick(View view) {
        boolean loginShown;
        // The success dialog is dismissed first, whatever happens next.
        this.dialog.dismiss();
        if (this.showLogin) {
            // The companion call's return value decides whether the close notice below is sent.
            loginShown = PaymentLoginDialog.Companion.showPaymentLoginDialog();
        } else {
            loginShown = false;
        }
        // With showLogin false, loginShown stays false and PAY_SUCCESS_CLOSE is posted with an
        // empty bundle. If the login dialog was shown, that notice is withheld.
        if (!loginShown) {
            FragmentKt.setFragmentResult(this.dialog, "PAY_SUCCESS_CLOSE", new Bundle());
        }
    }
}
