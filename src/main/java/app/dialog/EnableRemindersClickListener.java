/*
 * Handles taps on an EnableReadingRemindersDialog, using a fixed index to choose whether to
 * dismiss the dialog, send a result key through the fragment result API, or do both. Results carry
 * an empty Bundle, so listeners learn only the key.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB;
import com.quadetor.business.component.dialog.read.EnableReadingRemindersDialog;

public final class EnableRemindersClickListener implements View.OnClickListener {
    public final int index;
    public final EnableReadingRemindersDialog dialog;

    public EnableRemindersClickListener(EnableReadingRemindersDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragmentVB baseDialog = dialog;
        // Index 1 and any unlisted index both send DIALOG_OPEN without dismissing the dialog, and
        // only index 2 sends DIALOG_CANCEL.
        switch (index) {
            case 0: {
                // Index 0 closes the dialog and sends no result.
                baseDialog.dismiss();
                return;
            }
            case 1: {
                FragmentKt.setFragmentResult(baseDialog, "DIALOG_OPEN", new Bundle());
                return;
            }
            case 2: {
                baseDialog.dismiss();
                FragmentKt.setFragmentResult(baseDialog, "DIALOG_CANCEL", new Bundle());
                return;
            }
            default: {
                FragmentKt.setFragmentResult(baseDialog, "DIALOG_OPEN", new Bundle());
                return;
            }
        }
    }
}
