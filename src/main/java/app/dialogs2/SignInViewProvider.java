package app.dialogs2;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.sign.SignInDialog;
import com.quadetor.business.widget.AdWatchVideoView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookup for the sign-in dialog.
 */
public final class SignInViewProvider implements Function0 {

	public final int viewIndex;
	public final SignInDialog.Builder builder;

	public SignInViewProvider(SignInDialog.Builder builder, int viewIndex) {
		this.viewIndex = viewIndex;
		this.builder = builder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		// 0 is the close image, 1 the currency text, 2 the sub tip text, and any other value the
		// ad view. A mismatched layout type throws ClassCastException.
		switch (this.viewIndex) {
			case 0: {
				SignInDialog.Builder builder = this.builder;
				int viewId = R.id.dialog_close;
				return (ImageView) builder.findViewById(viewId);
			}
			case 1: {
				SignInDialog.Builder builder = this.builder;
				int viewId = R.id.tv_currency_value;
				return (TextView) builder.findViewById(viewId);
			}
			case 2: {
				SignInDialog.Builder builder = this.builder;
				int viewId = R.id.dialog_sub_tip;
				return (TextView) builder.findViewById(viewId);
			}
			default: {
				SignInDialog.Builder builder = this.builder;
				int viewId = R.id.ad_sign_in;
				return (AdWatchVideoView) builder.findViewById(viewId);
			}
		}
	}
}
