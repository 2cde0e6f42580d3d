/*
 * Receives the result of an activity launched from the payment login dialog. It closes the dialog
 * only for selected result codes.
 */
package com.quadetor.business.component.dialog.pay;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentKt;

public final class PaymentLoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PaymentLoginDialog dialog;

    public PaymentLoginResultCallback(PaymentLoginDialog paymentLoginDialog) {
        this.dialog = paymentLoginDialog;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only result codes 8 and 12 close the dialog. Any other code, for example 0, leaves it
        // open with no result posted.
        if (result.getResultCode() == 8 || result.getResultCode() == 12) {
            // The empty result under PAYMENT_LOGIN_CLOSE is posted before the dialog is dismissed.
            FragmentKt.setFragmentResult(this.dialog, "PAYMENT_LOGIN_CLOSE", new Bundle());
            this.dialog.dismiss();
        }
    }
}
