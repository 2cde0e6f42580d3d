/*
 * Fetches one view of the mailbox dialog on each invoke, picked by the index given at
 * construction: 0 the close image, 1 the email input field, and any other value the submit button,
 * typed as a TextView.
 */
package app.mailbox.views;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.task.MailboxDialog;
import com.quadetor.business.widget.edittext.ClearEditText;

import kotlin.jvm.functions.Function0;

public final class MailboxViewProvider implements Function0 {

	public final int viewIndex;
	public final MailboxDialog.Builder builder;

	public MailboxViewProvider(MailboxDialog.Builder builder, int viewIndex) {
		this.viewIndex = viewIndex;
		this.builder = builder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.viewIndex) {
			case 0: {
				return (ImageView) this.builder.findViewById(R.id.dialog_close);
			}
			case 1: {
				return (ClearEditText) this.builder.findViewById(R.id.ed_email);
			}
			// Every index other than 0 and 1 lands here, so 2 and 5 both give btn_submit.
			default: {
				return (TextView) this.builder.findViewById(R.id.btn_submit);
			}
		}
	}
}
