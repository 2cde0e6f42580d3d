/*
 * Serves two LiveData observer roles, chosen by the action code. With 0, the target is a
 * TransferActivity, and each emitted PremiumItem becomes the selection and opens an exchange
 * dialog for it. With any other code, the target is a MediatorLiveData that receives each value
 * unchanged. Target and value are untyped and cast per branch, so a wrong pairing fails with
 * ClassCastException.
 */
package com.quadetor.business.component.ui.vip;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.quadetor.base.base.BaseDialog;
import com.quadetor.business.component.dialog.vips.ExchangeDialog;
import com.quadetor.business.keepdata.vip.PremiumItem;

public final class TransferObserver implements Observer {

    public final int action;
    public final Object target;

    public TransferObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                PremiumItem premiumItem = (PremiumItem) value;
                TransferActivity transferActivity = (TransferActivity) this.target;
                transferActivity.setSelectedPremiumItem(premiumItem);
                BaseDialog.Builder builder = transferActivity.dialogBuilder;
                // The activity keeps one builder. It is created on the first emission; on later
                // ones the open dialog is dismissed and the builder reused.
                if (builder == null) {
                    transferActivity.dialogBuilder = new ExchangeDialog.Builder(transferActivity);
                } else {
                    builder.dismiss();
                }
                ExchangeDialog.Builder builder3 = transferActivity.dialogBuilder;
                if (builder3 != null) {
                    builder3.setExchangeEntity(premiumItem);
                }
                ExchangeDialog.Builder builder5 = transferActivity.dialogBuilder;
                if (builder5 != null) {
                    // A fresh listener is bound to this emission's item each time, so the dialog's
                    // callback refers to the item just shown.
                    builder5.setListener(new TransferActivity.RedeemListener(transferActivity, premiumItem));
                }
                BaseDialog.Builder builder6 = transferActivity.dialogBuilder;
                if (builder6 != null) {
                    builder6.show();
                    return;
                }
                return;
            default:
                ((MediatorLiveData) this.target).setValue(value);
                return;
        }
    }
}
