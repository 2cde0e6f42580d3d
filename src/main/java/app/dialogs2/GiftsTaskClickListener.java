/*
 * A click listener for the gifts task dialog. Action 0 dismisses the dialog. Any other value puts
 * the dialog's taskData into a Bundle under DOUBLE_TASK_POINTS and publishes it as a fragment
 * result under the request key LOAD_ADS_DOUBLE.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quadetor.business.component.dialog.sign.GiftsTaskDialog;

public final class GiftsTaskClickListener implements View.OnClickListener {

	public final int action;
	public final GiftsTaskDialog dialog;

	public GiftsTaskClickListener(GiftsTaskDialog giftsTaskDialog, int i) {
		this.action = i;
		this.dialog = giftsTaskDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		GiftsTaskDialog giftsTaskDialog = this.dialog;
		switch (this.action) {
			case 0:
				giftsTaskDialog.dismiss();
				return;
			default:
				Bundle bundle = new Bundle();
				bundle.putParcelable("DOUBLE_TASK_POINTS", giftsTaskDialog.taskData);
				// The dialog stays open on this path; whatever is registered for LOAD_ADS_DOUBLE
				// receives the bundle.
				FragmentKt.setFragmentResult(giftsTaskDialog, "LOAD_ADS_DOUBLE", bundle);
				return;
		}
	}
}
