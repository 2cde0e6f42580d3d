/*
 * A click listener for the gifts sign-in dialog. Action 0 closes the dialog and calls closeDialog
 * on the dialog's listener. Any other value leaves the dialog open and calls checkInVideo with the
 * dialog's signInData, the flag false and the dialog itself.
 */
package app.dialogs2;

import android.view.View;

import com.quadetor.business.component.dialog.sign.GiftsSignInDialog;
import com.quadetor.business.listener.dialog.ISignInListener;

public final class GiftsSignInClickListener implements View.OnClickListener {

	public final int action;
	public final GiftsSignInDialog dialog;

	public GiftsSignInClickListener(GiftsSignInDialog giftsSignInDialog, int i) {
		this.action = i;
		this.dialog = giftsSignInDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		GiftsSignInDialog giftsSignInDialog = this.dialog;
		switch (this.action) {
			case 0: {
				// Dismiss runs first, so closeDialog is called after the dialog has already been
				// dismissed.
				giftsSignInDialog.dismiss();
				ISignInListener listener = giftsSignInDialog.listener;
				// The listener may be unset; in that case the click only dismisses the dialog.
				if (listener != null) {
					listener.closeDialog();
				}
				return;
			}
			default: {
				ISignInListener listener = giftsSignInDialog.listener;
				if (listener != null) {
					listener.checkInVideo(giftsSignInDialog.signInData, false, giftsSignInDialog);
				}
				return;
			}
		}
	}
}
