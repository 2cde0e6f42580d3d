/*
 * Handles clicks on a q dialog. Every action dismisses the dialog first. Action 0 then calls b()
 * and action 1 calls a() on the dialog's b field; any other action only dismisses.
 */
package popup;

import android.view.View;

import com.tp.ads.q;

public final class AdDialogClickListener implements View.OnClickListener {
    public final int action;
    public final q dialog;

    public AdDialogClickListener(q popupDialog, int i) {
        this.action = i;
        this.dialog = popupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        q.a_2 listener;
        // 0 and 1 pick which callback runs. Any other value skips the callback.
        int i = this.action;
        q popupDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = q.e;
                // Dismissal happens before the callback runs.
                popupDialog.dismiss();
                listener = popupDialog.b;
                // A null b skips the callback, but the dialog is still closed.
                if (listener != null) {
                    listener.b();
                    return;
                }
                return;
            case 1:
                int i3 = q.e;
                popupDialog.dismiss();
                listener = popupDialog.b;
                if (listener != null) {
                    listener.a();
                    return;
                }
                return;
            default:
                int i4 = q.e;
                popupDialog.dismiss();
                return;
        }
    }
}
