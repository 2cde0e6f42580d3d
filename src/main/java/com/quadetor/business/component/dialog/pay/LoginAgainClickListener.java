/*
 * Handles the two buttons of the login-again payment dialog. Both close the dialog, but only
 * variant 0 also notifies the parent.
 */
package com.quadetor.business.component.dialog.pay;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

public final class LoginAgainClickListener implements View.OnClickListener {
    public final int variant;
    public final PaymentLoginAgainDialog dialog;

    public LoginAgainClickListener(PaymentLoginAgainDialog paymentLoginAgainDialog, int variant) {
        this.variant = variant;
        this.dialog = paymentLoginAgainDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.dialog.dismiss();
                // After dismissing, an empty result is posted under the key LOGIN_AGAIN_CLOSE for
                // any fragment listening for it. Other variants close without this notice.
                FragmentKt.setFragmentResult(this.dialog, "LOGIN_AGAIN_CLOSE", new Bundle());
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
