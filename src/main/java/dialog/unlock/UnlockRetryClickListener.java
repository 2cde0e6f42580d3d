/*
 * Handles clicks for an UnlockRetryDialog, with the index fixed at construction selecting the
 * behaviour. Index 0 only dismisses the dialog. Any other index reports the retry click, notifies
 * the dialog's listener and then dismisses.
 */
package dialog.unlock;

import android.view.View;

import com.quadetor.business.component.dialog.read.ad.IUnlockRetryDialogListener;
import com.quadetor.business.component.dialog.read.ad.UnlockRetryDialog;
import com.quadetor.business.component.dialog.read.ad.UnlockRetryDialogKt;

public final class UnlockRetryClickListener implements View.OnClickListener {
    public final UnlockRetryDialog dialog;
    public final int index;

    public UnlockRetryClickListener(UnlockRetryDialog unlockRetryDialog, int i) {
        this.index = i;
        this.dialog = unlockRetryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnlockRetryDialog unlockRetryDialog;
        UnlockRetryDialog unlockRetryDialog2;
        IUnlockRetryDialogListener iUnlockRetryDialogListener;
        switch (index) {
            case 0:
                unlockRetryDialog = dialog;
                break;
            default:
                // uploadUnlockRetryClick runs before the listener null check, so it runs even when
                // the dialog has no listener attached.
                UnlockRetryDialogKt.uploadUnlockRetryClick();
                unlockRetryDialog2 = dialog;
                iUnlockRetryDialogListener = unlockRetryDialog2.listener;
                if (iUnlockRetryDialogListener != null) {
                    iUnlockRetryDialogListener.onRetryClick();
                }
                unlockRetryDialog = unlockRetryDialog2;
                break;
        }
        // Both branches end here, so in the retry path the dialog is dismissed only after
        // onRetryClick returns; if onRetryClick throws, dismiss is skipped.
        unlockRetryDialog.dismiss();
    }
}
