/*
 * Handles taps on a ScheduledReadingReminderTimeDialog, where the index chosen at construction
 * decides the action. Index 0 sends DIALOG_CONFORM with an empty Bundle and leaves the dialog
 * open, and every other index closes it without sending a result.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB;
import com.quadetor.business.component.dialog.read.ScheduledReadingReminderTimeDialog;

public final class ScheduledReminderClickListener implements View.OnClickListener {
    public final int index;
    public final ScheduledReadingReminderTimeDialog dialog;

    public ScheduledReminderClickListener(ScheduledReadingReminderTimeDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragmentVB baseDialog = dialog;
        // Any index other than 0, such as 1 or 5, takes the dismiss branch.
        switch (index) {
            case 0: {
                ScheduledReadingReminderTimeDialog.Companion companion = ScheduledReadingReminderTimeDialog.Companion;
                FragmentKt.setFragmentResult(baseDialog, "DIALOG_CONFORM", new Bundle());
                return;
            }
            default: {
                ScheduledReadingReminderTimeDialog.Companion companion = ScheduledReadingReminderTimeDialog.Companion;
                // No result is set on this path, so result listeners hear nothing when the dialog
                // closes.
                baseDialog.dismiss();
                return;
            }
        }
    }
}
