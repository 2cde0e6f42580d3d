/*
 * A click listener that dismisses the check-in dialog it was built with.
 */
package app.dialogs2;

import android.view.View;

import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB;
import com.quadetor.business.component.dialog.sign.CheckInEveryDayDialog;

public final class CheckInDialogClickListener implements View.OnClickListener {

	public final int action;
	public final CheckInEveryDayDialog dialog;

	public CheckInDialogClickListener(CheckInEveryDayDialog checkInEveryDayDialog, int action) {
		this.action = action;
		this.dialog = checkInEveryDayDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		BaseDialogFragmentVB checkInEveryDayDialog = this.dialog;
		// Both branches call dismiss, so action 0 and action 7 give the same result: the dialog
		// closes.
		switch (this.action) {
			case 0:
				checkInEveryDayDialog.dismiss();
				return;
			default:
				checkInEveryDayDialog.dismiss();
				return;
		}
	}
}
